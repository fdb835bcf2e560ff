// Stand-in for the native core's binding of a sales point list item's kind (the core is not here).
package ru.gardetra.sbis.presto_common.generated

/**
 * Тип точки продажи.
 */
enum class SalePointListItemKind {
    COMPANY
}
