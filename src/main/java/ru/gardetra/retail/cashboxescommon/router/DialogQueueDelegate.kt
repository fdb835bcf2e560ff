/*
 * Queues dialogs in insertion order and shows one per showNextDialogInQueue call in the fragment's
 * child fragment manager.
 */
package ru.gardetra.retail.cashboxescommon.router

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment

class DialogQueueDelegate(private val fragment: Fragment) {

    private val dialogsQueue: MutableList<DialogFragment> = mutableListOf()

    fun addDialogToQueue(dialog: DialogFragment) {
        dialogsQueue.add(dialog)
    }

    fun clearDialogsQueue() {
        dialogsQueue.clear()
    }

    fun showNextDialogInQueue() {
        if (dialogsQueue.isEmpty()) {
            return
        }
        // Every dialog is shown under the AlertDialogFragment tag, whatever its class.
        dialogsQueue.first().show(fragment.childFragmentManager, AlertDialogFragment::class.java.simpleName)
        // The dialog is dropped after it is shown, so the next call shows the following one.
        dialogsQueue.remove(dialogsQueue.first())
    }
}
