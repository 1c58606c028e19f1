/*
 * Stand-in for the CSJ (Pangle) ad SDK, which no registry serves. It holds only the members that
 * the app calls. Starting succeeds once the SDK is configured; every load serves a blank
 * placeholder ad, a plain view of the slot's size that reads "广告", and reports load, render and
 * show as the SDK would; a splash ad closes by itself after a few seconds, and a full-screen ad
 * shows over the activity and reports show and close. No ad server is reached.
 */
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager

object TTAdSdk {
    private var config: TTAdConfig? = null
    internal var isStarted = false
        private set

    interface Callback {
        fun success()

        fun fail(code: Int, msg: String?)
    }

    fun init(context: Context, config: TTAdConfig) {
        this.config = config
    }

    fun start(callback: Callback) {
        if (config?.appId.isNullOrEmpty()) {
            isStarted = false
            callback.fail(AD_ERROR_NOT_INIT, "init has not been called with an app id")
        } else {
            isStarted = true
            callback.success()
        }
    }

    fun getAdManager() = TTAdManager()

    internal const val AD_ERROR_NOT_INIT = 4000
    internal const val AD_ERROR_NOT_STARTED = 4001
    internal const val SPLASH_SHOW_MILLIS = 3000L
}

class TTAdConfig private constructor(val appId: String) {
    class Builder {
        private var appId = ""

        fun appId(appId: String) = apply { this.appId = appId }

        /**
         * This stub drops the app name, and also the mediation and debug flags below, while the
         * SDK applies them when it is set up.
         */
        fun appName(appName: String) = this

        fun useMediation(useMediation: Boolean) = this

        fun debug(debug: Boolean) = this

        fun build() = TTAdConfig(appId)
    }
}

class TTAdManager internal constructor() {
    fun createAdNative(context: Context) = TTAdNative(context)
}

class AdSlot private constructor(
    val codeId: String,
    val adCount: Int,
    val imageWidth: Int,
    val imageHeight: Int,
    val expressWidth: Int,
    val expressHeight: Int
) {
    class Builder {
        private var codeId = ""
        private var adCount = 1
        private var imageWidth = 0
        private var imageHeight = 0
        private var expressWidth = 0
        private var expressHeight = 0

        fun setCodeId(codeId: String) = apply { this.codeId = codeId }

        fun setAdCount(adCount: Int) = apply { this.adCount = adCount }

        /**
         * This stub drops the user id, while the SDK sends it along with the ad request.
         */
        fun setUserID(userId: String) = this

        /** Size in pixels, for splash ads. */
        fun setImageAcceptedSize(width: Int, height: Int) = apply {
            imageWidth = width
            imageHeight = height
        }

        /** Size in dp, for express (banner and feed) ads. */
        fun setExpressViewAcceptedSize(width: Int, height: Int) = apply {
            expressWidth = width
            expressHeight = height
        }

        fun build() = AdSlot(codeId, adCount, imageWidth, imageHeight, expressWidth, expressHeight)
    }
}

class CSJAdError(val code: Int, val msg: String)

interface TTFeedAd

interface TTAdDislike {
    interface DislikeInteractionCallback {
        fun onSelected(position: Int, value: String?, enforce: Boolean)

        fun onCancel()

        fun onShow()
    }
}

/**
 * Loads answer on the main thread after the call, as the SDK's network callbacks do.
 */
class TTAdNative internal constructor(private val context: Context) {
    private val handler = Handler(Looper.getMainLooper())

    interface CSJSplashAdListener {
        fun onSplashLoadSuccess(ad: CSJSplashAd?)

        fun onSplashLoadFail(error: CSJAdError)

        fun onSplashRenderSuccess(ad: CSJSplashAd?)

        fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError)
    }

    interface NativeExpressAdListener {
        fun onError(code: Int, msg: String)

        fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?)
    }

    interface FullScreenVideoAdListener {
        fun onError(code: Int, message: String)

        fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd)
    }

    /**
     * This stub ignores the timeout, while the SDK fails the load with an error if no ad arrives
     * within that many milliseconds.
     */
    fun loadSplashAd(slot: AdSlot, listener: CSJSplashAdListener, timeout: Int) {
        handler.post {
            if (!TTAdSdk.isStarted) {
                listener.onSplashLoadFail(CSJAdError(TTAdSdk.AD_ERROR_NOT_STARTED, "sdk is not started"))
            } else {
                val ad = CSJSplashAd(placeholder(context, slot.imageWidth, slot.imageHeight))
                listener.onSplashLoadSuccess(ad)
                listener.onSplashRenderSuccess(ad)
            }
        }
    }

    fun loadNativeExpressAd(slot: AdSlot, listener: NativeExpressAdListener) = loadExpressAds(slot, listener)

    fun loadBannerExpressAd(slot: AdSlot, listener: NativeExpressAdListener) = loadExpressAds(slot, listener)

    private fun loadExpressAds(slot: AdSlot, listener: NativeExpressAdListener) {
        handler.post {
            if (!TTAdSdk.isStarted) {
                listener.onError(TTAdSdk.AD_ERROR_NOT_STARTED, "sdk is not started")
            } else {
                val density = context.resources.displayMetrics.density
                val ads = MutableList(slot.adCount.coerceAtLeast(1)) {
                    TTNativeExpressAd(
                        placeholder(context, (slot.expressWidth * density).toInt(), (slot.expressHeight * density).toInt()),
                        slot.expressWidth.toFloat(),
                        slot.expressHeight.toFloat()
                    )
                }
                listener.onNativeExpressAdLoad(ads)
            }
        }
    }

    fun loadFullScreenVideoAd(slot: AdSlot, listener: FullScreenVideoAdListener) {
        handler.post {
            if (!TTAdSdk.isStarted) {
                listener.onError(TTAdSdk.AD_ERROR_NOT_STARTED, "sdk is not started")
            } else {
                listener.onFullScreenVideoAdLoad(TTFullScreenVideoAd())
            }
        }
    }
}

