/*
 * Holds the app's ad settings: a global on/off flag, one shared AppAdConfig whose rate and unit-ID
 * fields feed the getters below, and built-in fallback IDs. Each show check draws a new random
 * number on every read, so two reads in a row can disagree. Each unit-ID getter returns the debug
 * constant when SERVER is DEV. In RELEASE it returns the ID from appAdConfig when that is
 * non-empty, and the built-in release constant otherwise. Because appAdConfig is a single instance
 * that is read on every call, later changes to its fields are seen by all later getter reads.
 */
package com.quaranor.util

import android.text.TextUtils
import com.quaranor.app.ad.AppAdConfig

object ServerManager {

    private const val DEV= "debug"

    /**
     * SERVER is fixed in code, not chosen at runtime. Setting it to DEV makes every unit-ID getter
     * return its debug constant and ignore appAdConfig entirely.
     */
    private val SERVER = ServerType.RELEASE

    enum class ServerType {
        DEV,
        RELEASE
    }


    const val PRIVACY_URL = "https://docs.example/privacy"

    const val SERVICE_AGREEMENT_URL = "https://docs.example/service-agreement"

    /**
     * 是否开启广告
     */
    var isShowAd = true

    /**
     * Getters read this object's fields at the moment of each call and never copy them, so a
     * getter called before the fields are set returns the fallbacks.
     */
    val appAdConfig = AppAdConfig()

    /**
     * Banner广告的概率
     */
    val isShowBanner: Boolean get() {
        // A null rate counts as 0, and calculationProbability(0) is always false, so the banner
        // stays hidden until bannerRate is set.
        return calculationProbability(appAdConfig.bannerRate ?: 0)
    }

    /**
     * 插屏广告的概率
     */
    val isShowInsertAd: Boolean get() {
        return calculationProbability(appAdConfig.interstitialAdRate ?: 0)
    }

    /**
     * 开屏广告的概率
     */
    val isShowOpenAd: Boolean get() {
        return calculationProbability(appAdConfig.openRate ?: 0)
    }

    /**
     * 奖励广告的概率
     */
    fun isShowRewardAd(): Boolean {
        return calculationProbability(appAdConfig.rewardAdRate ?: 0)
    }

    /**
     * 计算最终结果
     */
    private fun calculationProbability(rate: Int): Boolean {
        // The draw is a uniform integer from 1 to 100 inclusive. For example, with rate 30 the
        // result is true when the draw is 1 to 30, which is about 30% of calls. A rate of 0 or
        // less is never true, and a rate of 100 or more is always true.
        return (1..100).random() <= rate
    }

    /**
     * 普通Banner
     */
    private const val AD_BANNER_UNIT_ID_DEBUG = "YOUR_AD_BANNER_UNIT_ID_DEBUG"

    private const val AD_BANNER_UNIT_ID_RELEASE = "YOUR_AD_BANNER_UNIT_ID_RELEASE"

    val adBannerUnitId: String get() {
        // TextUtils.isEmpty is true for both null and "", so a missing or blank configured ID
        // falls back to the release constant. The trailing ?: "" is only reached after a non-empty
        // check, so it only satisfies the nullable type.
        return when (SERVER) {
            ServerType.DEV -> AD_BANNER_UNIT_ID_DEBUG
            ServerType.RELEASE ->
                if (TextUtils.isEmpty(appAdConfig.bannerAdID)) AD_BANNER_UNIT_ID_RELEASE else
                    appAdConfig.bannerAdID ?: ""
        }
    }

    /**
     * 50高度的Banner
     */
    private const val AD_BANNER_HEIGHT50_UNIT_ID_DEBUG = "YOUR_AD_BANNER_HEIGHT50_UNIT_ID_DEBUG"

    private const val AD_BANNER_HEIGHT50_UNIT_ID_RELEASE = "YOUR_AD_BANNER_HEIGHT50_UNIT_ID_RELEASE"

    val adBannerHeight50UnitId: String get() {
        return when (SERVER) {
            ServerType.DEV -> AD_BANNER_HEIGHT50_UNIT_ID_DEBUG
            ServerType.RELEASE -> if (TextUtils.isEmpty(appAdConfig.banner50AdID)) AD_BANNER_HEIGHT50_UNIT_ID_RELEASE else appAdConfig.banner50AdID ?: ""
        }
    }

