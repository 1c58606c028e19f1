/*
 * Holds ad settings read by the rest of the app: launch times, show percentages per ad format, ad
 * unit IDs and, for each app store, a review version name. copy(item) overwrites this instance
 * field by field, so code holding a reference to it sees the new values without swapping objects.
 * isReviewVersion picks a store by the suffix after the last dot of a version name and matches the
 * whole name against that store's review version.
 */
package com.quaranor.app.ad

import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed when the code is shrunk.
 */
@Keep
data class AppAdConfig(
    /**
     * 冷启动时间
     */
    var coldStartTime: Int? = 10,

    /**
     * 热启动时间
     */
    var hotStartTime: Int? = 6,

    /**
     * 开屏概率（0-100）
     */
    var openRate: Int? = 100,

    /**
     * banner广告概率（0-100）
     */
    var bannerRate: Int? = 100,

    /**
     * 插屏广告概率（0-100）
     */
    var interstitialAdRate: Int? = 100,

    /**
     * 奖励类广告概率（0-100）
     */
    var rewardAdRate: Int? = 100,


    /**
     * 应用id
     */
    var appAdID: String? = "",

    /**
     * 开屏广告id
     */
    var appOpenAdID: String? = "",

    /**
     * 插屏广告id
     */
    var interstitialAdID: String? = "",

    /**
     * 激励视频广告id
     */
    var rewardVideoAdID: String? = "",

    /**
     * banner广告id
     */
    var bannerAdID: String? = "",

    /**
     * banner50广告id
     */
    var banner50AdID: String? = "",

    /**
     * banner75广告id
     */
    var banner75AdID: String? = "",

    /**
     * 信息流广告id
     */
    var feedAdID: String? = "",

    /**
     * 小米版审核版本
     */
    var xmReviewVersion: String? = null,

    /**
     * 华为版审核版本
     */
    var huaweiReviewVersion: String? = null,

    /**
     * 应用宝审核版本
     */
    var yybReviewVersion: String? = null,
    /**
     * oppo审核版本
     */
    var oppoReviewVersion: String? = null,

    /**
     * vivo审核版本
     */
    var vivoReviewVersion: String? = null,

    /**
     * honor审核版本
     */
    var honorReviewVersion: String? = null,

    /**
     * baidu审核版本
     */
    var baiduReviewVersion: String? = null,

    /**
     * 三百六十审核版本
     */
    var threeHundredSixtyReviewVersion: String? = null,

    /**
     * lenovo审核版本
     */
    var lenovoReviewVersion: String? = null
) {
    /**
     * Overload of the generated copy: it returns nothing and mutates this instance, while copy()
     * with named arguments still builds a new object. Nulls in item are copied as nulls, so the
     * constructor defaults do not apply here.
     */
    fun copy(item: AppAdConfig) {
        coldStartTime = item.coldStartTime
        hotStartTime = item.hotStartTime
        openRate = item.openRate
        bannerRate = item.bannerRate
        interstitialAdRate = item.interstitialAdRate
        rewardAdRate = item.rewardAdRate

        appAdID = item.appAdID
        appOpenAdID = item.appOpenAdID
        interstitialAdID = item.interstitialAdID
        rewardVideoAdID = item.rewardVideoAdID
        bannerAdID = item.bannerAdID
        banner50AdID = item.banner50AdID
        banner75AdID = item.banner75AdID
        feedAdID = item.feedAdID

        xmReviewVersion = item.xmReviewVersion
        huaweiReviewVersion = item.huaweiReviewVersion
        yybReviewVersion = item.yybReviewVersion
        oppoReviewVersion = item.oppoReviewVersion
        vivoReviewVersion = item.vivoReviewVersion
        honorReviewVersion = item.honorReviewVersion
        baiduReviewVersion = item.baiduReviewVersion
        threeHundredSixtyReviewVersion = item.threeHundredSixtyReviewVersion
        lenovoReviewVersion = item.lenovoReviewVersion
    }

    fun isReviewVersion(versionName: String?): Boolean {
        // A null name matches no branch and ends at false; a name without a dot yields the whole
        // string, so "vivo" selects the vivo branch.
        when (versionName?.substringAfterLast(".")) {
            "xiaomi" -> return versionName == xmReviewVersion.orEmpty()
            "huawei" -> return versionName == huaweiReviewVersion.orEmpty()
            "yyb" -> return versionName == yybReviewVersion.orEmpty()
            "oppo" -> return versionName == oppoReviewVersion.orEmpty()
            "vivo" -> return versionName == vivoReviewVersion.orEmpty()
            "honor" -> return versionName == honorReviewVersion.orEmpty()
            "baidu" -> return versionName == baiduReviewVersion.orEmpty()
            "360" -> return versionName == threeHundredSixtyReviewVersion.orEmpty()
            "lenovo" -> return versionName == lenovoReviewVersion.orEmpty()
        }
        // Reached for a null name or an unlisted suffix.
        return false
    }
}
