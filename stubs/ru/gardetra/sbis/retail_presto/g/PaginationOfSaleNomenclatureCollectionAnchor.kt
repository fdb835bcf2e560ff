// Stand-in for the native core's binding of a page request over sale positions (the core is not here).
package ru.gardetra.sbis.retail_presto.g

/**
 * Параметры страницы позиций продажи.
 */
class PaginationOfSaleNomenclatureCollectionAnchor
