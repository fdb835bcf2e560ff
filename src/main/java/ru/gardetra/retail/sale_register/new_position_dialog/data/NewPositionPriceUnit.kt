/*
 * Units a hand-entered position's price can be quoted in.
 */
package ru.gardetra.retail.sale_register.new_position_dialog.data

enum class NewPositionPriceUnit {
    PIECE,
    BLOCK,
    PACKAGE,
    KILOGRAM;
}
