/*
 * Tax systems with their numeric codes.
 */
package ru.gardetra.sbis.crud.devices.settings.model

/**
 * Система налогообложения.
 */
enum class TaxSystem(val code: Int) {
    GENERAL(0),
    SIMPLIFIED_INCOME(1),
    SIMPLIFIED_INCOME_MINUS_EXPENSE(2),
    UNIFIED_AGRICULTURAL(3),
    PATENT(4);

    companion object {
        /**
         * Linear lookup; an unknown code such as 7 gives null.
         */
        fun fromCode(code: Int): TaxSystem? = values().firstOrNull { it.code == code }
    }
}
