/*
 * Shows a single alert dialog with one OK button inside the host fragment, in either the error or
 * the neutral style. If the stored dialog is still visible, its title and message are updated
 * instead of opening a second dialog. showDialog moves to the UI thread and checks whether the
 * stored dialog is visible. It then either builds and shows a new AlertDialogFragment in the child
 * fragment manager, or edits the one on screen. hideSimpleDialog dismisses whichever dialog was
 * created last.
 */
package ru.gardetra.retail.common.view.dialog

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.design.retail.R

class SimpleDialogDisplayerImpl(private val fragment: Fragment) : SimpleDialogDisplayer {

    /**
     * Keeps the last created dialog even after it is dismissed, so visibility, not null, decides
     * whether a new one is built.
     */
    private var dialog : AlertDialogFragment? = null

    override fun hideSimpleDialog() {
        dialog?.dismiss()
    }

    override fun showSimpleErrorDialog(title: String?, message: String?) = showDialog(AlertDialogFragment.AlertDialogType.ERROR, title, message)

    override fun showSimpleNeutralDialog(title: String?, message: String?) = showDialog(AlertDialogFragment.AlertDialogType.NEUTRAL, title, message)

    override fun handleSimpleError(e: Throwable) {
        super.handleSimpleError(e)
    }

    private fun createOkButtonParams(): AlertDialogFragment.ButtonParams = AlertDialogFragment.ButtonParams(
            fragment.getString(R.string.retail_button_ok),
            true, null, true
    )

    private fun createDialog(type: AlertDialogFragment.AlertDialogType, title: String?, message: String?) =
            AlertDialogFragment.newInstance(AlertDialogFragment.Params(type, title, listOf(createOkButtonParams()), message))

    /**
     * Отображение окна диалога в зависимости от состояния.
     */
    private fun displayDialog() {
        dialog?.show(fragment.childFragmentManager, AlertDialogFragment::class.java.canonicalName)
    }

    /**
     * Проверят, нужно ли создавать [dialog], или можно просто обновить текст уже существующего
     */
    private fun isDialogCreationNeeded(): Boolean = dialog?.isVisible != true

    /**
     * 1. Создает [dialog] при надобности
     * 2. Отображает dialog на экране, если это возможно.
     */
    private fun showDialog(type: AlertDialogFragment.AlertDialogType, title: String?, message: String?) {
        // When the fragment has no activity, nothing is shown and the request is dropped.
        fragment.activity?.runOnUiThread {
            if (isDialogCreationNeeded()) {
                dialog = createDialog(type, title, message)
                displayDialog()
            } else {
                // Reuse keeps the existing dialog type, so a neutral request over a visible error
                // dialog still shows the error style; a null title or message leaves the current
                // text unchanged.
                dialog!!.apply {
                    title?.let { setTitle(it) }
                    message?.let { setMessage(it) }
                }
            }
        }
    }
}
