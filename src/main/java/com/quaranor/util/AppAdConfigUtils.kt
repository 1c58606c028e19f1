/*
 * Stores an AppAdConfig as JSON in preferences. Saving loads the stored config, or uses the
 * incoming one when nothing is stored, calls copy on it with the incoming config, and writes the
 * result back. Reading returns a default AppAdConfig when nothing is stored.
 */
package com.quaranor.util

import android.content.Context
import com.quaranor.app.ad.AppAdConfig

object AppAdConfigUtils {
    fun saveAppAdConfig(context:Context, adConfig: AppAdConfig){
        val data = PreferencesUtils.getString(context, PreferencesConfig.PREFERENCE_NAME_DATA, PreferencesConfig.AD_CONFIG)
        val oldConfig = if (!data.isNullOrEmpty()){
            JsonUtil.jsonToBean(data, AppAdConfig::class.java)
        }else adConfig
        oldConfig!!.copy(adConfig)
        PreferencesUtils.putString(context, PreferencesConfig.PREFERENCE_NAME_DATA, PreferencesConfig.AD_CONFIG, JsonUtil.beanToJson(oldConfig))
    }

    fun getAppAdConfig(context:Context):AppAdConfig{
        val data = PreferencesUtils.getString(context, PreferencesConfig.PREFERENCE_NAME_DATA, PreferencesConfig.AD_CONFIG)
        return if (!data.isNullOrEmpty()){
            JsonUtil.jsonToBean(data, AppAdConfig::class.java)!!
        }else AppAdConfig()
    }
}
