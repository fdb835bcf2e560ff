package ru.gardetra.retail.toolbar.presentation

import androidx.fragment.app.Fragment

/**
 * Навигация по кнопке Назад тулбара раздела [fragment].
 */
open class NavigationDelegate(val fragment: Fragment) {

    /**
     * Назад тулбара - то же, что Назад устройства: активность предлагает его открытому разделу и закрывает раздел,
     * который снял свой первый экран.
     */
    @Suppress("DEPRECATION")
    open fun navigationBack() = fragment.requireActivity().onBackPressed()
}
