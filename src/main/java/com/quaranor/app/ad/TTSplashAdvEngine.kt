/*
 * Loads a splash ad through the TTAdSdk ad manager and places its view in the container from a
 * SplashAdvConfig, turning SDK events into config.listener callbacks. showSplashAdv checks the
 * config, then starts a load with a 3500 ms timeout. Only a render success moves on to
 * showSplashAdvImpl, which attaches show, click and close listeners and inserts the view. Failures
 * report CallbackType.ERROR with either the SDK's code or one of the local codes -3867, -3868 and
 * -3869.
 */
package com.quaranor.app.ad

import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.teltevia.easyadv.CallbackType
import com.teltevia.easyadv.ISplashAdvEngine
import com.teltevia.easyadv.config.SplashAdvConfig
import com.teltevia.easyadv.config.listener
import com.quaranor.util.UIUtils
import com.tencent.bugly.crashreport.CrashReport

class TTSplashAdvEngine : ISplashAdvEngine {

    override fun showSplashAdv(config: SplashAdvConfig) {
        // A missing activity reports error -3867 and stops before any SDK call is made.
        if (config.activity == null) {
            //处理activity为null的回调
            config.listener(CallbackType.ERROR, -3867, "activity is null")
            return
        }
        // An empty codeId or a null container reports -3868. The codeId is needed to build the ad
        // slot and the container to display the view.
        if (config.codeId.isEmpty() || config.container == null) {
            //处理codeId或者container为null的回调
            config.listener(CallbackType.ERROR, -3868, "codeId or container is null")
            return
        }

        // If the activity reference has already been cleared, nothing is loaded and no callback
        // fires.
        config.activity?.get()?.let {
            TTAdSdk.getAdManager().createAdNative(it).loadSplashAd(AdSlot.Builder()
                    .setCodeId(config.codeId)
                    .setAdCount(1)
                    .setImageAcceptedSize(config.width, config.height)
                    .build(), object : TTAdNative.CSJSplashAdListener {

                // Display waits for the render callback, so a successful load on its own does
                // nothing.
                override fun onSplashLoadSuccess(ad: CSJSplashAd?) {

                }

                override fun onSplashLoadFail(error: CSJAdError) {
                    // Load failures go to the crash reporter, with the code and message, as well
                    // as to the listener. Render failures below reach only the listener.
                    CrashReport.postCatchedException(Exception("SplashAd 代码位：" + config.codeId + " onError, code:" + error.code + ", msg:" + error.msg))
                    config.listener(CallbackType.ERROR, error.code, error.msg)
                }

                override fun onSplashRenderSuccess(splashAd: CSJSplashAd?) {
                    // AD_LOAD is sent before the view is attached, so the listener receives it
                    // ahead of AD_SHOW.
                    config.listener(CallbackType.AD_LOAD, splashAd)
                    showSplashAdvImpl(splashAd, config)
                }

                override fun onSplashRenderFail(splashAd: CSJSplashAd?, error: CSJAdError) {
                    config.listener(CallbackType.ERROR, error.code, error.msg)
                }

            }, 3500)
        }

    }

    private fun showSplashAdvImpl(splashAd: CSJSplashAd?, config: SplashAdvConfig) {
        if (splashAd == null) {
            config.listener(CallbackType.ERROR, -3869, "splashAd is null")
            return
        }
        //增加splash的展示、点击、关闭事件监听器
        splashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            // Every close is reported as TIME_OVER, whatever value closeType holds.
            override fun onSplashAdClose(splashAd: CSJSplashAd, closeType: Int) {
                config.listener(CallbackType.TIME_OVER)
            }

            override fun onSplashAdShow(splashAd: CSJSplashAd) {
                config.listener(CallbackType.AD_SHOW, config.codeId, splashAd.getSplashView(), 0)
            }

            override fun onSplashAdClick(splashAd: CSJSplashAd) {
                config.listener(CallbackType.AD_CLICK, splashAd.getSplashView(), 0)
            }

        })

        // addView throws if the view already has a parent, so the view is detached first.
        // removeAllViews clears earlier content so the container holds only this splash.
        config.container?.let {
            it.visibility = View.VISIBLE
            val view = splashAd.getSplashView()
            UIUtils.removeParent(view)
            it.removeAllViews()
            it.addView(view)
        }
    }
}
