package ru.gardetra.sbis.catalog_decl.catalog

import java.util.Date
import java.util.UUID

/**
 * Позиция каталога: товар или раздел прайс-листа.
 *
 * @property modelId идентификатор записи прайс-листа
 * @property balance остаток на складе
 * @property unitName единица измерения
 * @property boxQty количество в упаковке
 * @property customMarkType пользовательский код
 * @property nomUuid идентификатор номенклатуры каталога
 * @property pnRecordId идентификатор позиции прайс-листа
 */
data class CatalogItemData(
    val catalogUuid: UUID,
    val modelId: Long?,
    val balanceDocumentId: Long?,
    val name: String,
    val isSection: Boolean,
    val balance: Double?,
    val unitName: String?,
    val price: Double?,
    val priceLabel: String?,
    val oldPrice: Double?,
    val packingId: Long?,
    val boxQty: Double?,
    val alcoVolume: Double?,
    val frozenUuid: UUID?,
    val customMarkType: String?,
    val article: String?,
    val nomType: NomenclatureType?,
    val mpGroup: NomenclatureType?,
    val lastUsageDate: Date?,
    val promoTags: List<String>?,
    val nomUuid: UUID?,
    val pnRecordId: Long?
)
