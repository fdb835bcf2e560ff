package ru.gardetra.sbis.retail_decl.presto.cook_comment

import java.util.UUID

/**
 * Комментарий для повара к позиции продажи.
 */
interface CookCommentFeature {

    /** Привязывает фичу к позиции [nomenclatureUUID]; вызывается до чтения и записи комментария. */
    fun init(nomenclatureUUID: UUID)

    fun getComment(): String

    fun setComment(comment: String)
}
