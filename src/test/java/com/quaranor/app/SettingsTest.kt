/*
 * Opens the settings tab through tab<SetFragment>, which taps the menu item, idles 100 ms and
 * returns the fragment's view. The tests then tap its rows for share, terms and policy, and rate
 * us, and check what each one started or showed.
 */
package com.quaranor.app

import android.content.Intent
import android.view.View
import com.quaranor.app.main.fragment.SetFragment
import com.quaranor.handclapping.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 11: the settings tab. */
class SettingsTest : AppTestBase() {

    @Test
    fun shareOffersTheShareTextThroughAChooser() {
        val main = openMain()
        val settings = main.tab<SetFragment>(R.id.menu_set_layout)

        settings.findViewById<View>(R.id.share_layout).performClick()

        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The send intent travels as the chooser's EXTRA_INTENT; the class-taking
        // getParcelableExtra is the typed overload added in API 33.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        // Only the start and end of the trimmed text are checked, so the middle, such as a link,
        // may vary.
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!.trim()
        assertTrue(text.startsWith("下载") && text.endsWith("拍手找手机"))
    }

    @Test
    fun termsOfUseAndPrivacyPolicyOpenTheirScreens() {
        val main = openMain()
        val settings = main.tab<SetFragment>(R.id.menu_set_layout)

        settings.findViewById<View>(R.id.term_of_use_layout).performClick()
        val terms = next(main)
        settings.findViewById<View>(R.id.privacy_layout).performClick()
        val policy = next(main)

        assertTermsAndPolicy(terms, policy, "https://docs.example/doc/privacy-policy")
    }

    @Test
    fun rateUsOpensTheRatingDialog() {
        val main = openMain()
        val settings = main.tab<SetFragment>(R.id.menu_set_layout)
        // Main's start-up rating dialog is dismissed first; latestDialog ignores dialogs that are
        // not showing, so after the click it can only return the dialog that rate us opened.
        latestDialog()!!.dismiss()

        settings.findViewById<View>(R.id.rate_us_layout).performClick()

        val rating = latestDialog()!!
        assertTrue(texts(rating.window!!.decorView).contains(main.getString(R.string.score_content)))
    }
}
