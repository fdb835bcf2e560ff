package ru.gardetra.retail.payment.comment.presentation.viewmodel

import androidx.lifecycle.ViewModel
import java.util.UUID
import ru.gardetra.retail.payment.comment.domain.CommentInteractor
import ru.gardetra.retail.payment.comment.presentation.CommentDialogRouter

/**
 * Комментарий операции [operationUuid] записывается в неё; без операции (смешанный возврат) он уходит экрану оплаты.
 */
class CommentDialogViewModel(
    private val operationUuid: UUID?,
    private val interactor: CommentInteractor,
    private val router: CommentDialogRouter
) : ViewModel() {

    fun onSaveComment(comment: String) {
        if (operationUuid != null) interactor.setComment(operationUuid, comment) else router.onSaveComment(comment)
    }
}
