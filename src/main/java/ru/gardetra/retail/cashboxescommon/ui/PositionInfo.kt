package ru.gardetra.retail.cashboxescommon.ui

import android.os.Parcelable
import java.math.BigDecimal
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Минимальная информация о позиции в чеке
 *
 * @property nomenclatureUuid - UUID номенклатуры
 * @property title - наименование
 * @property price - итоговая цена с учетом наценок/скидок
 * @property catalogPrice - цена, выставленная в ценнике
 * @property nomenclatureId - идентификатор номенклатуры в ноуте, если определен
 * @property catalogNomId - идентификатор номенклатуры в товарном справочнике
 */
@Parcelize
data class PositionInfo(
    val nomenclatureUuid: UUID,
    val positionUuid: UUID?,
    val title: String,
    val price: BigDecimal,
    val catalogPrice: BigDecimal,
    val nomenclatureId: Long?,
    val catalogNomId: Long?
) : Parcelable
