/*
 * Checks JsonUtil's two readers. One turns a "data" array, whose first row names the fields and
 * whose later rows give the values, into SoundBean objects. The other copies a flat JSON object
 * into an existing object's fields.
 */
package com.quaranor.app

import com.quaranor.app.main.entity.SoundBean
import com.quaranor.util.JsonUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test

/** JsonUtil's readers of rows and of fields into beans. */
class JsonUtilTest : AppTestBase() {
    /**
     * Long, Float and Double fields show whether the parsed integers 3 and 2 and the decimal 0.5
     * are converted to each field's own type.
     */
    class Reading {
        @JvmField var count = 0L
        @JvmField var level = 0f
        @JvmField var ratio = 0.0
    }

    @Test
    fun rowsBecomeBeansOfTheGivenClass() {
        val rows = JSONObject("""{"data": [["soundName", "filePath"], ["铃声", "bell.m4a"]]}""")

        val sounds = JsonUtil.toJsonToBeanList(rows, SoundBean::class.java)

        assertEquals("bell.m4a", sounds[0].filePath)
    }

    @Test
    fun numberFieldsTakeTheNumbersAsParsed() {
        val reading = Reading()

        JsonUtil.fromJsonString(JSONObject("""{"count": 3, "level": 0.5, "ratio": 2}"""), reading)

        assertEquals(3L, reading.count)
        assertEquals(0.5f, reading.level)
        assertEquals(2.0, reading.ratio, 0.0)
    }
}
