/*
 * Lists three nomenclature kinds; DEFAULT is SaleNomenclatureCompositionInfo's default.
 */
package ru.gardetra.sbis.retail_presto.g

/**
 * Enum SaleNomenclatureKind
 */
enum class SaleNomenclatureKind {
    DEFAULT,
    WITH_MODIFIERS,
    KIT
}
