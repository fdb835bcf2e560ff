/*
 * Carries the catalog item UUID, position title, price list id and optional marked production
 * group as a Parcelable for the marked code scan dialog.
 */
package ru.gardetra.retail.sale_register.marked_product_dialog.view

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType

@Parcelize
class ScanMarkedCodeParams(
    val catalogUuid: UUID,
    val positionTitle: String,
    val priceListId: Long,
    val markedProductionGroup: NomenclatureType?
) : Parcelable
