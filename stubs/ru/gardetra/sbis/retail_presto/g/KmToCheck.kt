// Stand-in for the native core's binding of a marking code to check (the core is not here).
package ru.gardetra.sbis.retail_presto.g

/** Код маркировки и код типа продукции для проверки. */
data class KmToCheck(val code: String, val productCodeType: Int)
