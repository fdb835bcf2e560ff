package ru.gardetra.retail.cashboxescommon.model

import java.math.BigDecimal
import ru.gardetra.sbis.retail_decl.cashboxes.PacksWithPrice

/**
 * Упаковки для номенклатуры
 *
 * @param packsWithPrice исходная модель упаковок
 * @param manualPrice    ручная цена
 */
data class NomenclaturePack(
    val packsWithPrice: PacksWithPrice,
    val manualPrice: BigDecimal?
)
