package ru.gardetra.sbis.design.util.navigation

import ru.gardetra.sbis.design.view.navigation.view.HideableNavigationView
import ru.gardetra.sbis.design.view.navigation.view.tabmenu.TabNavView

/**
 * Класс для управления поведением нижней вкладочной навигации и плавающей кнопки (FAB).
 * Значение [pinned], а также показ и скрытие передаются и [fab], и [bottomNavigation].
 */
internal class HideableNavComponentsView(
    private val fab: HideableNavigationView,
    private val bottomNavigation: TabNavView
) : HideableNavigationView {

    /**
     * The getter reports the stored value. Every set, even a repeat of the same value, is passed
     * to both fab and bottomNavigation.
     */
    override var pinned: Boolean = false
        set(value) {
            field = value
            fab.pinned = value
            bottomNavigation.pinned = value
        }

    override fun hide(animated: Boolean) {
        fab.hide(animated)
        bottomNavigation.hide(animated)
    }

    override fun show(animated: Boolean) {
        fab.show(animated)
        bottomNavigation.show(animated)
    }
}