    /**
     * 75高度的Banner
     */
    private const val AD_BANNER_HEIGHT75_UNIT_ID_DEBUG = "YOUR_AD_BANNER_HEIGHT75_UNIT_ID_DEBUG"

    private const val AD_BANNER_HEIGHT75_UNIT_ID_RELEASE = "YOUR_AD_BANNER_HEIGHT75_UNIT_ID_RELEASE"

    fun getAdBannerHeight75UnitId(): String {
        return when (SERVER) {
            ServerType.DEV -> AD_BANNER_HEIGHT75_UNIT_ID_DEBUG
            ServerType.RELEASE -> if (TextUtils.isEmpty(appAdConfig.banner75AdID)) AD_BANNER_HEIGHT75_UNIT_ID_RELEASE else appAdConfig.banner75AdID ?: ""
        }
    }

    /**
     * 插页全屏广告
     */
    private const val AD_INTERSTITIAL_UNIT_ID_DEBUG = "YOUR_AD_INTERSTITIAL_UNIT_ID_DEBUG"

    private const val AD_INTERSTITIAL_UNIT_ID_RELEASE = "YOUR_AD_INTERSTITIAL_UNIT_ID_RELEASE"

    val adInterstitialUnitId: String get() {
        return when (SERVER) {
            ServerType.DEV -> AD_INTERSTITIAL_UNIT_ID_DEBUG
            ServerType.RELEASE -> if (TextUtils.isEmpty(appAdConfig.interstitialAdID)) AD_INTERSTITIAL_UNIT_ID_RELEASE else appAdConfig.interstitialAdID ?: ""
        }
    }

    /**
     * 开屏广告
     */
    private const val AD_OPEN_UNIT_ID_DEBUG = "YOUR_AD_OPEN_UNIT_ID_DEBUG"

    private const val AD_OPEN_UNIT_ID_RELEASE = "YOUR_AD_OPEN_UNIT_ID_RELEASE"

    val adOpenUnitId: String get() {
        return when (SERVER) {
            ServerType.DEV -> AD_OPEN_UNIT_ID_DEBUG
            ServerType.RELEASE -> if (TextUtils.isEmpty(appAdConfig.appOpenAdID)) AD_OPEN_UNIT_ID_RELEASE else appAdConfig.appOpenAdID ?: ""
        }
    }

    /**
     * 激励视频广告
     */
    private const val AD_REWARD_UNIT_ID_DEBUG = "YOUR_AD_REWARD_UNIT_ID_DEBUG"

    private const val AD_REWARD_UNIT_ID_RELEASE = "YOUR_AD_REWARD_UNIT_ID_RELEASE"

    fun getAdRewardUnitId(): String {
        return when (SERVER) {
            ServerType.DEV -> AD_REWARD_UNIT_ID_DEBUG
            ServerType.RELEASE -> if (TextUtils.isEmpty(appAdConfig.rewardVideoAdID)) AD_REWARD_UNIT_ID_RELEASE else appAdConfig.rewardVideoAdID ?: ""
        }
    }

    /**
     * feed
     */
    private const val AD_FEED_UNIT_ID_DEBUG = "YOUR_AD_FEED_UNIT_ID_DEBUG"

    private const val AD_FEED_UNIT_ID_RELEASE = "YOUR_AD_FEED_UNIT_ID_RELEASE"

    val adFeedUnitId: String get() {
        return when (SERVER) {
            ServerType.DEV -> AD_FEED_UNIT_ID_DEBUG
            ServerType.RELEASE -> if (TextUtils.isEmpty(appAdConfig.feedAdID)) AD_FEED_UNIT_ID_RELEASE else appAdConfig.feedAdID ?: ""
        }
    }

    /**
     * app id
     */
    private const val AD_APP_ID_DEBUG = "YOUR_AD_APP_ID_DEBUG"

    private const val AD_APP_ID_RELEASE = "YOUR_AD_APP_ID_RELEASE"

    /**
     * The app ID uses the same fallback rule as the unit IDs, with a null or empty appAdID giving
     * AD_APP_ID_RELEASE.
     */
    fun getAppId(): String {
        return when (SERVER) {
            ServerType.DEV -> AD_APP_ID_DEBUG
            ServerType.RELEASE -> if (TextUtils.isEmpty(appAdConfig.appAdID)) AD_APP_ID_RELEASE else appAdConfig.appAdID ?: ""
        }
    }
}
