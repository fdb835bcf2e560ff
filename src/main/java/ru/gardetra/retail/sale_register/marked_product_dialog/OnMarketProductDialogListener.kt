package ru.gardetra.retail.sale_register.marked_product_dialog

import android.os.Bundle
import java.util.UUID
import ru.gardetra.retail.sale_register.filled_register.presentation.viewmodel.OnDialogDismissListener
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams

/**
 * Получатель результата диалога сканирования кода маркировки.
 */
interface OnMarketProductDialogListener : OnDialogDismissListener {

    /** Убрать из чека позицию [id] с тем же кодом. */
    fun onRemovePositionDialogResult(id: UUID)

    /**
     * Код отсканирован: [params] - его параметры, [bundle] - дополнительные параметры диалога
     * (позиция, выбранная упаковка и партия, номенклатура на замену).
     */
    fun onMarkedProductScannedCallBack(params: MarkedGoodsParams?, bundle: Bundle)
}
