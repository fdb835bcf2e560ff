package ru.gardetra.retail.common.popup

import android.view.View
import ru.gardetra.sbis.design_dialogs.DefaultPopupMenu

/**
 * Всплывающее меню у вью-якоря со слушателем выбора [L]; меню создается при первом показе.
 */
abstract class BaseDefaultPopupMenu<L> {

    protected var listener: L? = null

    /** Id якоря последнего показа, чтобы показать меню снова после пересоздания экрана. */
    var anchorViewId: Int = View.NO_ID
        private set

    open var popupMenu: DefaultPopupMenu? = null

    protected abstract fun createMenu(): DefaultPopupMenu

    protected abstract fun showPopupMenu(anchorView: View)

    fun show(anchorView: View, listener: L) {
        this.listener = listener
        show(anchorView)
    }

    fun show(anchorView: View) {
        anchorViewId = anchorView.id
        if (popupMenu == null) popupMenu = createMenu()
        showPopupMenu(anchorView)
    }

    fun hide() {
        popupMenu?.hideMenu()
    }

    fun hideAndResetListener() {
        hide()
        listener = null
    }
}
