/*
 * Parcelable screen arguments carrying a company UUID, with the same shape as KKMArgs.
 */
package ru.gardetra.sbis.retail.production_area.helper

import kotlinx.parcelize.Parcelize
import java.util.UUID
import ru.gardetra.sbis.retail_decl.production.production_area.ProductionAreaScreenArgs

@Parcelize
class PrinterArgs(val companyID: UUID) : ProductionAreaScreenArgs
