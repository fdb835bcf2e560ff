/*
 * Parcelable screen arguments carrying a string item identifier.
 */
package ru.gardetra.sbis.retail.production_area.helper

import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.retail_decl.production.production_area.ProductionAreaScreenArgs

@Parcelize
class MFPArgs(val itemID: String) : ProductionAreaScreenArgs
