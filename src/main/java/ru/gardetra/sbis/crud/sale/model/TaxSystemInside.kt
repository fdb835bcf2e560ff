/*
 * Maps the register's numeric tax-system codes to constants with display string resources, and
 * converts each to the device-settings tax system by name.
 */
package ru.gardetra.sbis.crud.sale.model

import androidx.annotation.StringRes
import ru.gardetra.sbis.crud.devices.settings.model.TaxSystem
import ru.gardetra.sbis.crud.sale.R

/**
 * Система налогообложения, на которую зарегистрирована ККТ.
 */
enum class TaxSystemInside(val code: Int, @StringRes val nameRes: Int) {
    GENERAL(0, R.string.crud_sale_tax_system_general),
    SIMPLIFIED_INCOME(1, R.string.crud_sale_tax_system_simplified_income),
    SIMPLIFIED_INCOME_MINUS_EXPENSE(2, R.string.crud_sale_tax_system_simplified_income_minus_expense),
    UNIFIED_AGRICULTURAL(3, R.string.crud_sale_tax_system_unified_agricultural),
    PATENT(4, R.string.crud_sale_tax_system_patent);

    companion object {
        /**
         * Codes without a constant give null; for example 4 gives PATENT and 5 gives null.
         */
        fun fromCode(code: Int): TaxSystemInside? = values().firstOrNull { it.code == code }
    }
}

/**
 * Looks up by constant name, so the settings enum needs a constant of the same name or valueOf
 * throws IllegalArgumentException.
 */
fun TaxSystemInside.toAndroidType(): TaxSystem = TaxSystem.valueOf(name)
