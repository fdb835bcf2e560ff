/*
 * Shows a loyalty-program discount as a neutral alert, with the program name as the title and the
 * amount in plain notation as the message, tagged with the dialog class name.
 */
package ru.gardetra.retail.sale_register.discounts.view

import androidx.fragment.app.FragmentManager
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.sbis.retail_decl.cashboxes.loyalty.LoyaltyProgram

/** Окно со скидкой программы лояльности [discountInfo]: название и сумма. */
fun showDiscountInfoWindow(fragmentManager: FragmentManager, discountInfo: LoyaltyProgram) {
    AlertDialogFragment.newInstance(AlertDialogFragment.Params(
        type = AlertDialogFragment.AlertDialogType.NEUTRAL,
        title = discountInfo.name,
        message = discountInfo.amount.toPlainString()
    )).show(fragmentManager, AlertDialogFragment::class.java.name)
}
