package ru.gardetra.retail.cashboxes.ui.host.presentation.view

import androidx.fragment.app.Fragment
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.view.CloseShiftFragment

/**
 * Хост кассовых экранов. Экран закрытия смены открывается в его дочернем стеке.
 */
class HostFragment : Fragment(), CloseShiftFragment.Host {

    /** Отмена закрытия смены: убрать экран закрытия. */
    override fun onShiftCloseCancelled() {
        childFragmentManager.popBackStack()
    }

    /** Смена закрыта: экран закрытия больше не нужен. */
    override fun onShiftClosed() {
        childFragmentManager.popBackStack()
    }
}
