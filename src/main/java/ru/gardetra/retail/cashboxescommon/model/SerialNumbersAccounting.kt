package ru.gardetra.retail.cashboxescommon.model

import ru.gardetra.sbis.retail_decl.cashboxes.SaleFeature

/**
 * Учёт серийных номеров позиции: без них, справочный или полный.
 */
enum class SerialNumbersAccounting {
    NONE,
    REFERENTIAL,
    FULL
}

/** Тот же учет в контракте продажи. */
fun SerialNumbersAccounting.mapToDeclaration(): SaleFeature.SerialNumbersAccounting = SaleFeature.SerialNumbersAccounting.valueOf(name)
