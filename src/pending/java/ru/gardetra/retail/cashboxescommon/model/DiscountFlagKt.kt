/*
 * Maps generated discount flags to the local DiscountFlag, each constant to the one with the same
 * name.
 */
@file:JvmName("DiscountFlagKt")

package ru.gardetra.retail.cashboxescommon.model

import ru.gardetra.sbis.sale.mobile.generated.DiscountFlag as GeneratedDiscountFlag

/**
 * There is no else branch, so the when must cover every generated constant; a new generated
 * constant needs its own branch here.
 */
fun GeneratedDiscountFlag.map(): DiscountFlag = when (this) {
    GeneratedDiscountFlag.NONE -> DiscountFlag.NONE
    GeneratedDiscountFlag.SHOW_DISCOUNT -> DiscountFlag.SHOW_DISCOUNT
    GeneratedDiscountFlag.SHOW_NO_DISCOUNT -> DiscountFlag.SHOW_NO_DISCOUNT
    GeneratedDiscountFlag.SHOW_MANUAL_CHANGED -> DiscountFlag.SHOW_MANUAL_CHANGED
}
