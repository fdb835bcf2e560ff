/*
 * Builds each design-library view directly on the application context and drives it through its
 * public setters, checking visibility, texts, callbacks and resource values rather than any
 * screen. Tests share only the context. The toast test resets ShadowToast between its two checks,
 * so the second check sees only what the fragment call showed.
 */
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
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.facebook.drawee.view.SimpleDraweeView
import org.junit.Assert.assertTrue
import ru.gardetra.sbis.design.container.AcceptableHeader
import ru.gardetra.sbis.design.container.ClosableHeader
import ru.gardetra.sbis.design.container.TitleHeaderContent
import ru.gardetra.sbis.design.container.view.HeaderView
import ru.gardetra.sbis.design.stubview.DrawableImageStubContent
import ru.gardetra.sbis.design.stubview.ResourceImageStubContent
import ru.gardetra.sbis.design.stubview.old.StubView
import ru.gardetra.sbis.design.stubview.old.content.StubContent
import ru.gardetra.sbis.design.stubview.old.support.corrector.TabViewStubCorrector
import ru.gardetra.sbis.design.stubview.support.StubViewContentFactoryAdapter
import ru.gardetra.sbis.design.stubview.support.toCreateContent
import ru.gardetra.sbis.design.util.BottomSelectionIconsUtil
import ru.gardetra.sbis.design.util.OpinionRateOption
import ru.gardetra.sbis.design.view.NavigationCrumbsLayout
import ru.gardetra.sbis.design.view.TextListCrumbsLayout
import ru.gardetra.sbis.design.view.personlist.PersonListView
import ru.gardetra.sbis.design.view.personlist.PersonListViewManager
import ru.gardetra.sbis.design.view.personlist.model.PersonViewData

/** Library views of the design package that no screen of the app shows yet. */
@RunWith(RobolectricTestRunner::class)
class DesignLibraryTest {

