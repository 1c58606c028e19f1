/*
 * Reaches onboarding as a first run with consent given and checks both ways out. Three taps on
 * next walk through pages 0, 1 and 2 and then leave, and skip leaves at once. Either way, the
 * first run is saved as done and MainActivity is asked for.
 */
package com.quaranor.app

import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.quaranor.handclapping.R
import com.quaranor.util.SoundManagerUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 3: the three onboarding pages on the first run. */
class OnboardingActivityTest : AppTestBase() {

    @Test
    fun nextPagesOnAndOnTheLastPageSavesTheFirstRunAndOpensMain() {
        consentGiven(firstRunDone = false)
        val onboarding = launchToNext() as OnboardingActivity
        val pager = onboarding.view<ViewPager2>(R.id.view_pager)
        val next = onboarding.view<View>(R.id.tv_next)

        next.performClick()
        assertEquals(1, pager.currentItem)
        next.performClick()
        assertEquals(2, pager.currentItem)
        // On the last page, index 2, the third tap does not move the pager; it finishes onboarding
        // and opens main.
        next.performClick()

        assertTrue(SoundManagerUtils.getFirstApp(app))
        assertTrue(onboarding.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        assertEquals(3, pager.adapter!!.itemCount)
        // Ads are on by default (the base resets ServerManager.isShowAd to true), so one view sits
        // in the ad container.
        assertEquals(1, onboarding.view<ViewGroup>(R.id.ad_content_layout).childCount)
    }

    @Test
    fun skipSavesTheFirstRunAndOpensMain() {
        consentGiven(firstRunDone = false)
        val onboarding = launchToNext()

        onboarding.view<View>(R.id.tv_skip).performClick()

        assertTrue(SoundManagerUtils.getFirstApp(app))
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
    }
}
