package com.quaranor.util

import android.content.Context
import com.quaranor.app.main.entity.FindMobileBean
import com.quaranor.app.main.entity.SoundBean

object SoundManagerUtils {


    /**
     * All keys in this object live in the same "sp_data" preferences file. A new key must not
     * reuse an existing name, or it will overwrite that value.
     */
    fun saveFirstApp(
        context: Context,
        isFlag: Boolean
    ) {
        PreferencesUtils.putBoolean(
            context,
            "sp_data",
            "key_first_app",
            isFlag
        )
    }

    /**
     * Reads go through PreferencesUtils' default, so a flag that was never saved returns whatever
     * that default is, the same as a stored value.
     */
    fun getFirstApp(context: Context): Boolean {
        return PreferencesUtils.getBoolean(
            context,
            "sp_data",
            "key_first_app"
        )
    }

    fun savePrivacyStatus(
        context: Context,
        isAgree: Boolean
    ) {
        PreferencesUtils.putBoolean(
            context,
            "sp_data",
            "is_privacy_show",
            isAgree
        )
    }

    fun getPrivacyStatus(context: Context): Boolean {
        return PreferencesUtils.getBoolean(
            context,
            "sp_data",
            "is_privacy_show"
        )
    }


    fun saveMainCommentState(context: Context, isAgree: Boolean) {
        PreferencesUtils.putBoolean(
            context, "sp_data",
            "is_main_show", isAgree
        )
    }

    fun getMainCommentState(context: Context): Boolean {
        return PreferencesUtils.getBoolean(context, "sp_data", "is_main_show")
    }

    fun saveStartCommentState(context: Context, isAgree: Boolean) {
        PreferencesUtils.putBoolean(
            context,
            "sp_data",
            "is_start_show",
            isAgree
        )
    }

    fun getStartCommentState(context: Context): Boolean {
        return PreferencesUtils.getBoolean(context, "sp_data", "is_start_show")
    }


    /**
     * 拍手的灵敏度
     */
    fun saveClapSensitivity(context: Context, sensitivity: Float) {
        PreferencesUtils.putFloat(
            context,
            "sp_data",
            "key_clap_sensitivity",
            sensitivity
        )
    }

    /**
     * Until a sensitivity has been saved, this returns PreferencesUtils' default float, so callers
     * should handle that value as "unset".
     */
    fun getClapSensitivity(context: Context): Float {
        return PreferencesUtils.getFloat(context, "sp_data", "key_clap_sensitivity")
    }

    /**
     * 灵敏度
     */
    fun saveWhistleSensitivity(context: Context, sensitivity: Float) {
        PreferencesUtils.putFloat(
            context,
            "sp_data",
            "key_whistle_sensitivity",
            sensitivity
        )
    }

    fun getWhistleSensitivity(context: Context): Float {
        return PreferencesUtils.getFloat(context, "sp_data", "key_whistle_sensitivity")
    }

    fun saveKeyword(context: Context, keyword: String) {
        PreferencesUtils.putString(context, "sp_data", "key_custom_sound", keyword)
    }

    /**
     * Nullable because the key may never have been written.
     */
    fun getKeyword(context: Context): String? {
        return PreferencesUtils.getString(context, "sp_data", "key_custom_sound")
    }

    /**
     * Stores the whole bean as JSON under a single key, so each save replaces the previous record
     * rather than appending to it.
     */
    fun saveSoundRecord(context: Context, soundBean: SoundBean) {

        PreferencesUtils.putString(
            context,
            "sp_data",
            "key_sound_record", JsonUtil.beanToJson(soundBean)
        )
    }

    fun getSoundRecord(context: Context): SoundBean? {
        val string = PreferencesUtils.getString(
            context,
            "sp_data",
            "key_sound_record"
        )
        // A missing or empty stored string yields null rather than passing an empty string to the
        // JSON parser.
        return if (!string.isNullOrEmpty()) JsonUtil.jsonToBean(string, SoundBean::class.java) else null
    }

    fun saveMobileRecord(context: Context, mobileBean: FindMobileBean) {
        PreferencesUtils.putString(
            context,
            "sp_data",
            "key_mobile_record", JsonUtil.beanToJson(mobileBean)
        )
    }

    fun getMobileRecord(context: Context): FindMobileBean? {
        val string = PreferencesUtils.getString(
            context,
            "sp_data",
            "key_mobile_record"
        )
        // Same empty check as getSoundRecord, so a cleared or never-saved record returns null.
        return if (!string.isNullOrEmpty()) JsonUtil.jsonToBean(
            string,
            FindMobileBean::class.java
        ) else null
    }


}
