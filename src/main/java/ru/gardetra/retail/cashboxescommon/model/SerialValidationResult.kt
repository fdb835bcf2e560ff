/*
 * Wraps the controller's ValidateSerialResult in a Parcelable form so it can travel in dialog
 * arguments, and converts it back.
 */
package ru.gardetra.retail.cashboxescommon.model

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.sale.mobile.generated.ValidateSerialResult
import ru.gardetra.sbis.sale.mobile.generated.ValidateSerialState

/**
 * Результат проверки серийного номера, который можно передать в аргументах диалога.
 */
@Parcelize
data class SerialValidationResult(
    val resultState: ValidateSerialState,
    val resultText: String?,
    val resultTextSimplified: String?,
    val saleNomenclatureUuid: UUID?
) : Parcelable

/**
 * Copies the four fields unchanged.
 */
fun ValidateSerialResult.toParcelable(): SerialValidationResult =
    SerialValidationResult(resultState, resultText, resultTextSimplified, saleNomenclatureUuid)

/**
 * Reverses toParcelable field by field, so a round trip keeps every value.
 */
fun SerialValidationResult.toController(): ValidateSerialResult =
    ValidateSerialResult(resultState, resultText, resultTextSimplified, saleNomenclatureUuid)