    /**
     * The Robolectric application is a plain Context, not an activity, and every view below is
     * built on it.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Suppress("DEPRECATION")
    @Test
    fun `toast shows the message, and a fragment without context shows none`() {
        // Showing a toast from a Context records it in ShadowToast.
        context.showToast("Смена открыта")
        assertEquals("Смена открыта", ShadowToast.getTextOfLatestToast())

        // Recorded toasts are cleared here, so getLatestToast below reflects only the fragment
        // call.
        ShadowToast.reset()
        // A freshly created Fragment is not attached to any host.
        Fragment().showToast("Не показать")
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun `navigation components hide together unless pinned`() {
        val fab = TabNavView(context)
        val bottom = TabNavView(context)
        // The wrapper takes both views, so hide and show act on the pair.
        val both = HideableNavComponentsView(fab, bottom)

        // After hide, both views are GONE, not just INVISIBLE.
        both.hide(false)
        assertEquals(listOf(View.GONE, View.GONE), listOf(fab.visibility, bottom.visibility))

        // The views are shown again first, so the pinned check starts from visible views.
        both.show(false)
        both.pinned = true
        // While the pair is pinned, hide leaves both views VISIBLE.
        both.hide(true)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(fab.visibility, bottom.visibility))
    }

    @Suppress("DEPRECATION")
    @Test
    fun `oval badge shows a count from the minimum and hides below it`() {
        val badge = OvalBadgeV2(context)
        // A new badge starts hidden.
        assertEquals(View.GONE, badge.visibility)

        // A count of 7 shows the badge with the count as its text.
        badge.setBadgeCount(7)
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("7", badge.text.toString())

        // A count of 0 hides the badge again.
        badge.setBadgeCount(0)
        assertEquals(View.GONE, badge.visibility)
    }

    @Test
    fun `container header shows title, accept and close, and a later plain title drops the buttons`() {
        val calls = mutableListOf<String>()
        val header = HeaderView(context)
        // One object implements all three header interfaces, so a single content gives the header
        // a title and both buttons.
        header.setHeaderContent(object : TitleHeaderContent, AcceptableHeader, ClosableHeader {
            override fun title() = "Выбор кассы"
            override fun onAccept() { calls += "accept" }
            override fun onClose() { calls += "close" }
        })
        // These ids come from the container module's R class, not from this package's R.
        val title = header.findViewById<TextView>(ru.gardetra.sbis.design.container.R.id.header_title)!!
        val confirm = header.findViewById<View>(ru.gardetra.sbis.design.container.R.id.confirm_button)!!
        val close = header.findViewById<View>(ru.gardetra.sbis.design.container.R.id.close_button)!!
        assertEquals("Выбор кассы", title.text.toString())
        // Accept is clicked before close, and calls records them in that order.
        confirm.performClick()
        close.performClick()
        assertEquals(listOf("accept", "close"), calls)

        // The new content implements only the title interface, so the buttons found earlier turn
        // GONE while the same title view shows the new text.
        header.setHeaderContent(object : TitleHeaderContent { override fun title() = "Кассы" })
        assertEquals(listOf(View.GONE, View.GONE), listOf(confirm.visibility, close.visibility))
        assertEquals("Кассы", title.text.toString())
    }

    @Test
    fun `navigation crumbs show the last two sections and hide when there are none`() {
        val crumbs = NavigationCrumbsLayout(context)
        // With three sections, the crumb list shows the last two, Напитки and Соки, and drops
        // Каталог.
        crumbs.setSections(listOf("Каталог", "Напитки", "Соки"))
        val list = crumbs.findViewById<TextListCrumbsLayout>(R.id.crumbs_layout)!!
        assertEquals(listOf("Напитки", "Соки"), listOf(list.title1.text.toString(), list.title2.text.toString()))
        assertEquals(View.VISIBLE, list.visibility)

        // An empty section list hides the crumb list.
        crumbs.setSections(emptyList())
        assertEquals(View.GONE, list.visibility)
    }

    @Test
    fun `person stack shows the photos that fit the maximum and the rest as +N`() {
        // Views are created on demand and release does nothing, so the stack only ever takes fresh
        // views.
        val manager = object : PersonListViewManager() {
            override fun takePersonView() = SimpleDraweeView(context)
            override fun releasePersonView(view: SimpleDraweeView) = Unit
            override fun takeDiffView() = TextView(context)
            override fun releaseDiffView(view: TextView) = Unit
        }
        // Eight entries with empty photo strings and a total count of 8.
        manager.setData(List(8) { PersonViewData("") }, 8, 0)
        val stack = PersonListView(context)
        stack.setManager(manager)
        // The children are checked after measure, at an exact width of 1000 px with the height
        // left unspecified.
        stack.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        // Не больше пяти мест: четыре фото и плюшка за остальных.
        assertEquals(5, stack.childCount)
        assertEquals(4, (0 until 4).count { stack.getChildAt(it) is SimpleDraweeView })
        // Eight persons minus four photos leaves 4, hence the text +4 on the fifth child.
        assertEquals("+4", (stack.getChildAt(4) as TextView).text.toString())
    }

    @Test
    fun `option icons and colours follow the option`() {
        // The like option's text resource maps to its icon string.
        assertEquals(R.string.design_mobile_icon_like, BottomSelectionIconsUtil.getIconForOption(OpinionRateOption.LIKE.textRes))
        // A text resource that belongs to no option yields null.
        assertNull(BottomSelectionIconsUtil.getIconForOption(R.string.design_stubview_no_data))
        // Delete gets the error colour, while the camera option gets the blue text colour.
        assertEquals(R.color.text_color_error, BottomSelectionIconsUtil.getIconColorForOption(R.string.design_edit_photo_delete))
        assertEquals(R.color.blue_text_color, BottomSelectionIconsUtil.getIconColorForOption(R.string.design_edit_photo_camera))
    }

    @Suppress("DEPRECATION")
    @Test
    fun `stub content adapters carry text and icon between the two stub versions`() {
        // The legacy StubContent with a null icon becomes a resource-image content with the same
        // message and details; the factory is invoked with the context.
        val legacy = StubViewContentFactoryAdapter { StubContent(null, "Пусто", "Добавьте товар") }(context)
        assertEquals(ResourceImageStubContent(message = "Пусто", details = "Добавьте товар"), legacy)

        // The drawable is loaded once, and the same instance is expected inside the converted
        // content.
        val icon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_add)!!
        // In the other direction, a drawable content becomes the old StubContent, and the null
        // details stay null.
        val content = toCreateContent { DrawableImageStubContent(icon, "Нет продаж", null) }(context)
        assertEquals(StubContent(icon, "Нет продаж", null), content)
    }

    @Suppress("DEPRECATION")
    @Test
    fun `tab corrector leaves the stub its height without the tab bar on a phone`() {
        val stub = StubView(context)
        // The tab bar height is read from the stub module's dimension, so the expected value
        // follows the resources.
        val tabHeight = context.resources.getDimensionPixelSize(ru.gardetra.sbis.design.stubview.R.dimen.tab_navigation_menu_horizontal_height)
        // A zero dimension would let the next check pass without anything being subtracted.
        assertTrue(tabHeight > 0)
        // For a parent height of 800, the visible height is 800 minus the tab bar height.
        assertEquals(800 - tabHeight, TabViewStubCorrector(context).getVisibleHeight(stub, 800))
    }
}
