/*
 * Maps integer taxation-system codes to UiTaxSystemCode values and back, with convert and fromUi
 * holding the same seven pairs so that a round trip returns its input. Each non-zero code is a
 * single bit, but convert matches exact values only, so a combined value such as 0x03 throws
 * IllegalArgumentException instead of being split into two systems.
 */
package ru.gardetra.retail.cashboxes.ui.payment.domain

import ru.gardetra.sbis.design.retail_models.UiTaxSystemCode

/**
 * Конвертер кода системы налогообложения (СНО).
 */
internal object TaxSystemCodeConverter {

    /**
     * Конвертировать код из [Int] в [UiTaxSystemCode].
     */
    fun convert(code: Int): UiTaxSystemCode = when (code) {
        0x00 -> UiTaxSystemCode.NOT_SUPPORTED
        0x01 -> UiTaxSystemCode.GENERAL
        0x02 -> UiTaxSystemCode.SIMPLIFIED_INCOME
        0x04 -> UiTaxSystemCode.SIMPLIFIED_INCOME_EXPENDITURE
        0x08 -> UiTaxSystemCode.UNIFIED_ON_IMPUTED_INCOME
        0x10 -> UiTaxSystemCode.UNIFIED_AGRICULTURAL
        0x20 -> UiTaxSystemCode.PATENT
        else -> throw IllegalArgumentException("Unknown taxation system code: $code!")
    }

    /**
     * Конвертировать код из [UiTaxSystemCode] в [Int].
     */
    fun fromUi(code: UiTaxSystemCode): Int = when (code) {
        // Keep these pairs in step with convert, since a value changed on one side only breaks the
        // round trip.
        UiTaxSystemCode.NOT_SUPPORTED -> 0x00
        UiTaxSystemCode.GENERAL -> 0x01
        UiTaxSystemCode.SIMPLIFIED_INCOME -> 0x02
        UiTaxSystemCode.SIMPLIFIED_INCOME_EXPENDITURE -> 0x04
        UiTaxSystemCode.UNIFIED_ON_IMPUTED_INCOME -> 0x08
        UiTaxSystemCode.UNIFIED_AGRICULTURAL -> 0x10
        UiTaxSystemCode.PATENT -> 0x20
        else -> throw IllegalArgumentException("Unknown taxation system code: $code!")
    }

}
