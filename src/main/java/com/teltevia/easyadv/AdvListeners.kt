/*
 * Declares the callback interfaces the ad engines report through, one per ad kind plus one for
 * starting the SDK. It also declares the CallbackType codes that the banner and feed dispatch
 * functions switch on.
 */
package com.teltevia.easyadv

import android.view.View
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo

/**
 * What a listener call reports; the engines pass the matching parameters after it.
 */
enum class CallbackType {
    ERROR,
    TIME_OUT,
    AD_LOAD,
    AD_CLICK,
    AD_SHOW,
    /**
     * The banner and feed dispatchers have no branch for TIME_OUT, AD_SKIP or TIME_OVER and drop
     * them.
     */
    AD_SKIP,
    TIME_OVER
}

interface SplashAdvListener {
    fun onSplashAdLoad(splashAd: CSJSplashAd?)

    /**
     * No ad was loaded within the SDK config's timeOutMillis.
     */
    fun onTimeout()

    fun onError(code: Int, message: String?)

    fun onAdClicked(view: View?, type: Int)

    fun onAdShow(codeId: String, view: View?, type: Int)

    fun onAdSkip()

    fun onAdTimeOver()
}

interface BannerAdvListener {
    fun onError(code: Int, message: String?)

    fun onBannerAdLoad(codeId: String, bannerAd: TTNativeExpressAd?)

    fun onAdClicked(codeId: String, bannerAd: TTNativeExpressAd?)

    fun onAdShow(codeId: String, bannerAd: TTNativeExpressAd?)
}

interface FeedAdvListener {
    fun onError(code: Int, message: String?)

    /**
     * list is the second parameter the feed dispatcher receives for AD_LOAD and may be null.
     */
    fun onFeedAdLoad(codeId: String, list: MutableList<TTFeedAd>?)

    fun onFeedAdClick(codeId: String, ecpm: MediationAdEcpmInfo?)

    fun onFeedAdShow(codeId: String, ecpm: MediationAdEcpmInfo?)
}

/**
 * EasyAdv.apply passes one of these to the platform and sets its success flag from whichever
 * method is called.
 */
interface AdvSdkInitCallback {
    fun onInitSuccess()

    fun onInitFail(code: Int, msg: String?)
}
