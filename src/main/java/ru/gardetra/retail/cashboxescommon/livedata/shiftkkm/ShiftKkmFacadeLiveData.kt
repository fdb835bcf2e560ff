package ru.gardetra.retail.cashboxescommon.livedata.shiftkkm

import javax.inject.Inject
import ru.gardetra.retail.cashboxescommon.controller.salemobile.ShiftKkmApi

/**
 * LiveData данных кассовых смен.
 */
class ShiftKkmFacadeLiveData @Inject constructor(api: ShiftKkmApi) {

    /** Смены по дням. */
    val shiftKkmGroupLiveData = ShiftKkmGroupLiveData(api)
}
