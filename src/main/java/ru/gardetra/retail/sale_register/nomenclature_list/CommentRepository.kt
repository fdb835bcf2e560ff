/*
 * Declares storing a text comment for an operation identified by UUID.
 */
package ru.gardetra.retail.sale_register.nomenclature_list

import java.util.UUID

/** Комментарий к операции. */
interface CommentRepository {
    fun setComment(operationUuid: UUID, comment: String)
}
