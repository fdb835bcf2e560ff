/*
 * Puts a link spinner into a Robolectric activity and gives it two menu items. The test then
 * clicks the spinner to open its popup and clicks the second row of that popup. It checks the text
 * the spinner shows, what the click callback received, and that the popup closed. The callback is
 * set before the row is clicked so that it can record the pick.
 */
package ru.gardetra.retail.common.view

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItemImpl
import ru.gardetra.retail.common.view.retail_spinner_view.view.RetailSpinnerLinkView

/** Library view of the retail common package that no screen of the app shows yet. */
@RunWith(RobolectricTestRunner::class)
class RetailSpinnerTest {

    @Test
    fun `link spinner shows the item picked in its menu and reports it`() {
        // The theme is set on the activity before the spinner is built with that activity as its
        // context.
        val activity = Robolectric.setupActivity(Activity::class.java).apply { setTheme(ru.gardetra.sbis.retail_app.R.style.AppTheme) }
        val spinner = RetailSpinnerLinkView(activity)
        activity.setContentView(spinner)
        val picked = mutableListOf<BaseRetailPopupMenuItem>()
        spinner.setSpinnerItemClick { picked += it }
        val second = BaseRetailPopupMenuItemImpl("Касса 2")
        spinner.setSpinnerItems(listOf(BaseRetailPopupMenuItemImpl("Касса 1"), second))

        spinner.performClick()
        // The popup opened by the click is taken as the latest popup window shown by the
        // application.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val list = popup.contentView as RecyclerView
        // The list is measured at 600 px wide with free height and laid out by hand, so that its
        // rows exist as children; child 1 is the second item.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 600, list.measuredHeight)
        list.getChildAt(1).performClick()

        assertEquals("Касса 2", spinner.selectedItemView.text.toString())
        // The callback fired once, with an item equal to the second one.
        assertEquals(listOf<BaseRetailPopupMenuItem>(second), picked)
        assertFalse(popup.isShowing)
    }
}
