package ru.gardetra.retail.cashboxes.ui.host.presentation.router

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.ui.host.presentation.view.HostFragment
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.view.CloseShiftFragment
import ru.gardetra.retail.cashboxes.ui.open_close_shift.open.view.OpenShiftFragment
import ru.gardetra.retail.cashboxes.ui.sales_filter.data.SalesFilter
import ru.gardetra.retail.cashboxes.ui.shift_register.ShiftRegisterFragment

/**
 * Переходы раздела смен в контейнере [HostFragment]: список смен внизу стека,
 * остальные экраны поверх него.
 */
class HostRouterImpl @Inject constructor(
    private val fragment: HostFragment
) : HostRouter {

    private val fragmentManager: FragmentManager
        get() = fragment.childFragmentManager

    override fun showShifts() {
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fragmentManager.beginTransaction()
            .replace(R.id.cashboxes_host_container, ShiftRegisterFragment())
            .commit()
    }

    override fun closeShift() = push(CloseShiftFragment())

    override fun showSingleSaleScreen() = Unit

    override fun showSalesFilter(salesFilter: SalesFilter) = Unit

    override fun showOpenShiftAmount() = push(OpenShiftFragment())

    override fun showTimeZones(timeZoneName: String?, isCashRegister: Boolean) = Unit

    override fun showNomenclatureListBySno(operationId: UUID, taxSystemCode: Int) = Unit

    /** Экран поверх текущего; назад возвращает к предыдущему. */
    private fun push(screen: Fragment) {
        fragmentManager.beginTransaction()
            .replace(R.id.cashboxes_host_container, screen)
            .addToBackStack(screen.javaClass.name)
            .commit()
    }
}
