/*
 * Taxation systems that per-system sale sums are tagged with, plus a NOT_SUPPORTED value.
 */
package ru.gardetra.sbis.design.retail_models

/** Система налогообложения на экране оплаты. */
enum class UiTaxSystemCode {
    NOT_SUPPORTED,
    GENERAL,
    SIMPLIFIED_INCOME,
    SIMPLIFIED_INCOME_EXPENDITURE,
    UNIFIED_ON_IMPUTED_INCOME,
    UNIFIED_AGRICULTURAL,
    PATENT
}
