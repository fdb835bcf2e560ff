/*
 * Parcelable screen arguments holding a company UUID, passed in the fragment's argument Bundle.
 */
package ru.gardetra.sbis.retail.production_area.helper

import kotlinx.parcelize.Parcelize
import java.util.UUID
import ru.gardetra.sbis.retail_decl.production.production_area.ProductionAreaScreenArgs

@Parcelize
class KKMArgs(val companyID: UUID) : ProductionAreaScreenArgs
