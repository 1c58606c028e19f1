package com.teltevia.easyadv.config

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.teltevia.easyadv.BannerAdvListener
import com.teltevia.easyadv.CallbackType
import com.teltevia.easyadv.EasyAdv
import com.teltevia.easyadv.FeedAdvListener
import com.teltevia.easyadv.SplashAdvListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * What one ad request needs: the activity, the ad slot, the container the ad is shown in and its
 * size. The setters return the config itself so that a request reads as one chain.
 */
abstract class AdvConfig<T : AdvConfig<T>> {
    /**
     * Held weakly, so the config does not keep the activity alive. An engine may find the
     * reference cleared.
     */
    var activity: WeakReference<Activity>? = null
        private set
    var codeId: String = ""
        private set
    var container: ViewGroup? = null
        private set
    var width: Int = 0
        private set
    var height: Int = 0
        private set
    /**
     * Defaults to one ad per request.
     */
    var adCount: Int = 1
        private set

    /**
     * Set by the engine once it holds an ad; frees that ad when the owner of the request ends.
     */
    var release: (() -> Unit)? = null

    /**
     * Valid because each subclass passes itself as T, as in SplashAdvConfig :
     * AdvConfig<SplashAdvConfig>.
     */
    @Suppress("UNCHECKED_CAST")
    private fun self(): T = this as T

    fun setCodeId(codeId: String): T = self().also { this.codeId = codeId }

    /**
     * A null activity clears the reference.
     */
    fun setActivity(activity: Activity?): T = self().also { this.activity = activity?.let { WeakReference(it) } }

    fun setContainer(container: ViewGroup?): T = self().also { this.container = container }

    fun setWidth(width: Int): T = self().also { this.width = width }

    fun setHeight(height: Int): T = self().also { this.height = height }

    fun setAdCount(adCount: Int): T = self().also { this.adCount = adCount }

    /**
     * When the owner is destroyed the ad is released, its container emptied, and no more events
     * reach the request's listener.
     */
    fun lifecycle(owner: LifecycleOwner): T = self().also {
        // Each call adds another observer, and each one keeps this config until the owner is
        // destroyed.
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                release?.invoke()
                container?.removeAllViews()
                // Once cleared, the listener functions return early, so events that arrive late
                // are dropped.
                clearListener()
            }
        })
    }

    protected abstract fun clearListener()
}

class SplashAdvConfig : AdvConfig<SplashAdvConfig>() {
    var splashAdvListener: SplashAdvListener? = null
        private set
    var isHotSplash: Boolean = false
        private set
    /**
     * Set once an ad has loaded. The timeout checks it only once, after the full wait.
     */
    internal var isAdLoaded: Boolean = false
    private var scope: CoroutineScope? = null

    fun setSplashAdvListener(listener: SplashAdvListener?) = also { splashAdvListener = listener }

    fun isHotSplash(isHotSplash: Boolean) = also { this.isHotSplash = isHotSplash }

    /**
     * The scope in which the splash waits for its ad; without one it waits as long as the SDK
     * takes.
     */
    fun scope(scope: CoroutineScope) = also { this.scope = scope }

    fun showSplashAdv() {
        // The wait starts before the request goes out. If the scope is cancelled first, no timeout
        // is reported.
        scope?.launch {
            delay(EasyAdv.sdkBuilder.timeOutMillis)
            // A splash that loaded in time gets no TIME_OUT.
            if (!isAdLoaded) {
                listener(CallbackType.TIME_OUT)
            }
        }
        EasyAdv.showSplashAdv(this)
    }

    override fun clearListener() {
        splashAdvListener = null
    }
}

class BannerAdConfig : AdvConfig<BannerAdConfig>() {
    var bannerAdvListener: BannerAdvListener? = null
        private set

    fun setBannerAdvListener(listener: BannerAdvListener?) = also { bannerAdvListener = listener }

    fun showBannerAdv() = EasyAdv.showBannerAdv(this)

    override fun clearListener() {
        bannerAdvListener = null
    }
}

class FeedAdConfig : AdvConfig<FeedAdConfig>() {
    var feedAdvListener: FeedAdvListener? = null
        private set
    /**
     * Empty until set.
     */
    var userId: String = ""

    fun setFeedAdvListener(listener: FeedAdvListener?) = also { feedAdvListener = listener }

    fun showFeedAdv() = EasyAdv.showFeedAdv(this)

    override fun clearListener() {
        feedAdvListener = null
    }
}

class FullVideoAdConfig : AdvConfig<FullVideoAdConfig>() {
    fun showFullScreenVideoAdv() = EasyAdv.showFullScreenVideoAdv(this)

    /**
     * This config has no listener to clear.
     */
    override fun clearListener() {}
}

/**
 * Banner callback; params by type: ERROR (Int code, String message), AD_LOAD, AD_CLICK and
 * AD_SHOW (String codeId, TTNativeExpressAd?).
 */
fun listener(config: BannerAdConfig, listenerType: CallbackType, vararg params: Any?) {
    // No listener means the event is dropped; this is also the case after the lifecycle owner is
    // destroyed.
    val listener = config.bannerAdvListener ?: return
    when (listenerType) {
        // params must match the types listed above. A wrong type or a missing value throws.
        CallbackType.ERROR -> listener.onError(params[0] as Int, params[1] as String?)
        CallbackType.AD_LOAD -> listener.onBannerAdLoad(params[0] as String, params[1] as TTNativeExpressAd?)
        CallbackType.AD_CLICK -> listener.onAdClicked(params[0] as String, params[1] as TTNativeExpressAd?)
        CallbackType.AD_SHOW -> listener.onAdShow(params[0] as String, params[1] as TTNativeExpressAd?)
        else -> {}
    }
}

/**
 * Feed callback; params by type: ERROR (Int code, String message), AD_LOAD (String codeId, the
 * list of ads), AD_CLICK and AD_SHOW (String codeId, MediationAdEcpmInfo?).
 */
@Suppress("UNCHECKED_CAST")
fun listener(config: FeedAdConfig, listenerType: CallbackType, vararg params: Any?) {
    val listener = config.feedAdvListener ?: return
    when (listenerType) {
        CallbackType.ERROR -> listener.onError(params[0] as Int, params[1] as String?)
        // The element type is not checked here, only when the listener reads the list.
        CallbackType.AD_LOAD -> listener.onFeedAdLoad(params[0] as String, params[1] as MutableList<TTFeedAd>?)
        CallbackType.AD_CLICK -> listener.onFeedAdClick(params[0] as String, params[1] as MediationAdEcpmInfo?)
        CallbackType.AD_SHOW -> listener.onFeedAdShow(params[0] as String, params[1] as MediationAdEcpmInfo?)
        else -> {}
    }
}
