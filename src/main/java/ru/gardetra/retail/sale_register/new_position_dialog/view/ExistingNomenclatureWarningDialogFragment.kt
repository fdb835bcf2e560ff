/*
 * Shows a neutral alert that lists the catalog items sharing a barcode. newInstance stores the
 * barcode and the items, and onCreateView turns them into the base alert params before the base
 * class builds its view.
 */
package ru.gardetra.retail.sale_register.new_position_dialog.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.gardetra.retail.cashboxescommon.model.nomenclature.ScannedNomenclatureVm
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.retail.sale_register.R
import ru.gardetra.retail.common.R as RetailCmnR

/**
 * Предупреждение: штрихкод новой номенклатуры уже есть у товаров каталога, они перечислены.
 */
class ExistingNomenclatureWarningDialogFragment : AlertDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val arguments = requireArguments()
        // The params are written into the arguments on every view creation, so super.onCreateView
        // finds them already in place. Item names are joined one per line, e.g. Milk and Bread
        // give two lines, and an empty list gives an empty message.
        arguments.putParcelable(
            PARAMS, Params(
                type = AlertDialogType.NEUTRAL,
                title = getString(R.string.sale_register_new_position_dialog_barcode_exists_title, arguments.getString(BARCODE_KEY)),
                buttons = listOf(ButtonParams(getString(RetailCmnR.string.retail_common_ok), isAccent = true, dismissOnClick = true)),
                message = arguments.getParcelableArrayList<ScannedNomenclatureVm>(ITEMS_KEY).orEmpty().joinToString("\n") { it.name }
            )
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        private const val BARCODE_KEY = "BARCODE_KEY"
        private const val ITEMS_KEY = "ITEMS_KEY"

        fun newInstance(nomenclatureBarcode: String, sameBarcodeItemsList: List<ScannedNomenclatureVm>) =
            ExistingNomenclatureWarningDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(BARCODE_KEY, nomenclatureBarcode)
                    // Copied into an ArrayList because the Bundle method takes that type.
                    putParcelableArrayList(ITEMS_KEY, ArrayList(sameBarcodeItemsList))
                }
            }
    }
}
