package ru.gardetra.retail.cashboxescommon.model.nomenclature

import java.math.BigDecimal
import java.util.UUID
import ru.gardetra.retail.cashboxescommon.model.SerialNumbersAccounting
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType
import ru.gardetra.sbis.catalog_decl.catalog.Pack

/**
 * Номенклатура каталога для добавления в продажу.
 *
 * @property id идентификатор в каталоге
 * @property unit код базовой единицы измерения
 * @property packData упаковка
 * @property codes коды (штрихкоды и пользовательские)
 * @property originalId идентификатор записи каталога
 * @property serialNumber серийный номер экземпляра
 */
data class NomenclatureData(
    val id: Long,
    val name: String,
    val price: BigDecimal?,
    val unit: String,
    val snAccounting: SerialNumbersAccounting,
    val nomenclatureType: NomenclatureType,
    val packData: Pack?,
    val codes: List<String>,
    val originalId: UUID?,
    val isAlko: Boolean?,
    val serialNumber: String?
)
