/*
 * Converts one controller refusal-reason model to the app model, copying fields and deriving the
 * type from the return flag.
 */
package ru.gardetra.sbis.crud.sale.crud.refusal_reason.mapper

import android.content.Context
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper
import ru.gardetra.sbis.crud.sale.model.RefusalReason
import ru.gardetra.sbis.crud.sale.model.RefusalReasonType
import ru.gardetra.sbis.sale.mobile.generated.RefusalReasonModel

/**
 * Маппер причины отказа контроллера в модель приложения.
 */
class RefusalReasonMapper(context: Context) : BaseModelMapper<RefusalReasonModel, RefusalReason>(context) {

    /**
     * isReturn true gives RETURN, false gives CANCEL; isEditing is not set here, so it takes its
     * default false.
     */
    override fun apply(from: RefusalReasonModel): RefusalReason = RefusalReason(
        id = from.id,
        name = from.name,
        type = if (from.isReturn) RefusalReasonType.RETURN else RefusalReasonType.CANCEL,
        isVisible = from.isVisible,
        isWriteOff = from.isWriteOff,
        isDefault = from.isDefault
    )
}
