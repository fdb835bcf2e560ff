@file:JvmName("BonusValuesKt")

package ru.gardetra.retail.sale_register.filled_register.data

import ru.gardetra.sbis.sale.mobile.generated.BonusValues as GeneratedBonusValues

/**
 * Превращает сгенерированный класс данных бонуса [GeneratedBonusValues] в домейнную модель [BonusValues].
 */
fun GeneratedBonusValues.map() : ru.gardetra.retail.sale_register.filled_register.data.BonusValues {
    // Uses the fully qualified name because the imported generated class also has the simple name
    // BonusValues.
    return ru.gardetra.retail.sale_register.filled_register.data.BonusValues(availBonusDec, bonusInc, bonusDec)
}
