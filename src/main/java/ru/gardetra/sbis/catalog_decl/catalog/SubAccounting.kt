package ru.gardetra.sbis.catalog_decl.catalog

/**
 * Вид учёта номенклатуры; порядок значений - как у вида учёта в ядре.
 */
enum class SubAccounting {
    NONE,
    MARKED,
    MEDICATIONS,
    ALCOHOL,
    SERIAL_NUMBERS
}

/** Учёт с серийными номерами. */
fun SubAccounting?.isSubAccountingWithSn(): Boolean = this == SubAccounting.SERIAL_NUMBERS
