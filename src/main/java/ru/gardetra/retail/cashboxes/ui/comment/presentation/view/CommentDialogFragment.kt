/*
 * Shows an AlertDialog with one text field and hands the entered text to CommentDialogViewModel
 * when OK is pressed; Cancel only dismisses. The factory is injected in onAttach and the view
 * model is created lazily from it. The first access must therefore come after attachment, which
 * holds for the OK click.
 */
package ru.gardetra.retail.cashboxes.ui.comment.presentation.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.common.withAndroidInjection
import ru.gardetra.retail.payment.comment.presentation.viewmodel.CommentDialogViewModel
import ru.gardetra.retail.payment.comment.presentation.viewmodel.CommentDialogViewModelFactory

/** Получатель комментария операции. */
interface OnSaveCommentListener {
    fun onSaveComment(comment: String)
}

/**
 * Диалог комментария к операции; сохраняет его [CommentDialogViewModel].
 */
class CommentDialogFragment : DialogFragment() {

    @Inject
    lateinit var factory: CommentDialogViewModelFactory

    /**
     * Scoped to this fragment; the factory is read only on first access.
     */
    private val viewModel: CommentDialogViewModel by lazy {
        ViewModelProvider(this, factory)[CommentDialogViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        // Injects before the superclass call, so factory is set before any later lifecycle step
        // can reach the view model.
        withAndroidInjection(this).inject()
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val field = EditText(requireContext()).apply { setHint(R.string.cashboxes_comment_button_text) }
        // The field's text is read when OK is pressed, not when the dialog is built.
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.cashboxes_comment_button_text)
            .setView(field)
            .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.onSaveComment(field.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        const val OPERATION_UUID_KEY = "OPERATION_UUID_KEY"

        fun newInstance(operationUuid: UUID?) = CommentDialogFragment().apply {
            // A null UUID is stored as it is under OPERATION_UUID_KEY.
            arguments = Bundle().apply { putSerializable(OPERATION_UUID_KEY, operationUuid) }
        }
    }
}
