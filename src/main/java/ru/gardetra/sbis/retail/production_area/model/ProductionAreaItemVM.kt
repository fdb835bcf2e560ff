/*
 * Wraps one production area for a list row. isSelected sits outside the constructor, so data-class
 * equality ignores it.
 */
package ru.gardetra.sbis.retail.production_area.model

import androidx.databinding.ObservableBoolean

import ru.gardetra.sbis.declaration.production_area.ProductionArea

data class ProductionAreaItemVM(
    val productionArea: ProductionArea,
) {

    val isSelected = ObservableBoolean()
}
