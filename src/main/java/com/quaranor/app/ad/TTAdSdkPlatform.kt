/*
 * Adapts the bytedance ad SDK to EasyAdv's ISdkPlatform. It builds a TTAdConfig from the builder's
 * context, app id, name and debug flag, with mediation on. It then starts the SDK and reports the
 * result to EasyAdv's callback.
 */
package com.quaranor.app.ad

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.teltevia.easyadv.AdvSDKBuilder
import com.teltevia.easyadv.AdvSdkInitCallback
import com.teltevia.easyadv.ISdkPlatform

class TTAdSdkPlatform : ISdkPlatform {
    override fun initAdvSdk(builder: AdvSDKBuilder, callback: AdvSdkInitCallback) {
        TTAdSdk.init(
            builder.context, TTAdConfig.Builder()
                .appId(builder.appId)
                .appName(builder.appName)
                .useMediation(true)
                .debug(builder.debug)
                .build()
        )

        //SDK初始化回调
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                callback.onInitSuccess()
            }

            // The failure code and message are passed on unchanged, and the message may be null.
            override fun fail(code: Int, msg: String?) {
                callback.onInitFail(code, msg)
            }

        })
    }
}
