package ru.gardetra.sbis.design.view.navigation.view

/**
 * Элемент навигации, который можно скрыть и показать (нижняя навигация, плавающая кнопка).
 */
interface HideableNavigationView {

    /** Закреплён ли элемент: закреплённый не скрывается при прокрутке. */
    var pinned: Boolean

    fun hide(animated: Boolean)

    fun show(animated: Boolean)
}
