/*
 * Checks the config, requests one full-screen ad from the ad SDK and shows it over the same
 * activity as soon as the load callback fires, with no separate show step. Failures go only to
 * crash reporting through report, and showing and closing are only logged.
 */
package com.quaranor.app.ad

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.teltevia.easyadv.IFullScreenVideoAdvEngine
import com.teltevia.easyadv.config.FullVideoAdConfig
import com.quaranor.util.LogUtils
import com.tencent.bugly.crashreport.CrashReport

/**
 * Engine that loads one CSJ full-screen (interstitial) ad and shows it over the configured
 * activity as soon as it has loaded.
 */
class TTFullScreenVideoAdvEngine : IFullScreenVideoAdvEngine {

    /**
     * Unlike the banner, this needs no container or size, because the ad is shown through the
     * activity itself.
     */
    override fun showFullScreenVideoAdv(config: FullVideoAdConfig) {
        // The same local error codes as the other engines; nobody listens to full-screen ads, so
        // failures are only reported to crash reporting.
        if (config.activity == null) {
            report(config, -3867, "activity is null")
            return
        }
        if (config.codeId.isEmpty()) {
            report(config, -3868, "codeId is null")
            return
        }
        // If the activity behind the reference has been collected, get() gives null and the
        // request is skipped without any report.
        config.activity?.get()?.let { act ->
            val adSlot = AdSlot.Builder()
                .setCodeId(config.codeId)
                .build()
            // The slot carries only the code id; no size or ad count is set.
            TTAdSdk.getAdManager().createAdNative(act)
                .loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
                    override fun onError(code: Int, message: String) {
                        report(config, code, message)
                    }

                    // The interaction listener is set before showFullScreenVideoAd so that the
                    // show and close callbacks get logged.
                    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                        ad.setFullScreenVideoAdInteractionListener(object :
                            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                            override fun onAdShow() {
                                LogUtils.DEBUG.i(TAG, "show ${config.codeId}")
                            }

                            override fun onAdClose() {
                                LogUtils.DEBUG.i(TAG, "close ${config.codeId}")
                            }
                        })
                        // act is the activity captured when the request started, so the ad appears
                        // on that same screen.
                        ad.showFullScreenVideoAd(act)
                    }
                })
        }
    }

    /**
     * The exception only carries the text; it is posted to crash reporting and never thrown.
     */
    private fun report(config: FullVideoAdConfig, code: Int, message: String) {
        CrashReport.postCatchedException(
            Exception("FullScreenVideoAd 全屏代码位：${config.codeId} onError, code:$code, msg:$message")
        )
    }

    companion object {
        const val TAG = "TTFullScreenVideoAdvEngine"
    }
}
