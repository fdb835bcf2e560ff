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

    private val backStackListener = FragmentManager.OnBackStackChangedListener { update(this.fragmentManager.findFragmentById(contentViewId)) }

    /** Менеджер фрагментов раздела: пересозданный раздел переводит подписку на свой. */
    var fragmentManager: FragmentManager = fragmentManager
        set(value) {
            field.removeOnBackStackChangedListener(backStackListener)
            field = value
            value.addOnBackStackChangedListener(backStackListener)
        }

    /** Задается разделом при создании его вью. */
    lateinit var navigationDelegate: NavigationDelegate

    /** Данные тулбара, которые хост дает открытому фрагменту, если тот не дает своих. */
    var hostToolbarData: (Fragment?) -> ToolbarData? = { null }

    /** Данные тулбара открытого фрагмента, если он их дает. */
    val toolbarData = MutableLiveData<ToolbarData?>()

    init {
        fragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    private fun update(fragment: Fragment?) {
        val data = (fragment as? ToolbarDataProvider)?.providerToolbarData() ?: hostToolbarData(fragment) ?: ToolbarData()
        // Без своего заголовка в данных - заголовок записи стека или аргумент заголовка фрагмента.
        val title = data.title
            ?: fragmentManager.run { if (backStackEntryCount > 0) getBackStackEntryAt(backStackEntryCount - 1).breadCrumbTitle?.toString() else null }
            ?: fragment?.arguments?.getString(FRAGMENT_TITLE_KEY)
        // Нажатие на подзаголовок меняет фильтр фрагмента: данные тулбара перечитываются.
        toolbarData.value = data.copy(title = title, subtitle = data.subtitle?.let { subtitle ->
            subtitle.copy { view -> subtitle.clickAction(view); update(fragment) }
        })
    }

    /** Нажатие кнопки Назад тулбара. */
    fun onNavigationClick() {
        navigationDelegate.navigationBack()
    }

    private companion object {
        const val FRAGMENT_TITLE_KEY = "fragment_title_bundle"
    }
}
