/*
 * Popup menu that adds a horizontal offset when shown at an anchor.
 */
package ru.gardetra.retail.common.view

import android.content.Context
import android.view.View
import ru.gardetra.sbis.design_dialogs.DefaultPopupMenu

/**
 * Всплывающее меню без стрелки у якоря.
 */
class LeftPopupMenu(context: Context) : DefaultPopupMenu(context) {

    /**
     * Always passes false as the base showMenu's middle argument.
     */
    fun showMenu(anchor: View, horizontalOffset: Int) = showMenu(anchor, false, horizontalOffset)
}
