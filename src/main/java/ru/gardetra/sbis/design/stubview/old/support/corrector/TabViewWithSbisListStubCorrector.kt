package ru.gardetra.sbis.design.stubview.old.support.corrector

import android.content.Context
import android.graphics.Rect
import androidx.annotation.Px
import ru.gardetra.sbis.design.stubview.old.StubView
import kotlin.math.min

/**
 * Корректирует видимую высоту [StubView], если определена невидимая часть под нижним краем экрана,
 * а также вычитает высоту [TabView].
 */
@Deprecated(
    "25.02.2021 https://docs.example/stubview-migration",
)
class TabViewWithSbisListStubCorrector(context: Context) : StubCorrector {

    /** Обёртка над [TabView] для расчёта его текущей высоты. */
    private val tabViewHeightResolver = TabViewEffectiveHeightResolver(context)

    /**
     * Reused on every call so measuring doesn't allocate; getLocationInWindow writes x to index 0
     * and y to index 1.
     */
    private val viewLocation = IntArray(2)

    @Px
    override fun getVisibleHeight(stubView: StubView, @Px measuredHeight: Int): Int {
        stubView.getLocationInWindow(viewLocation)
        val viewTop = viewLocation.last()
        val windowVisibleDisplayFrame = Rect().also(stubView::getWindowVisibleDisplayFrame)
        val tabViewHeight = tabViewHeightResolver.getEffectiveTabViewHeight(stubView)
        // Example: frame bottom 1800, view top 1000, measuredHeight 1200 give min(800, 1200) - 120
        // = 680.
        return min(windowVisibleDisplayFrame.bottom - viewTop, measuredHeight) - tabViewHeight
    }
}
