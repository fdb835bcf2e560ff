/*
 * Wraps the blocking X-report print call in a Completable that runs on the IO scheduler and
 * reports completion or failure on the main thread.
 */
package ru.gardetra.sbis.retail_app.ui.domain

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.gardetra.retail.cashboxescommon.controller.salemobile.ShiftKkmApi
import javax.inject.Inject

/**
 * Печать X-отчета на кассе.
 */
class PrintXReportCommand @Inject constructor(private val shiftKkmApi: ShiftKkmApi) {

    fun execute(): Completable =
        Completable.fromAction { shiftKkmApi.printXReport() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
