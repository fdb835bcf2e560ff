package ru.gardetra.sbis.retail.taxeditkkm.contract

import io.reactivex.Completable
import io.reactivex.Observable
import ru.gardetra.sbis.crud.devices.settings.model.TaxSystem

/**
 * Отключённые на ККТ системы налогообложения.
 */
interface TaxEditKkmInteractor {

    /** Системы налогообложения, отключённые на кассе [cashRegisterId]. */
    fun getDeviceDisabledTaxSystems(cashRegisterId: Long): Observable<List<TaxSystem>>

    /** Отключить на кассе [cashRegisterId] системы налогообложения [taxSystems]. */
    fun setDeviceDisabledTaxSystems(cashRegisterId: Long, taxSystems: List<TaxSystem>): Completable
}
