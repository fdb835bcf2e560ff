/*
 * Turns the controller's refusal-reason list into one app-side page, reusing the per-item mapper
 * for each element.
 */
package ru.gardetra.sbis.crud.sale.crud.refusal_reason.mapper

import android.content.Context
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper
import ru.gardetra.sbis.crud.sale.model.RefusalReason
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.sale.mobile.generated.RefusalReasonListResult

/**
 * Маппер списка причин отказа контроллера в страницу списка.
 */
class RefusalReasonListMapper(context: Context) :
    BaseModelMapper<RefusalReasonListResult, PagedListResult<RefusalReason>>(context) {

    /**
     * Built once per list mapper from the same context and reused for every item.
     */
    private val itemMapper = RefusalReasonMapper(context)

    /**
     * The has-more flag is always false, so the list never asks for a next page.
     */
    override fun apply(from: RefusalReasonListResult): PagedListResult<RefusalReason> =
        PagedListResult(from.result.map(itemMapper::apply), false)
}
