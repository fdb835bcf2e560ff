package ru.gardetra.retail.cashboxes.ui.shift_register.contract

import ru.gardetra.retail.cashboxes.ui.shift_register.adapter.ShiftListItem

/**
 * Контракт экрана списка смен.
 */
interface ShiftListContract {

    /** Команды экрану. */
    sealed class UIAction {

        /** Показать подробности смены [shift]. */
        data class ShowShiftDetails(val shift: ShiftListItem.StandAloneShift) : UIAction()
    }
}
