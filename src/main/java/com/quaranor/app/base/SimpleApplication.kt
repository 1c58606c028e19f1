/*
 * Sets up process-wide state at startup: it stores the application in AppContext, creates a
 * main-thread Handler, installs crash and toast helpers, and then starts the crash reporter and
 * the ad SDK only when the privacy flag is set. The companion exposes the Handler and the
 * application instance to other code. The app getter reads the instance back through AppContext,
 * so AppContext must be set up first. The class also registers itself for activity lifecycle
 * callbacks, and each of these only writes a log line.
 */
package com.quaranor.app.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.teltevia.easyadv.EasyAdv
import com.hjq.toast.ToastUtils
import com.quaranor.app.ad.TTAdSdkPlatform
import com.quaranor.app.ad.TTBannerAdvEngine
import com.quaranor.app.ad.TTFeedAdvStrategy
import com.quaranor.app.ad.TTFullScreenVideoAdvEngine
import com.quaranor.app.ad.TTHotSplashAdvStrategy
import com.quaranor.app.ad.TTRewardVideoAdvStrategy
import com.quaranor.app.ad.TTSplashAdvEngine
import com.quaranor.handclapping.BuildConfig
import com.quaranor.handclapping.R
import com.quaranor.util.LogUtils
import com.quaranor.util.ServerManager
import com.quaranor.util.SoundManagerUtils
import com.tencent.bugly.crashreport.CrashReport

class SimpleApplication : Application(), Application.ActivityLifecycleCallbacks {

    override fun onCreate() {
        super.onCreate()
        try {
            // The guard avoids a second init. The companion's app getter reads this context back
            // from AppContext and casts it, so it depends on this step.
            if (!AppContext.isInitialized()) {
                AppContext.init(this)
            }
            handler = Handler(Looper.getMainLooper())
            CrashHandler.INSTANCE.init()
            ToastUtils.init(this)
            checkAndInitSDKs()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Because this is in finally, lifecycle logging is registered even when a setup step
            // threw.
            registerActivityLifecycleCallbacks(this)
        }
    }

    /**
     * This method is public and does nothing while the privacy status is false. It keeps no record
     * of having run, so each call made after consent repeats the whole setup.
     */
    fun checkAndInitSDKs() {
        // SDKs are only initialized once the user has accepted the privacy policy
        if (SoundManagerUtils.getPrivacyStatus(this)) {
            CrashReport.initCrashReport(this, BuildConfig.BUGLY_APP_ID, false)
            EasyAdv.init(this)
            EasyAdv.sdkConfig {
                // app resolves through AppContext, which onCreate fills in before calling this
                // method.
                context = app //application
                appId = ServerManager.getAppId() //AppId
                appName = getString(R.string.app_name) //appName
                // 10 * 1000L gives 10,000 ms, and the L suffix keeps the product a Long.
                timeOutMillis = 10 * 1000L //超时时间
                debug = false
            }
            EasyAdv.setGlobalAdvConfig {
                enableHotSplashAdv = true//开启热启动请求
                hotSplashAdvStrategy = TTHotSplashAdvStrategy()//实现热启逻辑
            }//设置全局配置
            EasyAdv.setPlatform(TTAdSdkPlatform()) //注入平台
                .setSplashAdvEngine(TTSplashAdvEngine()) //注入开屏引擎
                .setRewardVideoEngine(TTRewardVideoAdvStrategy()) //注入激励引擎
                .setBannerAdvEngine(TTBannerAdvEngine()) //注入横幅引擎
                .setFullScreenVideoAdvEngine(TTFullScreenVideoAdvEngine()) //注入 全屏引擎
                .setFeedAdvEngine(TTFeedAdvStrategy()) //注入信息流广告引擎
                .apply() //使其生效

        }
    }

    override fun onTerminate() {
        super.onTerminate()
        LogUtils.DEBUG.i("SimpleApplication", "onTerminate() application terminate.")
    }

    companion object {
        /**
         * This is null until onCreate runs. It is bound to the main looper, so anything posted to
         * it runs on the UI thread.
         */
        var handler: Handler? = null
            private set

        /**
         * This lets Java call SimpleApplication.getApp(). The cast throws ClassCastException if
         * AppContext holds any other context.
         */
        @JvmStatic
        val app: SimpleApplication
            get() = AppContext.getInstance().getContext() as SimpleApplication
    }

    protected fun log(activity: Activity, message: String?) {
        // The tag adds the hash code so instances of the same activity can be told apart, for
        // example "SimpleApplication>>MainActivity@12345".
        LogUtils.DEBUG.i(
            "SimpleApplication>>" + activity.javaClass.simpleName + "@" + activity.hashCode(), message
        )
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        log(activity, "onCreated()")
    }

    override fun onActivityStarted(activity: Activity) {
        log(activity, "onStart()")
    }

    override fun onActivityResumed(activity: Activity) {
        log(activity, "onResume()")
    }

    override fun onActivityPaused(activity: Activity) {
        log(activity, "onPause()")
    }

    override fun onActivityStopped(activity: Activity) {
        log(activity, "onStop()")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        log(activity, "onSaveInstanceState()")
    }

    override fun onActivityDestroyed(activity: Activity) {
        log(activity, "onDestroy()")
    }
}
