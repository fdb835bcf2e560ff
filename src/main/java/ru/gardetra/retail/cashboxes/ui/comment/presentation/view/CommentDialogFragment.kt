package ru.gardetra.retail.cashboxes.ui.comment.presentation.view

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import java.util.UUID
import ru.gardetra.retail.cashboxes.R

/** Получатель комментария операции. */
interface OnSaveCommentListener {
    fun onSaveComment(comment: String)
}

/**
 * Диалог комментария к операции; комментарий уходит родителю, если его view model - [OnSaveCommentListener].
 */
class CommentDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val field = EditText(requireContext())
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.cashboxes_comment_button_text)
            .setView(field)
            .setPositiveButton(android.R.string.ok) { _, _ -> (parentFragment as? OnSaveCommentListener)?.onSaveComment(field.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val OPERATION_UUID = "OPERATION_UUID"

        fun newInstance(operationUuid: UUID?) = CommentDialogFragment().apply {
            arguments = Bundle().apply { putSerializable(OPERATION_UUID, operationUuid) }
        }
    }
}
