// Stand-in for the native core's binding of a unit of measure's kind (the core is not here).
package ru.gardetra.sbis.retail_presto.g

/**
 * Тип единицы измерения.
 */
enum class DimensionExpType
