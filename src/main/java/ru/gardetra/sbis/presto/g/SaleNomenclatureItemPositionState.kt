/*
 * Lists the four states a position can report; OTHER is the default.
 */
package ru.gardetra.sbis.presto.g

enum class SaleNomenclatureItemPositionState {
    OTHER,
    READY,
    COOKING,
    BROUGHT
}
