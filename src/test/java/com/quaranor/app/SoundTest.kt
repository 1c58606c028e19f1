/*
 * Works the Sound tab's list and its own-recording row. chooseSound taps a row by adapter
 * position, set-up saves the choice through SoundManagerUtils, and a clap service started by hand
 * plays what was saved so that the player's data source can be compared. The recording tests press
 * and release the record button with raw touch events. They read, or replace, the fragment's
 * private mediaRecorder through reflection.
 */
package com.quaranor.app

import android.Manifest
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaranor.app.main.fragment.RecordSoundFragment
import com.quaranor.app.main.service.ClapDetectionService
import com.quaranor.handclapping.R
import com.quaranor.util.SoundManagerUtils
import android.content.Intent
import android.media.MediaRecorder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

/** Jobs 9 and 10: choosing the alarm sound on the Sound tab, and recording one's own. */
class SoundTest : AppTestBase() {

    /** Taps a sound; the list then draws it as the selected one. */
    private fun View.chooseSound(position: Int) {
        // findViewHolderForAdapterPosition finds only rows already laid out; the !! fails the test
        // if the row is not there.
        findViewById<RecyclerView>(R.id.rv_content).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(100)
    }

    private fun touch(view: View, action: Int) {
        // Coordinates and times are zero; the action alone tells press from release.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
    }

    /** Grants the microphone, chooses the own recording on the Sound tab and presses its record button. */
    private fun pressRecordOnOwnSound(): Triple<MainActivity, View, TextView> {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val main = openMain()
        val sound = main.tab<RecordSoundFragment>(R.id.menu_sound_layout)
        // Position 5 is the own recording; ids are the position plus one, so it is saved as id 6,
        // as position 1 gives id 2.
        sound.chooseSound(5)
        val button = sound.findViewById<TextView>(R.id.tv_recording)
        touch(button, MotionEvent.ACTION_DOWN)
        return Triple(main, sound, button)
    }

    /**
     * Reflection reaches the private field; it is made accessible once and shared by both
     * recording tests.
     */
    private val recorderField = RecordSoundFragment::class.java.getDeclaredField("mediaRecorder")
        .apply { isAccessible = true }

    private fun MainActivity.soundFragment() = supportFragmentManager.fragments.first { it is RecordSoundFragment }

    @Test
    fun settingUpAnotherSoundEnablesItShowsTheInterstitialAndDetectionPlaysIt() {
        val main = openMain()
        val sound = main.tab<RecordSoundFragment>(R.id.menu_sound_layout)
        // Six rows, with id 1 saved as the default before any choice.
        assertEquals(6, sound.findViewById<RecyclerView>(R.id.rv_content).adapter!!.itemCount)
        assertEquals(1, SoundManagerUtils.getSoundRecord(app)!!.id)

        sound.chooseSound(1)
        sound.findViewById<View>(R.id.tv_set_up).performClick()
        idle()

        val record = SoundManagerUtils.getSoundRecord(app)!!
        assertEquals(2, record.id)
        assertEquals("cat.m4a", record.filePath)
        assertEquals(true, record.enabled)
        assertEquals(main.getString(R.string.record_sound_cancel), sound.findViewById<TextView>(R.id.tv_set_up).text)
        // A showing dialog containing that text after set-up is taken as the interstitial.
        assertTrue(texts(latestDialog()!!.window!!.decorView).contains("广告"))

        // The chosen row's button now reads cancel, but clicking it is refused with a toast, so
        // one sound always stays chosen.
        sound.findViewById<View>(R.id.tv_set_up).performClick()
        assertEquals("必须选择一种音效~", ShadowToast.getTextOfLatestToast())

        startService(Intent(app, ClapDetectionService::class.java))
        hear(0.9f)
        // The service opens the asset through openFd, so the expected source is built from the
        // same asset name.
        assertEquals(DataSource.toDataSource(app.assets.openFd("cat.m4a")), shadowOf(players.last()).dataSource)
    }

