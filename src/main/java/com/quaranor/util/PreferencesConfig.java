/*
 * Constant names for one preference file and its keys. The file name equals
 * PreferencesUtils.DEFAULT_DATA, so storage calls that pass a null or empty file name use the same
 * file.
 */
package com.quaranor.util;

public class PreferencesConfig {

    /**
     *@describe: preferences config
     */
    public static final String PREFERENCE_NAME_DATA = "sp_data";
    
    /**
     * key
     */
    public static final String KEY_FIRST_APP = "key_first_app";
    /**
     * Each key is a distinct string, so values stored under them in one file never overwrite one
     * another.
     */
    public static final String KEY_CUSTOM_SOUND = "key_custom_sound";
    public static final String KEY_MOBILE_RECORD = "key_mobile_record";
    public static final String KEY_SOUND_RECORD = "key_sound_record";
    public static final String KEY_CLAP_SENSITIVITY = "key_clap_sensitivity";
    public static final String KEY_WHISTLE_SENSITIVITY = "key_whistle_sensitivity";
    public static final String IS_MAIN_SHOW = "is_main_show";
    public static final String IS_START_SHOW = "is_start_show";
    public static final String IS_PRIVACY_SHOW = "is_privacy_show";
    public static final String AD_CONFIG = "ad_config";
}
