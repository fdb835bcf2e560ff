package ru.gardetra.sbis.catalog_decl.catalog

/**
 * Тип номенклатуры каталога.
 *
 * @property id идентификатор типа
 * @property isAlko алкогольная продукция
 * @property snControl учёт серийных номеров
 * @property subAccounting вид учёта
 * @property flags флаги типа; [FULL_SN_CONTROL_FLAG] - полный учёт серийных номеров
 */
data class NomenclatureTypeData(
    val id: Long?,
    val isAlko: Boolean,
    val snControl: Boolean,
    val subAccounting: SubAccounting?,
    val flags: Int?
) {
    /** Полный (поштучный) учёт серийных номеров. */
    val fullSnControl: Boolean
        get() = snControl && ((flags ?: 0) and FULL_SN_CONTROL_FLAG) != 0

    companion object {
        const val FULL_SN_CONTROL_FLAG = 1
    }
}
