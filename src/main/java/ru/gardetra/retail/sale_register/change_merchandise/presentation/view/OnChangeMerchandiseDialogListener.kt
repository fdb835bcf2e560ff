package ru.gardetra.retail.sale_register.change_merchandise.presentation.view

import java.math.BigDecimal
import java.util.UUID
import ru.gardetra.retail.cashboxescommon.model.SerialNumbersAccounting
import ru.gardetra.retail.cashboxescommon.model.nomenclature.BatchData
import ru.gardetra.retail.sale_register.filled_register.presentation.viewmodel.OnDialogDismissListener
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType
import ru.gardetra.sbis.catalog_decl.catalog.Packs
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams

/**
 * Интерфейс получения события после редактирования данных по ТУ.
 */
interface OnChangeMerchandiseDialogListener : OnDialogDismissListener {
    /**
     * Вызывается после успешного редактирования ТУ
     *
     * @param positionId идентификатор данного ТУ в позиции чека
     * @param nomenclatureId идентификатор номенклатуры
     * @param name название номенклатуры
     * @param quantity количество товаров в ТУ
     * @param price цена за единицу
     * @param amount сумма
     * @param isWeighted признак весового товара
     * @param isMarked признак маркированного товара
     * @param barcode значение штрихкода, под которым произведено добавление в чек
     * @param packs данные об упаковках номенклатуры (null, если отсутствуют)
     * @param batch данные о партии номенклатуры и датах (null, если отсутствуют)
     * @param code код номенклатуры, под которым произведено добавление в чек
     * @param serialNumbersAccounting данные о серийных номерах номенклатуры
     * @param markedGoodsParams параметры для маркированных товаров (null, если отсутствуют)
     * @param needsSerialNumbers признак учета серийных номеров
     * @param isExcise Признак акцизной номенклатуры
     * @param nomenclatureType тип номенклатуры
     * @param priceId - идентификатор цены
     * @param nomenclatureOwner - владелец номенклатуры
     */
    fun onPositionUpdated(
        positionId: UUID,
        nomenclatureId: UUID,
        name: String,
        quantity: BigDecimal,
        price: BigDecimal?,
        amount: BigDecimal,
        isWeighted: Boolean,
        isMarked: Boolean,
        barcode: String?,
        serialNumbersAccounting: SerialNumbersAccounting,
        packs: Packs?,
        batch: BatchData?,
        code: String?,
        markedGoodsParams: MarkedGoodsParams?,
        needsSerialNumbers: Boolean,
        isExcise: Boolean,
        nomenclatureType: NomenclatureType?,
        priceId: Long?,
        nomenclatureOwner: Long?,
        fixed: Boolean
    )
}
