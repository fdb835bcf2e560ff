package ru.gardetra.retail.toolbar.presentation

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress

/**
 * Навигация по кнопке Назад тулбара раздела [fragment].
 */
open class NavigationDelegate(val fragment: Fragment) {

    /**
     * Назад сначала предлагается самому разделу; если он не обработал нажатие, его получает активность.
     */
    open fun navigationBack() {
        val section = fragment as? FragmentBackPress
        if (section == null || !section.onBackPressed()) {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
