package ru.gardetra.retail.common.view

import androidx.fragment.app.Fragment

/**
 * Управление правой боковой панелью окна приложения. Реализуется активностью.
 */
interface RightPanelManager {

    /**
     * Открывает [fragment] в правой панели.
     *
     * @param tag тег фрагмента.
     * @param isFullScreen открыть панель на весь экран.
     * @param animated с анимацией открытия.
     * @param addToBackStack добавить переход в стек возврата.
     */
    fun openRightPanel(
        fragment: Fragment,
        tag: String? = null,
        isFullScreen: Boolean = false,
        animated: Boolean = true,
        addToBackStack: Boolean = true
    )

    /** Закрывает верхний экран правой панели. */
    fun closeRightPanel()

    /** Закрывает все экраны правой панели. */
    fun closeAllRightPanels()

    /** Открыта ли правая панель. */
    val isRightPanelOpened: Boolean
}
