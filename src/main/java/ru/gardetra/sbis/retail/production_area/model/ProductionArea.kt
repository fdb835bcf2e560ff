/*
 * Converts a declaration ProductionArea into its list item view model.
 */
package ru.gardetra.sbis.retail.production_area.model

import ru.gardetra.sbis.declaration.production_area.ProductionArea

fun ProductionArea.toItemVM() = ProductionAreaItemVM(this)
