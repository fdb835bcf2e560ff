// Stand-in for the native core's binding of a list filter (the core is not here).
package ru.gardetra.sbis.presto_common.generated

/**
 * Фильтр линейного списка точек продаж.
 */
class SalePointLinearListFilter
