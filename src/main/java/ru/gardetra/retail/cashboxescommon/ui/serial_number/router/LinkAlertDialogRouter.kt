/*
 * Opens the catalog's nomenclature card for a UUID in a side panel, shown from the link alert
 * dialog's child fragment manager so the panel belongs to that dialog.
 */
package ru.gardetra.retail.cashboxescommon.ui.serial_number.router

import java.util.UUID

import javax.inject.Inject

import ru.gardetra.retail.cashboxescommon.R
import ru.gardetra.retail.cashboxescommon.ui.serial_number.LinkAlertDialogFragment
import ru.gardetra.retail.common.view.dialog.SidePanelDialogFragment
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature

/**
 * Роутер для [LinkAlertDialogFragment]
 *
 */
class LinkAlertDialogRouter @Inject constructor(
    private val fragment: LinkAlertDialogFragment,
    private val catalogFeature: CatalogFeature
) {

    /** Показать карточку номенлатуры по uuid */
    fun showNomenclature(nomenclatureId: UUID) {
        // The panel width comes from a dimension resource, and the lambda asks the catalog feature
        // for the card fragment.
        SidePanelDialogFragment.newInstance(
            R.dimen.cashboxescommon_nomenclature_dialog_right_panel_width
        ) {
            catalogFeature.createNomenclatureFragment(
                nomenclatureId
            )
        }.show(fragment.childFragmentManager, "catalog.NomenclatureDialogFragment")

    }

}
