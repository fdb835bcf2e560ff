package ru.gardetra.retail.toolbar.presentation

import androidx.lifecycle.ViewModel

/**
 * Вью модель тулбара раздела: кнопка Назад уходит в [navigationDelegate].
 */
class ToolbarViewModel : ViewModel() {

    /** Задается разделом при создании его вью. */
    lateinit var navigationDelegate: NavigationDelegate

    /** Нажатие кнопки Назад тулбара. */
    fun onNavigationClick() {
        navigationDelegate.navigationBack()
    }
}
