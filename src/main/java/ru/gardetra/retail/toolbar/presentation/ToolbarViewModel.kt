package ru.gardetra.retail.toolbar.presentation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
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

    /** Данные тулбара, которые хост дает открытому фрагменту, если тот не дает своих. */
    var hostToolbarData: (Fragment?) -> ToolbarData? = { null }

    /** Данные тулбара открытого фрагмента, если он их дает. */
    val toolbarData = MutableLiveData<ToolbarData?>()

    init {
        fragmentManager.addOnBackStackChangedListener { update(fragmentManager.findFragmentById(contentViewId)) }
    }

    private fun update(fragment: Fragment?) {
        val data = (fragment as? ToolbarDataProvider)?.providerToolbarData() ?: hostToolbarData(fragment)
        // Нажатие на подзаголовок меняет фильтр фрагмента: данные тулбара перечитываются.
        toolbarData.value = data?.copy(subtitle = data.subtitle?.let { subtitle ->
            subtitle.copy { view -> subtitle.clickAction(view); update(fragment) }
        })
    }

    /** Нажатие кнопки Назад тулбара. */
    fun onNavigationClick() {
        navigationDelegate.navigationBack()
    }
}
