/*
 * Exposes the refusal-reason command wrapper and a list filter as dependencies that other
 * components can pull.
 */
package ru.gardetra.sbis.crud.sale.di.repository

import ru.gardetra.sbis.crud.sale.crud.refusal_reason.RefusalReasonCommandWrapper
import ru.gardetra.sbis.crud.sale.crud.refusal_reason.RefusalReasonListFilter

/**
 * Зависимости репозитория причин отказа, которые дает [RefusalReasonModule].
 */
interface RefusalReasonComponent {

    fun getRefusalReasonCommandWrapper(): RefusalReasonCommandWrapper

    /**
     * The filter is mutable, so a holder can change its type and visibility before listing.
     */
    fun getRefusalReasonListFilter(): RefusalReasonListFilter
}
