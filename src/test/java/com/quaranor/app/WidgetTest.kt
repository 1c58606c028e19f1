/*
 * Tests the menu widgets under Robolectric. Tapping a ScrollMenuView item turns its label black,
 * and after the test base's idle(100) the label is dark grey again. A MenuItemView keeps the white
 * label colour it is given, and showRedPoint makes a red dot visible.
 */
package com.quaranor.app

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quaranor.app.widget.MenuItem
import com.quaranor.app.widget.MenuItemView
import com.quaranor.app.widget.ScrollMenuView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** The menu widgets: a tapped item lights up, set colours show, and so does the red dot. */
class WidgetTest : AppTestBase() {
    /**
     * The tests find the label by its position as the item's second child, so reordering
     * MenuItemView's children breaks them.
     */
    private val MenuItemView.label get() = getChildAt(1) as TextView

    @Test
    fun aTappedMenuItemLightsUpForAMoment() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val menu = ScrollMenuView(activity)
        activity.setContentView(menu)
        menu.addMenus(listOf(MenuItem(1, "声音")))
        // The items sit inside the menu's first child, not in the menu itself, so the lookup goes
        // one level down.
        val item = (menu.getChildAt(0) as ViewGroup).getChildAt(0) as MenuItemView

        item.performClick()
        assertEquals(Color.BLACK, item.label.currentTextColor)
        idle(100)
        assertEquals(Color.DKGRAY, item.label.currentTextColor)
    }

    @Test
    fun whiteLabelsAndTheRedDotShow() {
        val item = MenuItemView(app)

        item.setTextColor(Color.WHITE, Color.WHITE)
        item.showRedPoint()

        assertEquals(Color.WHITE, item.label.currentTextColor)
        // The dot is found by position too: it is the second child of the item's first child, and
        // its background must be a plain ColorDrawable for the cast below to work.
        val dot = (item.getChildAt(0) as ViewGroup).getChildAt(1)
        assertEquals(View.VISIBLE, dot.visibility)
        assertEquals(Color.RED, (dot.background as ColorDrawable).color)
    }
}
