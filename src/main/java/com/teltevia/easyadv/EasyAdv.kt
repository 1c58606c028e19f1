/*
 * Keeps all ad state in one process-wide object. sdkConfig must run before apply, because apply
 * hands the platform the builder as it is at that moment. Each config type's show method lands
 * here and goes to the matching engine, and does nothing when no engine is set. ForegroundWatcher
 * reads globalAdvConfig on every activity start, so the global config only needs to be set before
 * the app next returns to the foreground.
 */
package com.teltevia.easyadv

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.teltevia.easyadv.config.BannerAdConfig
import com.teltevia.easyadv.config.FeedAdConfig
import com.teltevia.easyadv.config.FullVideoAdConfig
import com.teltevia.easyadv.config.SplashAdvConfig

/**
 * Entry point of the ads: holds the SDK settings, the platform and its engines, hands each ad
 * config to its engine, and shows the hot splash when the app comes back to the foreground.
 */
object EasyAdv {
    private var application: Application? = null
    /**
     * SplashAdvConfig reads its timeout from here. sdkConfig swaps in a fresh builder, so any
     * field the block leaves unset goes back to its default, e.g. timeOutMillis to 3000.
     */
    internal var sdkBuilder = AdvSDKBuilder()
        private set
    private var globalAdvConfig: GlobalAdvConfig? = null
    private var platform: ISdkPlatform? = null
    private var splashAdvEngine: ISplashAdvEngine? = null
    private var rewardVideoEngine: IRewardVideoAdvEngine? = null
    private var bannerAdvEngine: IBannerAdvEngine? = null
    private var fullScreenVideoAdvEngine: IFullScreenVideoAdvEngine? = null
    private var feedAdvEngine: IFeedAdvEngine? = null
    /**
     * False until the platform reports success; it stays false when no platform is set or its
     * callback never comes.
     */
    private var initSdkSuccess = false

    /**
     * Watches the application's activities for the hot splash; a second call with the same
     * application changes nothing.
     */
    fun init(application: Application) {
        // Compared by identity, so a different Application object registers a second watcher while
        // the first stays registered.
        if (this.application !== application) {
            this.application = application
            application.registerActivityLifecycleCallbacks(ForegroundWatcher())
        }
    }

    fun sdkConfig(block: AdvSDKBuilder.() -> Unit) {
        sdkBuilder = AdvSDKBuilder().apply(block)
    }

    fun setGlobalAdvConfig(block: GlobalAdvConfig.() -> Unit) {
        globalAdvConfig = GlobalAdvConfig().apply(block)
    }

    fun globalConfig(): GlobalAdvConfig? = globalAdvConfig

    fun setPlatform(platform: ISdkPlatform) = also { this.platform = platform }

    fun setSplashAdvEngine(engine: ISplashAdvEngine) = also { splashAdvEngine = engine }

    fun setRewardVideoEngine(engine: IRewardVideoAdvEngine) = also { rewardVideoEngine = engine }

    fun setBannerAdvEngine(engine: IBannerAdvEngine) = also { bannerAdvEngine = engine }

    fun setFullScreenVideoAdvEngine(engine: IFullScreenVideoAdvEngine) = also { fullScreenVideoAdvEngine = engine }

    fun setFeedAdvEngine(engine: IFeedAdvEngine) = also { feedAdvEngine = engine }

    /**
     * Starts the SDK through the platform with the settings of sdkConfig.
     */
    fun apply() {
        // Cleared first, so after a second apply the SDK reads as not started until this run
        // succeeds.
        initSdkSuccess = false
        platform?.initAdvSdk(sdkBuilder, object : AdvSdkInitCallback {
            override fun onInitSuccess() {
                initSdkSuccess = true
            }

            override fun onInitFail(code: Int, msg: String?) {
                initSdkSuccess = false
            }
        })
    }

    fun isInitSdkSuccess(): Boolean = initSdkSuccess

    fun splashConfig() = SplashAdvConfig()

    fun bannerConfig() = BannerAdConfig()

    fun feedConfig() = FeedAdConfig()

    fun fullVideoConfig() = FullVideoAdConfig()

    internal fun showSplashAdv(config: SplashAdvConfig) {
        splashAdvEngine?.showSplashAdv(config)
    }

    internal fun showBannerAdv(config: BannerAdConfig) {
        bannerAdvEngine?.showBannerAdv(config)
    }

    internal fun showFeedAdv(config: FeedAdConfig) {
        feedAdvEngine?.showFeedAdv(config)
    }

    internal fun showFullScreenVideoAdv(config: FullVideoAdConfig) {
        fullScreenVideoAdvEngine?.showFullScreenVideoAdv(config)
    }

    /**
     * Counts the started activities; when one starts after all had been stopped, the app has come
     * back to the foreground.
     */
    private class ForegroundWatcher : Application.ActivityLifecycleCallbacks {
        /**
         * Activities between onActivityStarted and onActivityStopped; as a set, a repeated start
         * of the same activity counts once.
         */
        private val started = mutableSetOf<Activity>()
        /**
         * Starts false, so the first activity of a cold start never triggers the hot splash.
         */
        private var inBackground = false

        override fun onActivityStarted(activity: Activity) {
            // Checked before the add below, since after it the set is never empty. Example: A
            // starts, {A}. A opens B: B starts, {A, B}, then A stops, {B}. B stops, {}, and
            // inBackground turns true. B starts again, the check passes and the strategy is asked,
            // then {B}.
            if (started.isEmpty() && inBackground) {
                inBackground = false
                val config = globalAdvConfig
                val strategy = config?.hotSplashAdvStrategy
                if (config?.enableHotSplashAdv == true && strategy != null && strategy.showRequirement(activity)) {
                    strategy.showHotSplashAdv(activity, strategy.getCodeId())
                }
            }
            started.add(activity)
        }

        override fun onActivityStopped(activity: Activity) {
            // remove is true only for an activity that was in the set, so a stop without a
            // matching start cannot mark the app as in the background.
            if (started.remove(activity) && started.isEmpty()) {
                inBackground = true
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }
}
