/*
 * Wraps PreferencesUtils so callers can read and write launch flags, two sensitivity values, a
 * keyword and two JSON-encoded records. Each of these lives under its own PreferencesConfig key in
 * the PREFERENCE_NAME_DATA file. Every save has a matching get that uses the same key. Records are
 * turned into strings with JsonUtil.beanToJson on save and rebuilt with JsonUtil.jsonToBean on
 * read. The simple getters return whatever PreferencesUtils gives for a key that was never
 * written. The record getters instead return null when nothing usable is stored.
 */
package com.quaranor.util

import android.content.Context
import com.quaranor.app.main.entity.FindMobileBean
import com.quaranor.app.main.entity.SoundBean

object SoundManagerUtils {


    /**
     * All keys in this object live in the same PreferencesConfig.PREFERENCE_NAME_DATA preferences file. A new key must not
     * reuse an existing name, or it will overwrite that value.
     */
    fun saveFirstApp(
        context: Context,
        isFlag: Boolean
    ) {
        PreferencesUtils.putBoolean(
            context,
            PreferencesConfig.PREFERENCE_NAME_DATA,
            PreferencesConfig.KEY_FIRST_APP,
            isFlag
        )
    }

    /**
     * No default is passed here, so the value before the first saveFirstApp call is
     * PreferencesUtils.getBoolean's own default.
     */
    fun getFirstApp(context: Context): Boolean {
        return PreferencesUtils.getBoolean(
            context,
            PreferencesConfig.PREFERENCE_NAME_DATA,
            PreferencesConfig.KEY_FIRST_APP
        )
    }

    fun savePrivacyStatus(
        context: Context,
        isAgree: Boolean
    ) {
        PreferencesUtils.putBoolean(
            context,
            PreferencesConfig.PREFERENCE_NAME_DATA,
            PreferencesConfig.IS_PRIVACY_SHOW,
            isAgree
        )
    }

    /**
     * This reads the IS_PRIVACY_SHOW key that savePrivacyStatus writes its isAgree value to, so
     * both must keep using the same constant.
     */
    fun getPrivacyStatus(context: Context): Boolean {
        return PreferencesUtils.getBoolean(
            context,
            PreferencesConfig.PREFERENCE_NAME_DATA,
            PreferencesConfig.IS_PRIVACY_SHOW
        )
    }


    /**
     * The main and start comment states use separate keys, IS_MAIN_SHOW and IS_START_SHOW, so
     * setting one never changes the other.
     */
    fun saveMainCommentState(context: Context, isAgree: Boolean) {
        PreferencesUtils.putBoolean(
            context, PreferencesConfig.PREFERENCE_NAME_DATA,
            PreferencesConfig.IS_MAIN_SHOW, isAgree
        )
    }

    fun getMainCommentState(context: Context): Boolean {
        return PreferencesUtils.getBoolean(context, PreferencesConfig.PREFERENCE_NAME_DATA, PreferencesConfig.IS_MAIN_SHOW)
    }

    fun saveStartCommentState(context: Context, isAgree: Boolean) {
        PreferencesUtils.putBoolean(
            context,
            PreferencesConfig.PREFERENCE_NAME_DATA,
            PreferencesConfig.IS_START_SHOW,
            isAgree
        )
    }

    fun getStartCommentState(context: Context): Boolean {
        return PreferencesUtils.getBoolean(context, PreferencesConfig.PREFERENCE_NAME_DATA, PreferencesConfig.IS_START_SHOW)
    }


    /**
     * 拍手的灵敏度
     */
    fun saveClapSensitivity(context: Context, sensitivity: Float) {
        // The float is stored exactly as given, with no range check here, so any limits on
        // sensitivity must be enforced by the caller.
        PreferencesUtils.putFloat(
            context,
            PreferencesConfig.PREFERENCE_NAME_DATA,
            PreferencesConfig.KEY_CLAP_SENSITIVITY,
            sensitivity
        )
    }

    fun getClapSensitivity(context: Context): Float {
        return PreferencesUtils.getFloat(context, PreferencesConfig.PREFERENCE_NAME_DATA, PreferencesConfig.KEY_CLAP_SENSITIVITY)
    }

    /**
     * 灵敏度
     */
    fun saveWhistleSensitivity(context: Context, sensitivity: Float) {
        // This uses KEY_WHISTLE_SENSITIVITY, separate from the clap key, so clap and whistle
        // sensitivity are tuned independently.
        PreferencesUtils.putFloat(
            context,
            PreferencesConfig.PREFERENCE_NAME_DATA,
            PreferencesConfig.KEY_WHISTLE_SENSITIVITY,
            sensitivity
        )
    }

    fun getWhistleSensitivity(context: Context): Float {
        return PreferencesUtils.getFloat(context, PreferencesConfig.PREFERENCE_NAME_DATA, PreferencesConfig.KEY_WHISTLE_SENSITIVITY)
    }

    fun saveKeyword(context: Context, keyword: String) {
        // The keyword is stored under KEY_CUSTOM_SOUND, and getKeyword reads that same key back,
        // possibly as null.
        PreferencesUtils.putString(context, PreferencesConfig.PREFERENCE_NAME_DATA, PreferencesConfig.KEY_CUSTOM_SOUND, keyword)
    }

    fun getKeyword(context: Context): String? {
        return PreferencesUtils.getString(context, PreferencesConfig.PREFERENCE_NAME_DATA, PreferencesConfig.KEY_CUSTOM_SOUND)
    }

    fun saveSoundRecord(context: Context, soundBean: SoundBean) {

        // Each call replaces the whole stored string, so only the most recent SoundBean is kept
        // and there is no history.
        PreferencesUtils.putString(
            context,
            PreferencesConfig.PREFERENCE_NAME_DATA,
            PreferencesConfig.KEY_SOUND_RECORD, JsonUtil.beanToJson(soundBean)
        )
    }

    fun getSoundRecord(context: Context): SoundBean? {
        val string = PreferencesUtils.getString(
            context,
            PreferencesConfig.PREFERENCE_NAME_DATA,
            PreferencesConfig.KEY_SOUND_RECORD
        )
        // The empty check keeps "" and a missing key from reaching the JSON parser. Either case
        // returns null, meaning nothing has been recorded yet.
        return if (!string.isNullOrEmpty()) JsonUtil.jsonToBean(string, SoundBean::class.java) else null
    }

    fun saveMobileRecord(context: Context, mobileBean: FindMobileBean) {
        // This follows the same pattern as the sound record but under KEY_MOBILE_RECORD, so the
        // two records overwrite only themselves.
        PreferencesUtils.putString(
            context,
            PreferencesConfig.PREFERENCE_NAME_DATA,
            PreferencesConfig.KEY_MOBILE_RECORD, JsonUtil.beanToJson(mobileBean)
        )
    }

    fun getMobileRecord(context: Context): FindMobileBean? {
        val string = PreferencesUtils.getString(
            context,
            PreferencesConfig.PREFERENCE_NAME_DATA,
            PreferencesConfig.KEY_MOBILE_RECORD
        )
        // As with the sound record, a null or empty string yields null instead of a decoded
        // FindMobileBean.
        return if (!string.isNullOrEmpty()) JsonUtil.jsonToBean(
            string,
            FindMobileBean::class.java
        ) else null
    }


}
