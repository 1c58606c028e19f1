/*
 * Launches the launcher screen under different saved states. Without consent it shows
 * PrivacyDialog, whose buttons and links are tapped directly. With consent, the remote-config
 * source is pointed at a temporary JSON file through a system property. After the launcher's 2 s
 * wait, the tests check what ServerManager and AppAdConfigUtils hold and which screen is asked for
 * next.
 */
package com.quaranor.app

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.huawei.agconnect.remoteconfig.AGConnectConfig
import com.quaranor.app.ad.AppAdConfig
import com.quaranor.app.widget.PrivacyDialog
import com.quaranor.handclapping.R
import com.quaranor.util.AppAdConfigUtils
import com.quaranor.util.ServerManager
import com.quaranor.util.SoundManagerUtils
import com.teltevia.easyadv.EasyAdv
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Jobs 1 and 2: the privacy consent on the first start, and the remote config at launch. */
class LauncherActivityTest : AppTestBase() {

    @After
    fun clearRemoteConfig() {
        // The property is JVM-wide; clearing it keeps one test's config file from being read by
        // the next launch.
        System.clearProperty(AGConnectConfig.SOURCE_PROPERTY)
    }

    @Test
    fun firstStartShowsThePrivacyDialogAndRefusingClosesTheApp() {
        val launcher = launch()
        val dialog = latestDialog() as PrivacyDialog

        // Cancel finishes the launcher and leaves the privacy status false.
        dialog.findViewById<View>(R.id.privacy_cancel)!!.performClick()

        assertTrue(launcher.isFinishing)
        assertFalse(SoundManagerUtils.getPrivacyStatus(app))
    }

    @Test
    fun agreeSavesConsentStartsTheSdksAndGoesOn() {
        val launcher = launch()

        latestDialog()!!.findViewById<View>(R.id.privacy_confirm)!!.performClick()
        // Covers the wait, the splash and a margin; the first run is not done, so onboarding comes
        // next.
        idle(LAUNCH_MILLIS)

        assertTrue(SoundManagerUtils.getPrivacyStatus(app))
        assertTrue(EasyAdv.isInitSdkSuccess())
        assertEquals(OnboardingActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
    }

    @Test
    fun theDialogLinksOpenTheServiceTermsAndThePrivacyPolicy() {
        val launcher = launch()
        val links = latestDialog()!!.findViewById<TextView>(R.id.privacy_content_function_id)
        // The dialog text carries ClickableSpans: span 0 opens the terms screen and span 1 the
        // policy screen, each started from the launcher and built by next.
        val spans = (links.text as Spanned).getSpans(0, links.text.length, ClickableSpan::class.java)

        spans[0].onClick(links)
        val terms = next(launcher)
        spans[1].onClick(links)
        val policy = next(launcher)

        assertTermsAndPolicy(terms, policy, "https://docs.example/doc/privacy")
    }

    @Test
    fun aReviewVersionConfigIsSavedAndTurnsTheAdsOff() {
        val config = File.createTempFile("remote-config", ".json")
        config.writeText("""{"AdConfig": {"vivoReviewVersion": "1.0.5.vivo", "bannerAdID": "remote-banner"}}""")
        System.setProperty(AGConnectConfig.SOURCE_PROPERTY, config.path)
        consentGiven(firstRunDone = true)

        val launcher = launch()
        // Only the 2 s wait is needed here, since with ads off no splash is shown.
        idle(2000)

        assertFalse(ServerManager.isShowAd)
        assertEquals("1.0.5.vivo", AppAdConfigUtils.getAppAdConfig(app).vivoReviewVersion)
        assertEquals("remote-banner", ServerManager.adBannerUnitId)
        // With ads off, both ad containers stay empty, and since the first run is done main
        // follows directly.
        assertEquals(0, launcher.view<ViewGroup>(R.id.splash_container).childCount)
        assertEquals(0, launcher.view<ViewGroup>(R.id.ad_content_layout).childCount)
        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFailedFetchGoesOnWithTheSavedConfig() {
        consentGiven(firstRunDone = false)
        // Saved before launch so the fallback values can be seen; no source property is set for
        // this launch.
        AppAdConfigUtils.saveAppAdConfig(app, AppAdConfig(openRate = 0, bannerAdID = "saved-banner"))

        val launcher = launch()
        idle(2000)

        assertTrue(ServerManager.isShowAd)
        assertEquals("saved-banner", ServerManager.adBannerUnitId)
        // An open rate of 0 asks for no splash, so the next screen follows the 2 s wait at once.
        assertEquals(OnboardingActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
    }

    @Test
    fun anEmptyOrUnparsableAdConfigGoesOnWithTheSavedConfig() {
        consentGiven(firstRunDone = false)
        AppAdConfigUtils.saveAppAdConfig(app, AppAdConfig(openRate = 0, bannerAdID = "saved-banner"))
        // "{}" has no AdConfig, and the second gives AdConfig as a string rather than an object;
        // both leave the saved banner in use.
        for (json in listOf("{}", """{"AdConfig": "[1, 2]"}""")) {
            val config = File.createTempFile("remote-config", ".json")
            config.writeText(json)
            System.setProperty(AGConnectConfig.SOURCE_PROPERTY, config.path)

            val launcher = launch()
            idle(2000)

            assertEquals("saved-banner", ServerManager.adBannerUnitId)
            assertEquals(OnboardingActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun onlyTheChannelOfTheVersionNameDecidesTheReviewVersion() {
        // The version name's suffix picks the field compared: "1.0.5.vivo" equals
        // huaweiReviewVersion but not vivoReviewVersion, so false; "1.0.4.vivo" equals
        // vivoReviewVersion, so true. A default config or a null name gives false.
        val config = AppAdConfig(vivoReviewVersion = "1.0.4.vivo", huaweiReviewVersion = "1.0.5.vivo")

        assertFalse(config.isReviewVersion("1.0.5.vivo"))
        assertTrue(config.isReviewVersion("1.0.4.vivo"))
        assertFalse(AppAdConfig().isReviewVersion("1.0.5.vivo"))
        assertFalse(config.isReviewVersion(null))
    }
}
