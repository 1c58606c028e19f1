/*
 * Opens main as a later run with consent given and checks what it does at start and when tapped.
 * Covered are the bottom menu's tab switching, the two-press Back exit, the defaults and
 * notification channel saved at start, and the restart of a saved clap mode. The rating tests take
 * latestDialog right after launch, because main shows the rating dialog at start.
 */
package com.quaranor.app

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quaranor.app.main.entity.FindMobileBean
import com.quaranor.app.main.service.ClapDetectionService
import com.quaranor.handclapping.R
import com.quaranor.app.widget.XMViewPager
import com.quaranor.util.SoundManagerUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 4 and 5: the main screen's tabs, Back, and its start-up duties. */
class MainActivityTest : AppTestBase() {

    @Test
    fun choosingATabSwitchesThePageTheIconsAndTheColours() {
        val main = openMain()

        val menu = main.view<View>(R.id.included_layout_root)

        // The sound item selects pager page 1; its icon and text switch to the checked drawable
        // and colour while the security item returns to normal.
        menu.findViewById<View>(R.id.menu_sound_layout).performClick()

        assertEquals(1, main.view<XMViewPager>(R.id.vp_content).currentItem)
        // createdFromResId tells which drawable resource the shadow built the image from.
        assertEquals(R.drawable.ic_tab2_check, shadowOf(menu.findViewById<ImageView>(R.id.iv_sound).drawable).createdFromResId)
        assertEquals(R.drawable.ic_tab1, shadowOf(menu.findViewById<ImageView>(R.id.iv_security).drawable).createdFromResId)
        assertEquals(main.getColor(R.color.menu_check_color), menu.findViewById<TextView>(R.id.tv_sound).currentTextColor)
        assertEquals(main.getColor(R.color.menu_normal_color), menu.findViewById<TextView>(R.id.tv_security).currentTextColor)
    }

    @Test
    fun backOnceToastsAndASecondBackLeaves() {
        val main = openMain()

        // No time is advanced between the two presses: the first only toasts, the second finishes
        // main.
        main.onBackPressed()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)

        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theFirstStartSavesTheDefaultsAndStartsNoService() {
        val main = openMain()

        // Start-up defaults are clap 0.6, whistle 0.5 and clap mode saved disabled; the channel is
        // created even though no service starts.
        assertEquals(0.6f, SoundManagerUtils.getClapSensitivity(main))
        assertEquals(0.5f, SoundManagerUtils.getWhistleSensitivity(main))
        assertEquals(FindMobileBean(1, "拍手", false), SoundManagerUtils.getMobileRecord(main))
        val notifications = main.getSystemService(NotificationManager::class.java)
        assertNotNull(notifications.getNotificationChannel(ClapDetectionService.CHANNEL_ID))
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun aSavedClapModeStartsClapDetectionServiceAgain() {
        // Saved as enabled before launch, so main finds it at start and asks for the service
        // itself, without a click.
        SoundManagerUtils.saveMobileRecord(app, FindMobileBean(1, "拍手", true))

        openMain()

        assertEquals(ClapDetectionService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertTrue(ClapDetectionService.isStart)
    }

    @Test
    fun twoStarsOpenTheEmailDialog() {
        val main = openMain()
        val rating = latestDialog()!!

        // Two stars then set-up close the rating dialog, show a dialog with the dissatisfied text
        // and start no activity.
        rating.findViewById<View>(R.id.star2).performClick()
        rating.findViewById<View>(R.id.tv_set_up).performClick()

        assertFalse(rating.isShowing)
        assertTrue(texts(latestDialog()!!.window!!.decorView).contains(main.getString(R.string.dialog_dissatisfied)))
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun fiveStarsOpenTheVivoStorePageOnce() {
        val main = openMain()
        val rating = latestDialog()!!

        rating.findViewById<View>(R.id.star5).performClick()
        rating.findViewById<View>(R.id.tv_set_up).performClick()

        // Five stars start an ACTION_VIEW market intent limited to one store package and save the
        // comment state as true.
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=com.quaranor.handclapping"), store.data)
        assertEquals("com.bbk.appstore", store.`package`)
        assertTrue(SoundManagerUtils.getMainCommentState(main))
    }
}
