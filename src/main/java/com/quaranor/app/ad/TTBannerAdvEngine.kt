/*
 * Requests one express banner from the ad SDK, hands the first returned ad to showBannerAdvImpl,
 * and moves its rendered view into the configured container. Bad input and SDK load or render
 * errors go to the listener as ERROR, while load, show and click go out as AD_LOAD, AD_SHOW and
 * AD_CLICK. Before rendering, the config receives a release action that destroys the loaded ad, so
 * running it later frees the banner.
 */
package com.quaranor.app.ad

import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.teltevia.easyadv.CallbackType
import com.teltevia.easyadv.IBannerAdvEngine
import com.teltevia.easyadv.config.BannerAdConfig
import com.teltevia.easyadv.config.listener
import com.tencent.bugly.crashreport.CrashReport

/**
 * Engine that loads one CSJ express banner and renders it into the configured container,
 * reporting every outcome through the banner listener.
 */
class TTBannerAdvEngine : IBannerAdvEngine {

    /**
     * When the activity reference is set but its activity has already been collected, get() gives
     * null, the let block is skipped and no callback of any kind is made.
     */
    override fun showBannerAdv(config: BannerAdConfig) {
        // The same local error codes as the splash engine.
        if (config.activity == null) {
            listener(config, CallbackType.ERROR, -3867, "activity is null")
            return
        }
        if (config.codeId.isEmpty() || config.container == null) {
            listener(config, CallbackType.ERROR, -3868, "codeId or container is null")
            return
        }
        config.activity?.get()?.let { act ->
            val adSlot = AdSlot.Builder()
                .setCodeId(config.codeId)
                .setExpressViewAcceptedSize(config.width, config.height)
                .setAdCount(config.adCount)
                .build()
            // A new ad loader is created from the live activity on each call; the slot asks for
            // config.adCount ads at width by height.
            TTAdSdk.getAdManager().createAdNative(act)
                .loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                    override fun onError(code: Int, msg: String) {
                        listener(config, CallbackType.ERROR, code, msg)
                        // Load errors, unlike render errors, also go to crash reporting with the
                        // code id, code and message in the text.
                        CrashReport.postCatchedException(
                            Exception("BannerAd 横幅代码位：${config.codeId} onError, code:$code, msg:$msg")
                        )
                    }

                    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                        // Only the first ad is used. With a null or empty list, AD_LOAD still goes
                        // out with a null ad and nothing is rendered.
                        val bannerAd = ads?.getOrNull(0)
                        listener(config, CallbackType.AD_LOAD, config.codeId, bannerAd)
                        bannerAd?.let { showBannerAdvImpl(config, it) }
                    }
                })
        }
    }

    private fun showBannerAdvImpl(config: BannerAdConfig, bannerAd: TTNativeExpressAd) {
        // Each shown banner replaces the release action of the config, so only the newest ad can
        // be destroyed through it.
        config.release = { bannerAd.destroy() }
        bannerAd.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                listener(config, CallbackType.AD_CLICK, config.codeId, bannerAd)
            }

            override fun onAdShow(view: View?, type: Int) {
                listener(config, CallbackType.AD_SHOW, config.codeId, bannerAd)
            }

            // A reused container holds only the newest banner.
            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                // Visibility is set only once a rendered view exists, so a failed render leaves
                // the container as it was.
                config.container?.visibility = View.VISIBLE
                config.container?.removeAllViews()
                config.container?.addView(view)
            }

            // Render failures reach the listener only and are not sent to crash reporting.
            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                listener(config, CallbackType.ERROR, code, msg)
            }
        })
        // The interaction listener is set first so that the render result reaches it; the view
        // itself arrives in onRenderSuccess.
        bannerAd.render()
    }
}
