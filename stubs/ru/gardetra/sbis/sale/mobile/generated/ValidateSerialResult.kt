// Stand-in for the native core's sale binding (the core is not here): the answer of a serial number check.
package ru.gardetra.sbis.sale.mobile.generated

import java.util.UUID

class ValidateSerialResult(
    var resultState: ValidateSerialState,
    var resultText: String?,
    var resultTextSimplified: String?,
    /** Позиция текущей продажи или возврата, где серийный номер уже есть. */
    var saleNomenclatureUuid: UUID?
)
