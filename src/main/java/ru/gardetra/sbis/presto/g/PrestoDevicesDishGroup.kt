/*
 * Three grouping choices, whose ordinals follow declaration order: BY_DISHES 0, BY_SALE 1, BY_DISH
 * 2.
 */
package ru.gardetra.sbis.presto.g

enum class PrestoDevicesDishGroup {
    BY_DISHES,
    BY_SALE,
    BY_DISH
}
