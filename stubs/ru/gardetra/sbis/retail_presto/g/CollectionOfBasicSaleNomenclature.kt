// Stand-in for the native core's binding of a page of sale positions (the core is not here).
package ru.gardetra.sbis.retail_presto.g

/**
 * Страница позиций продажи.
 */
class CollectionOfBasicSaleNomenclature
