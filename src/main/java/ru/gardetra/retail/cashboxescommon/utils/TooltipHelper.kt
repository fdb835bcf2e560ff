package ru.gardetra.retail.cashboxescommon.utils

import android.view.View
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.design.retail_views.tooltip.Tooltip

/**
 * Подсказки с ошибкой у полей ввода.
 */
object TooltipHelper {

    /** Показать подсказку-ошибку [errorMessage] у [anchor] экрана [rootFragment]. */
    fun showErrorTooltip(
        rootFragment: Fragment,
        anchor: View,
        errorMessage: String,
        position: Tooltip.Position = Tooltip.Position.TOP
    ): Tooltip =
        Tooltip.on(rootFragment, anchor)
            .setText(errorMessage)
            .setState(Tooltip.State.ERROR)
            .setPosition(position)
            .apply { show() }
}
