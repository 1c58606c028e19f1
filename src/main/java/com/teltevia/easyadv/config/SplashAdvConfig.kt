/*
 * Sends one splash-ad event first to this config's own listener and then to the splash listener of
 * the global config. The values in params are read by position, and their meaning depends on the
 * event type. Either listener may be null, in which case that call is skipped.
 */
package com.teltevia.easyadv.config

import android.view.View
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.teltevia.easyadv.CallbackType
import com.teltevia.easyadv.EasyAdv

/**
 * 开屏广告回调，同时回调全局配置中的监听
 */
fun SplashAdvConfig.listener(listenerType: CallbackType, vararg params: Any?) {
    when (listenerType) {
        CallbackType.ERROR -> {
            // For ERROR, params must hold an Int code and then a non-null String message. A
            // missing value or a different type makes the cast throw before any listener is
            // called.
            this.splashAdvListener?.onError(params[0] as Int, params[1] as String)
            EasyAdv.globalConfig()?.splashAdvListener?.onError(params[0] as Int, params[1] as String)
        }

        CallbackType.TIME_OUT -> {
            this.splashAdvListener?.onTimeout()
            EasyAdv.globalConfig()?.splashAdvListener?.onTimeout()
        }

        CallbackType.AD_LOAD -> {
            // The flag is set before the listeners run, so they already see the ad as loaded.
            this.isAdLoaded = true
            this.splashAdvListener?.onSplashAdLoad(params[0] as CSJSplashAd?)
            EasyAdv.globalConfig()?.splashAdvListener?.onSplashAdLoad(params[0] as CSJSplashAd?)
        }

        CallbackType.AD_CLICK -> {
            this.splashAdvListener?.onAdClicked(params[0] as View?, params[1] as Int)
            EasyAdv.globalConfig()?.splashAdvListener?.onAdClicked(
                params[0] as View?,
                params[1] as Int
            )
        }

        CallbackType.AD_SHOW -> {
            // For AD_SHOW the order is codeId, then view, then type. Only the view may be null.
            this.splashAdvListener?.onAdShow(params[0] as String, params[1] as View?, params[2] as Int)
            EasyAdv.globalConfig()?.splashAdvListener?.onAdShow(
                params[0] as String, params[1] as View?, params[2] as Int
            )
        }

        CallbackType.AD_SKIP -> {
            this.splashAdvListener?.onAdSkip()
            EasyAdv.globalConfig()?.splashAdvListener?.onAdSkip()
        }

        CallbackType.TIME_OVER -> {
            this.splashAdvListener?.onAdTimeOver()
            EasyAdv.globalConfig()?.splashAdvListener?.onAdTimeOver()
        }

        else -> {

        }
    }
}