/**
 * Reports show when its view is attached to a window, then closes after SPLASH_SHOW_MILLIS; a view
 * taken off the window before that closes nothing.
 */
class CSJSplashAd internal constructor(private val splashView: View) {
    private var listener: SplashAdListener? = null
    private val close = Runnable { listener?.onSplashAdClose(this, CLOSE_TYPE_COUNT_DOWN_OVER) }

    interface SplashAdListener {
        fun onSplashAdClose(splashAd: CSJSplashAd, closeType: Int)

        fun onSplashAdShow(splashAd: CSJSplashAd)

        fun onSplashAdClick(splashAd: CSJSplashAd)
    }

    init {
        splashView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                listener?.onSplashAdShow(this@CSJSplashAd)
                v.postDelayed(close, TTAdSdk.SPLASH_SHOW_MILLIS)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.removeCallbacks(close)
            }
        })
        splashView.setOnClickListener { listener?.onSplashAdClick(this) }
    }

    fun setSplashAdListener(listener: SplashAdListener) {
        this.listener = listener
    }

    fun getSplashView(): View = splashView

    companion object {
        const val CLOSE_TYPE_COUNT_DOWN_OVER = 2
    }
}

/**
 * An express (banner or feed) ad: render() hands over its view, and show is reported when that
 * view is attached to a window.
 */
class TTNativeExpressAd internal constructor(
    private val expressView: View,
    private val width: Float,
    private val height: Float
) {
    private var listener: ExpressAdInteractionListener? = null
    private var destroyed = false
    private val handler = Handler(Looper.getMainLooper())
    val mediationManager = MediationNativeManager()

    interface ExpressAdInteractionListener {
        fun onAdClicked(view: View?, type: Int)

        fun onAdShow(view: View?, type: Int)

        fun onRenderSuccess(view: View, width: Float, height: Float)

        fun onRenderFail(view: View?, msg: String?, code: Int)
    }

    init {
        expressView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                listener?.onAdShow(v, AD_TYPE_EXPRESS)
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
        expressView.setOnClickListener { listener?.onAdClicked(it, AD_TYPE_EXPRESS) }
    }

    /**
     * This stub's body is empty, so the callback is never called. In the SDK, this call links the
     * ad's dislike control to the callback, which then reports the reason the user picks.
     */
    fun setDislikeCallback(activity: Activity, callback: TTAdDislike.DislikeInteractionCallback) {}

    fun setExpressInteractionListener(listener: ExpressAdInteractionListener) {
        this.listener = listener
    }

    fun render() {
        handler.post {
            if (!destroyed) {
                listener?.onRenderSuccess(expressView, width, height)
            }
        }
    }

    fun destroy() {
        destroyed = true
        listener = null
        (expressView.parent as? ViewGroup)?.removeView(expressView)
    }

    companion object {
        const val AD_TYPE_EXPRESS = 1
    }
}

/**
 * Shows over the activity for SPLASH_SHOW_MILLIS, then closes by itself.
 */
class TTFullScreenVideoAd internal constructor() {
    private var listener: FullScreenVideoAdInteractionListener? = null

    interface FullScreenVideoAdInteractionListener {
        fun onAdShow()

        fun onAdClose()
    }

    fun setFullScreenVideoAdInteractionListener(listener: FullScreenVideoAdInteractionListener) {
        this.listener = listener
    }

    fun showFullScreenVideoAd(activity: Activity) {
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(placeholder(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        dialog.setOnDismissListener { listener?.onAdClose() }
        dialog.show()
        listener?.onAdShow()
        Handler(Looper.getMainLooper()).postDelayed({ dialog.dismiss() }, TTAdSdk.SPLASH_SHOW_MILLIS)
    }
}

/**
 * The blank ad: a grey block of the given size in pixels that reads "广告".
 */
private fun placeholder(context: Context, width: Int, height: Int): View = TextView(context).apply {
    text = "广告"
    gravity = Gravity.CENTER
    setTextColor(Color.DKGRAY)
    setBackgroundColor(Color.LTGRAY)
    layoutParams = ViewGroup.LayoutParams(width, height)
}
