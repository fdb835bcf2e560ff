package ru.gardetra.retail.cashboxescommon.model.nomenclature

import java.math.BigDecimal

/**
 * Номенклатура в результатах поиска по каталогу.
 *
 * @property balance остаток; null, если у кассира нет права видеть остатки
 * @property searchQuery запрос, по которому она найдена
 */
class SearchMerchandiseVm(
    val nomenclatureId: Long,
    val name: String,
    val price: BigDecimal?,
    val balance: BigDecimal?,
    val searchQuery: String
) {
    var serialNumber: String? = null

    var serialNumberForSubAccounting: String? = null
}
