package ru.gardetra.retail.toolbar.contract

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import ru.gardetra.retail.toolbar.presentation.NavigationDelegate
import ru.gardetra.retail.toolbar.presentation.ToolbarViewModel

/**
 * Тулбар розницы для разделов.
 */
object Feature {

    /**
     * Вью модель тулбара раздела [fragment], контент которого лежит в [contentViewId].
     */
    fun getToolbarViewModel(
        fragment: Fragment,
        @IdRes contentViewId: Int,
        navigationDelegate: NavigationDelegate
    ): ToolbarViewModel {
        // Фабрика вызывается один раз на фрагмент: так и подписка на его стек одна. Пересозданный
        // фрагмент получает ту же вью модель, и она слушает уже его стек.
        val factory = viewModelFactory { initializer { ToolbarViewModel(fragment.childFragmentManager, contentViewId) } }
        return ViewModelProvider(fragment, factory)[contentViewId.toString(), ToolbarViewModel::class.java].also {
            it.navigationDelegate = navigationDelegate
            it.fragmentManager = fragment.childFragmentManager
        }
    }
}
