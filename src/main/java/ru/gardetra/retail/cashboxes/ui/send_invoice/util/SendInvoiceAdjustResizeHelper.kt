/*
 * Estimates the on-screen keyboard height. It subtracts the measured height of contentView from
 * the height of the visible window frame, and it also remembers the tallest content height it has
 * seen.
 */
package ru.gardetra.retail.cashboxes.ui.send_invoice.util

import android.graphics.Rect
import android.view.ViewGroup

import ru.gardetra.sbis.common.util.AdjustResizeHelper

const val HIDDEN_KEYBOARD_HEIGHT = 0

/**
 * Хелпер определения изменения размера клавиатуры.
 */
class SendInvoiceAdjustResizeHelper(
    private val contentView: ViewGroup?,
    adjustResizeHelperHost: AdjustResizeHelper.AdjustResizeHelperHost
) : AdjustResizeHelper(
    adjustResizeHelperHost
) {

    /**
     * Largest measured content height seen so far. It only ever grows.
     */
    private var contentMaxHeight: Int = 0

    override fun calculateKeyboardHeight(): Int {
        mMainHeight = mainHeight
        val curContentHeight = contentView?.measuredHeight ?: 0

        if (curContentHeight > contentMaxHeight) {
            contentMaxHeight = curContentHeight
        }

        val keyboardHeight = mMainHeight - curContentHeight

        // A non-positive difference falls back to the remembered maximum. For example, with a
        // frame of 1600 and a current content height of 1700 after an earlier maximum of 1800, the
        // difference is -100, so the method returns 1800 - 1600 = 200.
        return if (keyboardHeight <= HIDDEN_KEYBOARD_HEIGHT) {
            contentMaxHeight - mMainHeight
        } else {
            keyboardHeight
        }
    }

    override fun getMainHeight(): Int {
        val r = Rect()
        contentView?.getWindowVisibleDisplayFrame(r)
        // A null contentView leaves the Rect empty, so this returns 0.
        return r.bottom - r.top
    }
}
