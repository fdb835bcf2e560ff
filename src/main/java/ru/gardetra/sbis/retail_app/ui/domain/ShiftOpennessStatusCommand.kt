/*
 * Reduces the repository's shift status to a boolean, true only for OPENED and false for every
 * other status, reading it on the IO scheduler and delivering the result on the main thread.
 */
package ru.gardetra.sbis.retail_app.ui.domain

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.gardetra.retail.cashboxescommon.model.ShiftStatus
import ru.gardetra.retail.cashboxescommon.repository.salemobile.ShiftKkmRepository
import javax.inject.Inject

/**
 * Открыта ли смена на кассе.
 */
class ShiftOpennessStatusCommand @Inject constructor(private val shiftKkmRepository: ShiftKkmRepository) {

    fun execute(): Single<Boolean> =
        shiftKkmRepository.statusShift()
            .map { it == ShiftStatus.OPENED }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
