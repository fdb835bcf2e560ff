package ru.gardetra.retail.sale_register.serial_number_dialog.presentation.view

import java.math.BigDecimal
import java.util.UUID

import ru.gardetra.retail.cashboxescommon.model.SerialNumbersAccounting
import ru.gardetra.retail.sale_register.filled_register.presentation.viewmodel.OnDialogDismissListener

/**
 * Обработчик событий диалога подтверждения удаления позиции из чека.
 */
interface OnChangeSerialNumberDialogListener : OnDialogDismissListener {

    /**
     * Удаление позиции из чека.
     * @param id ключ номенклатурной позиции
     */
    fun onRemovePositionDialogResult(id: UUID)

    /**
     * Добавление серийного номера или штрихкода
     * @param id ключ номенклатурной позиции
     * @param serialNumber серийный номер
     */
    fun onSerialNumberDialogResult(
        id: UUID,
        serialNumber: String,
        mark: BigDecimal,
        gtdId: Long?,
        priceId: Long?,
        priceType: String,
        salesSubAccounting: SerialNumbersAccounting,
    )

}
