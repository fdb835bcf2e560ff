package ru.gardetra.sbis.settings_screen_decl.view

/**
 * Тумблер пункта экрана настроек.
 */
interface SwitcherView {

    fun setChecked(checked: Boolean)
}
