/*
 * Hands a saved comment that has no operation to the injected OnSaveCommentListener unchanged.
 */
package ru.gardetra.retail.payment.comment.presentation

import javax.inject.Inject
import ru.gardetra.retail.cashboxes.ui.comment.presentation.view.OnSaveCommentListener

/** Передает комментарий без операции экрану, открывшему диалог. */
class CommentDialogRouter @Inject constructor(
    private val listener: OnSaveCommentListener
) {

    fun onSaveComment(comment: String) = listener.onSaveComment(comment)
}
