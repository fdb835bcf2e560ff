package ru.gardetra.sbis.design.stubview.old.support.corrector

import android.content.Context
import androidx.annotation.Px
import ru.gardetra.sbis.design.stubview.old.StubView

/**
 * Корректирует видимую высоту [StubView], путём вычитания высоты [TabView].
 */
@Deprecated(
    "25.02.2021 https://docs.example/stubview-migration",
)
class TabViewStubCorrector(context: Context) : StubCorrector {

    /** Обёртка над [TabView] для расчёта его текущей высоты. */
    private val tabViewHeightResolver = TabViewEffectiveHeightResolver(context)

    @Px
    override fun getVisibleHeight(stubView: StubView, @Px measuredHeight: Int): Int {
        // Example: measuredHeight 800 and tab height 120 give 680; with the keyboard shown the
        // result stays 800.
        return measuredHeight - tabViewHeightResolver.getEffectiveTabViewHeight(stubView)
    }
}
