/*
 * Launches whichever activity the manifest marks as the launcher. It then prints the visible texts
 * of that activity's window and of any dialog still showing, to show the start screen without a
 * device.
 */
package com.quaranor.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app under Robolectric as the launcher does, and prints what the screen shows.
 * Run with: mvn -B -ntp test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // The launch intent goes to the activity so that getIntent() returns what a launcher start
        // would give.
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        // Runs what start-up posted to the main looper, so the printed screen is the settled one.
        shadowOf(Looper.getMainLooper()).idle()

        println("== ${app.javaClass.simpleName} started ${activity.javaClass.simpleName}")
        printTexts(activity.window.decorView)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("== dialog ${dialog.javaClass.simpleName}")
            printTexts(dialog.window!!.decorView)
        }
    }

    private fun printTexts(view: View) {
        // A hidden view stops the walk, so nothing under an invisible or gone group is printed.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
