package ru.gardetra.sbis.design

import android.view.View
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import ru.gardetra.sbis.design.util.navigation.HideableNavComponentsView
import ru.gardetra.sbis.design.util.toastcompat.showToast
import ru.gardetra.sbis.design.view.OvalBadgeV2
import ru.gardetra.sbis.design.view.navigation.view.tabmenu.TabNavView

/** Library views of the design package that no screen of the app shows yet. */
@RunWith(RobolectricTestRunner::class)
class DesignLibraryTest {

    private val context = RuntimeEnvironment.getApplication()

    @Suppress("DEPRECATION")
    @Test
    fun `toast shows the message, and a fragment without context shows none`() {
        context.showToast("Смена открыта")
        assertEquals("Смена открыта", ShadowToast.getTextOfLatestToast())

        ShadowToast.reset()
        Fragment().showToast("Не показать")
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun `navigation components hide together unless pinned`() {
        val fab = TabNavView(context)
        val bottom = TabNavView(context)
        val both = HideableNavComponentsView(fab, bottom)

        both.hide(false)
        assertEquals(listOf(View.GONE, View.GONE), listOf(fab.visibility, bottom.visibility))

        both.show(false)
        both.pinned = true
        both.hide(true)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(fab.visibility, bottom.visibility))
    }

    @Suppress("DEPRECATION")
    @Test
    fun `oval badge shows a count from the minimum and hides below it`() {
        val badge = OvalBadgeV2(context)
        assertEquals(View.GONE, badge.visibility)

        badge.setBadgeCount(7)
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("7", badge.text.toString())

        badge.setBadgeCount(0)
        assertEquals(View.GONE, badge.visibility)
    }
}
