/*
 * Saves a comment for an operation by passing the operation id and text to the comment repository
 * unchanged.
 */
package ru.gardetra.retail.payment.comment.domain

import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.sale_register.nomenclature_list.CommentRepository

/** Комментарий к операции: записывается в её репозиторий. */
class CommentInteractor @Inject constructor(
    private val repository: CommentRepository
) {

    /**
     * Returns whatever the repository call returns.
     */
    fun setComment(operationUuid: UUID, comment: String) = repository.setComment(operationUuid, comment)
}
