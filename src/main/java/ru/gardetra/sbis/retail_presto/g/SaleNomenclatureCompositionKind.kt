/*
 * Lists the three kinds of composition entry; MODIFIER is the default in
 * SaleNomenclatureComposition.
 */
package ru.gardetra.sbis.retail_presto.g

/**
 * Enum SaleNomenclatureCompositionKind
 */
enum class SaleNomenclatureCompositionKind {
    MODIFIER,
    KIT_COMPOSITION,
    NOTE
}
