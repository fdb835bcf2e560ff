/*
 * Compares peek heights by subtype and value, and a null receiver never equals any height.
 */
@file:JvmName("MovablePanelPeekHeightKt")

package ru.gardetra.sbis.design.view.movablepanel

/** Сравнить между собой [MovablePanelPeekHeight] на идентичность каждого вложенного класса наследника. */
internal fun MovablePanelPeekHeight?.isEqual(height: MovablePanelPeekHeight): Boolean {
    // Different subtypes give false: Percent(0.5f) against Percent(0.5f) is true, but Dimen(5)
    // against Percent(5f) is false.
    return when {
        (this == null || this is MovablePanelPeekHeight.Percent) && height is MovablePanelPeekHeight.Percent -> {
            (this as MovablePanelPeekHeight.Percent?)?.value == height.value
        }
        (this == null || this is MovablePanelPeekHeight.Dimen) && height is MovablePanelPeekHeight.Dimen -> {
            (this as MovablePanelPeekHeight.Dimen?)?.value == height.value
        }
        else -> false
    }
}
