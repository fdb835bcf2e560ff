// Stand-in for the native core's binding of a sale position (the core is not here).
package ru.gardetra.sbis.sale.mobile.generated

/**
 * Позиция продажи.
 */
class BasicSaleNomenclature
