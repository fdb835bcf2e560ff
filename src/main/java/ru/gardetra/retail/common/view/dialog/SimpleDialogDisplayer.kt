package ru.gardetra.retail.common.view.dialog

import timber.log.Timber

/**
 * Показ простых диалогов с одной кнопкой "ОК".
 */
interface SimpleDialogDisplayer {

    fun hideSimpleDialog()

    fun showSimpleErrorDialog(title: String?, message: String? = null)

    fun showSimpleNeutralDialog(title: String?, message: String? = null)

    /**
     * Показывает сообщение ошибки в диалоге ошибки.
     */
    fun handleSimpleError(e: Throwable) {
        Timber.e(e)
        showSimpleErrorDialog(e.localizedMessage)
    }
}
