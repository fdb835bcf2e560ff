package ru.gardetra.retail.toolbar.contract

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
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
    ): ToolbarViewModel =
        ViewModelProvider(fragment)[contentViewId.toString(), ToolbarViewModel::class.java].also {
            it.navigationDelegate = navigationDelegate
        }
}