    @Test
    fun thePreviewPlaysAndPausesTheSelectedSound() {
        val main = openMain()
        val sound = main.tab<RecordSoundFragment>(R.id.menu_sound_layout)

        // The preview opens the asset through its file descriptor; the offset tells the asset.
        DataSource.setFileDescriptorTransform { _, offset -> "asset@$offset" }
        // The first tap plays the default row's sound, bell.m4a; the second tap stops it.
        sound.findViewById<View>(R.id.iv_sound).performClick()
        val player = players.last()
        assertTrue(player.isPlaying)
        val bell = app.assets.openFd("bell.m4a")
        // With the transform in place, the descriptor with its offset and length gives a source
        // that can be compared.
        assertEquals(DataSource.toDataSource(bell.fileDescriptor, bell.startOffset, bell.length), shadowOf(player).dataSource)

        sound.findViewById<View>(R.id.iv_sound).performClick()
        // A throwing isPlaying counts as not playing, so the check passes whether the player was
        // paused or released.
        assertEquals(false, runCatching { player.isPlaying }.getOrDefault(false))
    }

    @Test
    fun theOwnRecordingCannotBeSetUpBeforeItIsRecorded() {
        val main = openMain()
        val sound = main.tab<RecordSoundFragment>(R.id.menu_sound_layout)

        sound.chooseSound(5)
        sound.findViewById<View>(R.id.tv_set_up).performClick()

        // Nothing was recorded, so set-up is refused and the saved id stays 1.
        assertEquals("请先录制声音", ShadowToast.getTextOfLatestToast())
        assertEquals(1, SoundManagerUtils.getSoundRecord(app)!!.id)
    }

    @Test
    fun holdingTheRecordButtonRecordsIntoTheExternalCacheDirAndTheRecordingServesAsSoundSix() {
        val (main, sound, button) = pressRecordOnOwnSound()
        assertEquals(View.VISIBLE, button.visibility)

        // After one second of held press the recorder is running and the label counts down to 29.
        idle(1000)
        val recorder = recorderField.get(main.soundFragment()) as MediaRecorder
        val output = File(main.externalCacheDir, "file_custom_sound.wav")
        assertEquals(output.path, shadowOf(recorder).outputPath)
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).state)
        assertEquals(main.getString(R.string.use_detail_type_progress_record_sound) + "(29 秒)", button.text)

        // Gives the output file content before release; the next test pairs an empty file with a
        // failing stop.
        output.writeBytes(ByteArray(16)) // what the recorder wrote
        touch(button, MotionEvent.ACTION_UP)
        assertEquals("录制成功", ShadowToast.getTextOfLatestToast())
        assertEquals(main.getString(R.string.use_detail_type_reset_record_sound), button.text)

        sound.findViewById<View>(R.id.tv_set_up).performClick()
        // Set-up saves the recording as id 6, and a hit then plays it from the file path.
        assertEquals(6, SoundManagerUtils.getSoundRecord(app)!!.id)
        startService(Intent(app, ClapDetectionService::class.java))
        hear(0.9f)
        assertEquals(DataSource.toDataSource(output.path), shadowOf(players.last()).dataSource)
    }

    @Test
    fun aRecordingThatCapturedNothingIsDroppedAndToldAsFailed() {
        val (main, sound, button) = pressRecordOnOwnSound()
        val output = File(main.externalCacheDir, "file_custom_sound.wav")
        output.writeBytes(ByteArray(0)) // what the recorder opened
        // A device's recorder refuses to stop when a press was too short to capture anything.
        recorderField.set(main.soundFragment(), object : MediaRecorder() {
            override fun stop() = throw RuntimeException("stop failed")
        })

        touch(button, MotionEvent.ACTION_UP)

        assertEquals("录制失败", ShadowToast.getTextOfLatestToast())
        assertFalse(output.exists())
        sound.findViewById<View>(R.id.tv_set_up).performClick()
        assertEquals("请先录制声音", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutTheMicrophoneHoldingTheRecordButtonOnlyAsksForIt() {
        val main = openMain()
        val sound = main.tab<RecordSoundFragment>(R.id.menu_sound_layout)
        sound.chooseSound(5)

        // Without the grant, the press only requests the microphone and the label keeps its start
        // text.
        touch(sound.findViewById(R.id.tv_recording), MotionEvent.ACTION_DOWN)

        assertTrue(shadowOf(main).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.RECORD_AUDIO))
        assertEquals(main.getString(R.string.use_detail_type_start_record_sound), sound.findViewById<TextView>(R.id.tv_recording).text)
    }
}
