/*
 * Requests native express feed ads through the ad SDK and puts the first one into the container
 * given in the config. showFeedAdv checks the config, builds an ad slot and starts an asynchronous
 * load. On success, showFeedAdImpl attaches the dislike and interaction listeners and then renders
 * the ad. Results reach the caller through the shared listener function, tagged with a
 * CallbackType, while SDK callbacks change the container directly.
 */
package com.quaranor.app.ad

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.teltevia.easyadv.CallbackType
import com.teltevia.easyadv.IFeedAdvEngine
import com.teltevia.easyadv.config.FeedAdConfig
import com.teltevia.easyadv.config.listener
import com.tencent.bugly.crashreport.CrashReport

/**
 * @desc 信息流逻辑处理
 */
class TTFeedAdvStrategy : IFeedAdvEngine {
    /**
     * 显示 Feed广告
     * @param config 广告配置
     */
    override fun showFeedAdv(config: FeedAdConfig) {
        // A missing activity ends the call with an ERROR callback before the SDK is touched.
        if (config.activity == null) {
            listener(config, CallbackType.ERROR, -3867, "activity is null")
            return
        }
        // An empty code id is rejected the same way, with its own error code.
        if (config.codeId.isEmpty()) {
            listener(config, CallbackType.ERROR, -3868, "codeId is null")
            return
        }
        // If the reference yields no activity, nothing is loaded and no callback is sent.
        config.activity?.get()?.let { act ->
            val mTTAdNative = TTAdSdk.getAdManager().createAdNative(act)
            val adSlot = AdSlot.Builder()
                .setCodeId(config.codeId) //广告位id
                .setExpressViewAcceptedSize(config.width, config.height)
                .setAdCount(config.adCount) //请求广告数量
                .setUserID(config.userId)//用户id
                .build()
            mTTAdNative.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, msg: String) {
                    listener(config, CallbackType.ERROR, code, msg)
                    // Load failures also go to the crash reporter as caught exceptions tagged with
                    // the code id, alongside the ERROR callback.
                    CrashReport.postCatchedException(
                        Exception(
                            "FeedAd 信息流代码位：${config.codeId} " + "onError, code:" + code + ", msg:" + msg
                        )
                    )
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    // AD_LOAD receives the whole list, even when it is null or empty, and only its
                    // first ad is rendered: with adCount 3, the other two ads reach only the
                    // listener.
                    listener(config, CallbackType.AD_LOAD, config.codeId, ads)
                    ads?.getOrNull(0)?.let { feedAd ->
                        showFeedAdImpl(config, act, feedAd)
                    }
                }
            })
        }
    }

    /**
     * 显示 Feed广告
     * @param config 广告配置
     * @param act Activity
     * @param feedAd 广告
     */
    private fun showFeedAdImpl(
        config: FeedAdConfig, act: Activity, feedAd: TTNativeExpressAd
    ) {
        //设置广告事件监听
        feedAd.setDislikeCallback(act, object : TTAdDislike.DislikeInteractionCallback {
            // 用户选择不喜欢原因后，移除广告展示
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                // Clearing and hiding the container removes the ad once the user picks a dislike
                // reason.
                config.container?.removeAllViews()
                config.container?.visibility = View.GONE
            }

            // 取消事件监听回调
            override fun onCancel() {
            }

            override fun onShow() {
            }
        })
        feedAd.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                // Clicks and impressions both report the eCPM that the mediation manager gives for
                // the shown ad.
                listener(
                    config,
                    CallbackType.AD_CLICK,
                    config.codeId,
                    feedAd.mediationManager.showEcpm
                )
            }

            override fun onAdShow(view: View?, type: Int) {
                listener(
                    config,
                    CallbackType.AD_SHOW,
                    config.codeId,
                    feedAd.mediationManager.showEcpm
                )
            }

            // The rendered view replaces whatever the container held and makes the container
            // visible again, undoing an earlier dislike hide.
            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                config.container?.visibility = View.VISIBLE
                config.container?.removeAllViews()
                config.container?.addView(
                    view
                )
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
            }
        })
        // Rendering starts only after both listeners are set, so the render and interaction
        // callbacks are already attached.
        feedAd.render() //调用render开始渲染广告
    }
}
