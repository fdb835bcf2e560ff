/*
 * Chooses two, three or four print columns, with ordinals 0 to 2.
 */
package ru.gardetra.sbis.presto.g

enum class PrestoDevicesOrderColumnCount {

    /**
     * 2 колонки
     */
    TWO_COLUMN,
    /**
     * 3 колонки
     */
    THREE_COLUMN,
    /**
     * 4 колонки
     */
    FOUR_COLUMN
}
