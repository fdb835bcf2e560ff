package ru.gardetra.retail.cashboxescommon.model.nomenclature

import android.os.Parcelable
import java.math.BigDecimal
import java.util.UUID
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType
import ru.gardetra.sbis.catalog_decl.catalog.Packs
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams

/**
 * Номенклатура, найденная по отсканированному коду.
 *
 * @property nomenclatureId идентификатор номенклатуры в прайс-листе
 * @property priceBigDecimal цена, null - цена не задана
 * @property markedGoodsParams параметры кода маркировки, по которому она найдена
 */
@Parcelize
class ScannedNomenclatureVm(
    val nomenclatureId: Long,
    val name: String,
    val priceBigDecimal: BigDecimal?,
    val nomenclatureType: NomenclatureType,
    val packs: Packs?,
    val markedGoodsParams: MarkedGoodsParams?
) : Parcelable {

    @IgnoredOnParcel
    var serialNumber: String? = null

    @IgnoredOnParcel
    var serialNumberForSubAccounting: String? = null

    @IgnoredOnParcel
    private var actionOnClick: (() -> Unit)? = null

    /** Цена строкой для списка. */
    val price: String
        get() = priceBigDecimal?.toPlainString().orEmpty()

    fun setActionOnClick(action: () -> Unit) {
        actionOnClick = action
    }

    fun onClick() {
        actionOnClick?.invoke()
    }

    /** Идентификатор позиции продажи по номенклатуре. */
    val uuid: UUID get() = UUID(0L, nomenclatureId)
}
