/*
 * Connects a cook comment to one nomenclature item through SaleNomenclatureBinding. init creates
 * the binding for the given UUID, and getComment and setComment delegate to it. Calling either
 * accessor before init throws CookCommentFeatureNotInitializedException, and calling init again
 * replaces the binding.
 */
package ru.gardetra.retail.cook_comment.impl

import java.util.UUID

import ru.gardetra.retail.cook_comment.exception.CookCommentFeatureNotInitializedException
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.presto.g.SaleNomenclatureBinding
import ru.gardetra.sbis.retail_decl.presto.cook_comment.CookCommentFeature

/**
 * Реализация фичи "Комментарий для повара".
 */
internal class CookCommentFeatureImpl : CookCommentFeature {
    private var controllerApi: SaleNomenclatureBinding? = null

    override fun init(nomenclatureUUID: UUID) {
        controllerApi = SaleNomenclatureBinding.create(nomenclatureUUID)
    }

    @Throws(CookCommentFeatureNotInitializedException::class, SbisException::class)
    override fun getComment(): String {
        val controllerApi = controllerApi ?: throw CookCommentFeatureNotInitializedException()
        // A null comment from the binding is returned as an empty string.
        return controllerApi.getComment() ?: ""
    }

    @Throws(CookCommentFeatureNotInitializedException::class, SbisException::class)
    override fun setComment(comment: String) {
        controllerApi?.let { it.setComment(comment) } ?: throw CookCommentFeatureNotInitializedException()
    }
}
