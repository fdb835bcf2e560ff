package ru.gardetra.retail.cashboxes.ui.shift_host

import androidx.fragment.app.Fragment
import javax.inject.Inject
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.ui.correction_check.presentation.view.CorrectionCheckFragment
import ru.gardetra.retail.cashboxes.ui.deposit_withdrawal.presentation.DepositWithdrawalFragment

/**
 * Переходы карточки смены: экраны открываются в её дочернем контейнере.
 */
class ShiftRouter @Inject constructor() {

    private var fragment: Fragment? = null

    /** Привязать к экрану [fragment] на время его жизни. */
    fun attach(fragment: Fragment) {
        this.fragment = fragment
    }

    fun detach() {
        fragment = null
    }

    /** Показать внесение и изъятие наличных. */
    fun showDepositWithdrawal() = show(DepositWithdrawalFragment())

    /** Показать чек коррекции. */
    fun showCorrectionCheck() = show(CorrectionCheckFragment())

    private fun show(screen: Fragment) {
        fragment?.childFragmentManager?.beginTransaction()
            ?.replace(R.id.cashboxes_shift_host_container, screen)
            ?.addToBackStack(null)
            ?.commit()
    }
}
