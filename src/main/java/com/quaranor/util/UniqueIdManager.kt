/*
 * Hands out two independent, increasing integer sequences kept in the private "unique_id_prefs"
 * file, so the counts continue across app restarts. Each get call returns the stored counter and
 * saves the counter plus one, so a new install returns 0, then 1, then 2.
 */
package com.quaranor.util

import android.content.Context
import android.content.SharedPreferences

class UniqueIdManager(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences("unique_id_prefs", Context.MODE_PRIVATE)
    private val SUGAR_ID_COUNTER_KEY = "sugar_id_counter"
    private val PRESSURE_ID_COUNTER_KEY = "pressure_id_counter"

    /**
     * Seeds a counter at 0 only when its key is absent, so creating a new manager never resets
     * existing counts.
     */
    init {
        if (!prefs.contains(SUGAR_ID_COUNTER_KEY)) {
            prefs.edit().putInt(SUGAR_ID_COUNTER_KEY, 0).apply()
        }
        if (!prefs.contains(PRESSURE_ID_COUNTER_KEY)) {
            prefs.edit().putInt(PRESSURE_ID_COUNTER_KEY, 0).apply()
        }
    }

    fun getSugarUniqueId(): Int {
        val currentId = prefs.getInt(SUGAR_ID_COUNTER_KEY, 0)
        val newId = currentId + 1
         // apply() writes to disk in the background but updates SharedPreferences' in-memory value
         // at once, so the next call reads newId.
         prefs.edit().putInt(SUGAR_ID_COUNTER_KEY, newId).apply()
        // This returns the value from before the increment. For example, a stored 5 becomes 6
        // while this call returns 5.
        return currentId
    }

    fun getPressureUniqueId(): Int {
        val currentId = prefs.getInt(PRESSURE_ID_COUNTER_KEY, 0)
        val newId = currentId + 1
         prefs.edit().putInt(PRESSURE_ID_COUNTER_KEY, newId).apply()
        return currentId
    }

}
