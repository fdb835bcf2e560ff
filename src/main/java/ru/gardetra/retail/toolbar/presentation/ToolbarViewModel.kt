package ru.gardetra.retail.toolbar.presentation

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.gardetra.retail.common.toolbar.ToolbarData
import ru.gardetra.retail.common.toolbar.ToolbarDataProvider

/**
 * Вью модель тулбара раздела: кнопка Назад уходит в [navigationDelegate], кнопки тулбара задает
 * фрагмент, открытый в [contentViewId] менеджера [fragmentManager].
 */
class ToolbarViewModel(fragmentManager: FragmentManager, @IdRes contentViewId: Int) : ViewModel() {

    /** Задается разделом при создании его вью. */
    lateinit var navigationDelegate: NavigationDelegate

    /** Данные тулбара открытого фрагмента, если он их дает. */
    val toolbarData = MutableLiveData<ToolbarData?>()

    init {
        fragmentManager.addOnBackStackChangedListener {
            toolbarData.value = (fragmentManager.findFragmentById(contentViewId) as? ToolbarDataProvider)?.providerToolbarData()
        }
    }

    /** Нажатие кнопки Назад тулбара. */
    fun onNavigationClick() {
        navigationDelegate.navigationBack()
    }
}
