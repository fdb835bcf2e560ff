package ru.gardetra.retail.sale_register.new_position_dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams

/**
 * Аргументы для создания диалога [NewPositionDialog].
 */
internal sealed class NewPositionDialogParams : Parcelable {

    /**
     * Параметры для создания диалога [NewPositionDialog] с предзаполненным [customCode].
     *
     * @property customCode изначальное содержимое диалога.
     * @property needToParse true - пользовательскую маркировку на диалоге можно отредактировать.
     */
    @Parcelize
    class CreateWithCustomCode(
        val customCode: String,
        val needToParse: Boolean = true,
    ) : NewPositionDialogParams()

    /**
     * Параметры для создания [NewPositionDialog] с предзаполненным [barcode].
     *
     * @property barcode для предзаполнения.
     */
    @Parcelize
    class CreateWithBarcode(
        val barcode: String,
    ) : NewPositionDialogParams()

    /**
     * Параметры для создания [NewPositionDialog] с [markedGoodsParams] для обслуживаемой ТГ.
     *
     * @property markedGoodsParams параметры для диалога [NewPositionDialog].
     */
    @Parcelize
    class CreateWithMarkedInfo(
        val markedGoodsParams: MarkedGoodsParams,
    ) : NewPositionDialogParams()
}

/** Возвращает [NewPositionDialogParams] как тип, переданный в качестве параметра типа. */
internal inline fun <reified T> NewPositionDialogParams.getParamsAs(): T? = this as? T
