package ru.gardetra.sbis.viper.arch.router

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.gardetra.sbis.android_ext_decl.AndroidComponent

/**
 * Роутер экрана, который открывает экраны в контейнерах [hostContainerId], [secondaryId] и [tertiaryId].
 */
abstract class AbstractTabletRouter(
    protected val androidComponent: AndroidComponent,
    protected val hostContainerId: Int,
    protected val secondaryId: Int,
    protected val tertiaryId: Int
) {

    /**
     * Менеджер фрагментов, в котором лежит контейнер [containerId]: ищется вверх от [fragment];
     * null, если контейнера нет.
     */
    protected fun getHostFragmentManager(fragment: Fragment?, containerId: Int): FragmentManager? {
        var current = fragment
        while (current != null) {
            if (current.id == containerId) return current.parentFragmentManager
            current = current.parentFragment
        }
        return null
    }
}
