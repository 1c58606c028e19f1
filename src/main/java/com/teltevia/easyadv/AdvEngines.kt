package com.teltevia.easyadv

import android.app.Activity
import android.content.Context
import com.teltevia.easyadv.config.BannerAdConfig
import com.teltevia.easyadv.config.FeedAdConfig
import com.teltevia.easyadv.config.FullVideoAdConfig
import com.teltevia.easyadv.config.SplashAdvConfig

/**
 * Starts the ad SDK of one ad platform and reports the outcome.
 */
interface ISdkPlatform {
    /**
     * EasyAdv.apply passes the builder from sdkConfig and sets isInitSdkSuccess from the callback.
     */
    fun initAdvSdk(builder: AdvSDKBuilder, callback: AdvSdkInitCallback)
}

interface ISplashAdvEngine {
    fun showSplashAdv(config: SplashAdvConfig)
}

interface IBannerAdvEngine {
    fun showBannerAdv(config: BannerAdConfig)
}

interface IFeedAdvEngine {
    fun showFeedAdv(config: FeedAdConfig)
}

interface IFullScreenVideoAdvEngine {
    fun showFullScreenVideoAdv(config: FullVideoAdConfig)
}

/**
 * Registered with the other engines; the app shows no reward video, so it asks for nothing.
 */
interface IRewardVideoAdvEngine

/**
 * Decides whether, and shows how, a splash ad covers the app when it comes back to the
 * foreground.
 */
interface IHotSplashAdvStrategy {
    /**
     * Read only after showRequirement returns true, and then passed to showHotSplashAdv.
     */
    fun getCodeId(): String

    /**
     * Asked on the first activity start after every activity was stopped, and only when
     * enableHotSplashAdv is set.
     */
    fun showRequirement(activity: Activity): Boolean

    fun showHotSplashAdv(activity: Activity, codeId: String)
}

/**
 * What the SDK is started with; timeOutMillis bounds how long a splash waits for its ad.
 */
class AdvSDKBuilder {
    /**
     * Must be set in the sdkConfig block. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    var appId: String = ""
    var appName: String = ""
    /**
     * SplashAdvConfig waits this long before reporting a timeout. The default is 3 seconds.
     */
    var timeOutMillis: Long = 3000L
    var debug: Boolean = false
}

class GlobalAdvConfig {
    /**
     * The hot splash needs both this flag and a strategy.
     */
    var enableHotSplashAdv: Boolean = false
    var hotSplashAdvStrategy: IHotSplashAdvStrategy? = null

    /**
     * Told of every splash ad's events after that ad's own listener.
     */
    var splashAdvListener: SplashAdvListener? = null
}
