package ru.gardetra.sbis.crud.sale.crud.refusal_reason

import ru.gardetra.sbis.crud.sale.model.RefusalReasonType
import ru.gardetra.sbis.sale.mobile.generated.RefusalReasonFilter
import ru.gardetra.sbis.sale.mobile.generated.VisibilityType

/**
 * Фильтр списка причин отказа.
 *
 * @property type вид причин, null - все виды.
 * @property showHidden отдавать и удаленные (скрытые) причины.
 */
class RefusalReasonListFilter(
    var type: RefusalReasonType? = null,
    var showHidden: Boolean = false
) {

    fun toControllerFilter(): RefusalReasonFilter = RefusalReasonFilter().apply {
        setByReturn(type?.let { it == RefusalReasonType.RETURN })
        setByVisible(if (showHidden) VisibilityType.ALL else VisibilityType.VISIBLE_ONLY)
    }
}
