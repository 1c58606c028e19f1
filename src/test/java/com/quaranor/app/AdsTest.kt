/*
 * Checks the ads end to end under Robolectric: the splash on the launcher, banners in four screen
 * containers, and no ad when the server flag is off. It also checks the hot splash, both as a
 * dialog on return to the foreground and as its own activity. A container child count of 1 shows
 * an ad view was added; 0 shows none was added.
 */
package com.quaranor.app

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.quaranor.app.ad.TTHotSplashAdvDialog
import com.quaranor.app.main.fragment.HomeFragment
import com.quaranor.app.main.fragment.RecordSoundFragment
import com.quaranor.app.main.fragment.SetFragment
import com.quaranor.handclapping.R
import com.quaranor.util.ServerManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 12: the ads through EasyAdv, the app's engines and the ad SDK stand-in. */
class AdsTest : AppTestBase() {

    @Test
    fun theSplashShowsInItsContainerAndLeadsToOnboardingWhenItCloses() {
        // With firstRunDone false, the launcher goes to onboarding once the splash ends; the
        // ads-off test sets it true and gets MainActivity instead.
        consentGiven(firstRunDone = false)
        val launcher = launch()
        idle(2000 + 100)

        assertEquals(1, launcher.view<ViewGroup>(R.id.splash_container).childCount)
        assertEquals(1, launcher.view<ViewGroup>(R.id.ad_content_layout).childCount)
        // Nothing may start while the splash is still showing.
        assertNull(shadowOf(launcher).peekNextStartedActivity())

        idle(3000)
        assertEquals(OnboardingActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        // A splash that loaded does not time out afterwards.
        idle(10_000)
        assertNull(shadowOf(launcher).peekNextStartedActivity())
    }

    @Test
    fun bannersLandInTheHomeSoundSettingsAndDetailContainers() {
        val main = openMain()

        val home = main.tab<HomeFragment>(R.id.menu_security_layout)
        val sound = main.tab<RecordSoundFragment>(R.id.menu_sound_layout)
        val settings = main.tab<SetFragment>(R.id.menu_set_layout)
        // Back to the home tab, so that its cv_beat_hand card can be clicked to open the detail
        // screen.
        main.tab<HomeFragment>(R.id.menu_security_layout)
        home.findViewById<View>(R.id.cv_beat_hand).performClick()
        val detail = next(main)

        assertEquals(1, home.findViewById<ViewGroup>(R.id.ad_content_bottom_layout).childCount)
        assertEquals(1, sound.findViewById<ViewGroup>(R.id.ad_content_layout).childCount)
        assertEquals(1, settings.findViewById<ViewGroup>(R.id.ad_content_layout).childCount)
        assertEquals(1, detail.view<ViewGroup>(R.id.ad_content_layout).childCount)
    }

    @Test
    fun withAdsOffNoAdIsAskedFor() {
        consentGiven(firstRunDone = true)
        // Set before launch, so the launcher already sees ads as off.
        ServerManager.isShowAd = false
        val launcher = launch()
        idle(2000)
        val main = next(launcher) as MainActivity

        val settings = main.tab<SetFragment>(R.id.menu_set_layout)

        assertEquals(0, launcher.view<ViewGroup>(R.id.splash_container).childCount)
        assertEquals(0, settings.findViewById<ViewGroup>(R.id.ad_content_layout).childCount)
    }

    @Test
    fun comingBackToTheForegroundShowsTheHotSplashWhichLeadsToMain() {
        val main = openMain()
        val controller = controllerOf(main)

        // When main is the only started activity, stopping it empties the set kept by EasyAdv's
        // foreground watcher. The restart then counts as a return from the background, and the
        // strategy is asked to show the hot splash.
        controller.pause().stop()
        controller.restart().resume()
        val dialog = latestDialog()!!
        assertTrue(dialog is TTHotSplashAdvDialog)
        idle(100)
        assertEquals(1, dialog.findViewById<ViewGroup>(R.id.splash_container).childCount)

        idle(3000)
        assertFalse(dialog.isShowing)
        val toMain = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        // CLEAR_TOP with SINGLE_TOP brings back the MainActivity already in the task instead of
        // stacking a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, toMain.flags)
    }

    @Test
    fun backOnTheHotSplashDialogTellsItsCallerOnce() {
        val main = openMain()
        var dismissed = 0
        // Built directly with two callbacks; only the second is counted here.
        val dialog = TTHotSplashAdvDialog(main, {}, { dismissed++ })
        dialog.show()

        dialog.onBackPressed()
        idle()

        assertFalse(dialog.isShowing)
        assertEquals(1, dismissed)
    }

    @Test
    fun hotSplashActivityShowsASplashAndReturnsToMain() {
        consentGiven(firstRunDone = true)
        // setup() takes the activity through create, start and resume, so its splash request runs
        // without the launcher.
        val hotSplash = Robolectric.buildActivity(HotSplashActivity::class.java).setup().get()
        idle(100)

        assertEquals(1, hotSplash.view<ViewGroup>(R.id.splash_container).childCount)
        idle(3000)
        assertTrue(hotSplash.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(hotSplash).nextStartedActivity.component!!.className)
    }
}
