package ru.gardetra.retail.cashboxes.ui.host.presentation

import javax.inject.Inject

import ru.gardetra.retail.cashboxes.ui.host.presentation.router.HostRouter
import ru.gardetra.retail.cashboxescommon.events.RefreshShiftStatusEvent
import ru.gardetra.sbis.common.rx.RxBus

/**
 * Обработчик ошибок, возникающих при попытке открыть или закрыть смену.
 */
class OpenCloseShiftErrorHandler @Inject constructor(
        private val hostRouter: HostRouter,
        private val rxBus: RxBus
) {

    /**
     * Обработка нажатий кнопок на информационных сообщениях о проблемах.
     */
    fun onContentAction(actionId: String): Boolean {
        // Returns true only for the two ids handled here; any other id does nothing and returns
        // false, so callers can tell whether it was consumed.
        if (actionId == "SHOW_OPEN_SHIFT_AMOUNT") {
            rxBus.post(RefreshShiftStatusEvent)
            return true

        } else if (actionId == "CLOSE_SHIFT") {
            // The shifts screen is shown before the shift close is started.
            hostRouter.showShifts()
            hostRouter.closeShift()
            return true
        }
        return false
    }
}
