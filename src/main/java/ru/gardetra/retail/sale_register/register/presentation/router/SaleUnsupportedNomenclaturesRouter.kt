/*
 * Implements UnsupportedNomenclaturesRouter for the sale screen and shows its dialogs in
 * RegisterSaleFragment's child fragment manager. Only the drug prohibition and wrong pack alerts
 * open a dialog. The alcohol and unknown-type alerts do nothing on this screen.
 */
package ru.gardetra.retail.sale_register.register.presentation.router

import javax.inject.Inject
import ru.gardetra.retail.cashboxescommon.R
import ru.gardetra.retail.cashboxescommon.unsupported_nomenclatures_checker.DrugProhibitionAlertDialogFragment
import ru.gardetra.retail.cashboxescommon.unsupported_nomenclatures_checker.UnsupportedNomenclaturesRouter
import ru.gardetra.retail.cashboxescommon.unsupported_nomenclatures_checker.WrongPackException
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.retail.sale_register.register.presentation.view.RegisterSaleFragment
import ru.gardetra.sbis.common.util.ResourceProvider

/**
 * Предупреждения экрана продажи о товарах, которые продавать нельзя.
 */
class SaleUnsupportedNomenclaturesRouter @Inject constructor(
    private val fragment: RegisterSaleFragment,
    private val resourceProvider: ResourceProvider
) : UnsupportedNomenclaturesRouter {

    override fun showDrugProhibitionAlert(name: String?) {
        // The dialog is shown without a tag.
        DrugProhibitionAlertDialogFragment.newInstance(name).show(fragment.childFragmentManager, null)
    }

    /**
     * Does nothing on this screen.
     */
    override fun showAlcoProhibitionAlert() = Unit

    /**
     * Does nothing on this screen.
     */
    override fun showUnknownNomenclatureTypeAlert(referenceName: String?) = Unit

    /**
     * The divider count is cut to an Int for the message, so a value of 10.0 is shown as "10".
     */
    override fun showWrongPackAlert(exception: WrongPackException) = showError(
        resourceProvider.getString(R.string.cashboxescommon_wrong_pack_alert, exception.referenceDividerCount.toInt().toString())
    )

    private fun showError(message: String) {
        // An error alert with a single OK button that dismisses it.
        AlertDialogFragment.newInstance(
            AlertDialogFragment.Params(
                AlertDialogFragment.AlertDialogType.ERROR,
                message,
                listOf(AlertDialogFragment.ButtonParams(resourceProvider.getString(ru.gardetra.sbis.design.retail.R.string.retail_button_ok), true, dismissOnClick = true))
            )
        ).show(fragment.childFragmentManager, null)
    }
}
