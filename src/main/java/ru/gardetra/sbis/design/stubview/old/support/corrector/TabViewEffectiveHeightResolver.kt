package ru.gardetra.sbis.design.stubview.old.support.corrector

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.Px
import ru.gardetra.sbis.design.stubview.R
import ru.gardetra.sbis.design.stubview.old.StubView
import ru.gardetra.sbis.design.utils.KeyboardUtils

/**
 * Обёртка над [TabView] для расчёта его текущей высоты.
 */
@Deprecated(
    "25.02.2021 https://docs.example/stubview-migration",
)
class TabViewEffectiveHeightResolver(context: Context) {

    /** Ориентация устройства. */
    private val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** Планшет ли. */
    private val isTablet = context.resources.getBoolean(R.bool.is_tablet)

    /** Высота [TabView] в таблетной версии горизональной навигации. */
    private val tabViewHorizontalHeight = context.resources.getDimensionPixelSize(
        R.dimen.tab_navigation_menu_horizontal_height,
    )

    /**
     * Вернуть текущую корректную высоту [TabView].
     * На планшете в горизонтальной ориентации итоговая высота будет равна нулю.
     * При виртуальной клавиатуре на экране итоговая высота будет равна нулю.
     */
    @Px
    fun getEffectiveTabViewHeight(stubView: StubView): Int = if (isTablet && isLandscape) {
        // Tablet in landscape gives zero straight away, without checking the keyboard.
        0
    } else {
        when {
            // Unlike the tablet and orientation flags, which are read once when the resolver is
            // created, the keyboard is checked on every call.
            KeyboardUtils.isKeyboardVisible(stubView) -> {
                0
            }
            else -> {
                tabViewHorizontalHeight
            }
        }
    }
}
