/*
 * Reads and writes a cash register's disabled tax systems through KkmFacade, converting between
 * TaxSystem and its code. Both calls are deferred, so nothing reaches the facade until someone
 * subscribes, and the work runs on the subscriber's scheduler.
 */
package ru.gardetra.sbis.retail.taxeditkkm.interactor

import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import ru.gardetra.sbis.crud.devices.settings.model.TaxSystem
import ru.gardetra.sbis.retail.taxeditkkm.contract.TaxEditKkmInteractor
import ru.gardetra.sbis.sale.mobile.generated.KkmFacade

/**
 * Отключённые системы налогообложения хранит касса.
 */
class TaxEditKkmInteractorImpl @Inject constructor() : TaxEditKkmInteractor {

    override fun getDeviceDisabledTaxSystems(cashRegisterId: Long): Observable<List<TaxSystem>> =
        Observable.fromCallable { KkmFacade.getDisabledTaxSystems(cashRegisterId).mapNotNull { TaxSystem.fromCode(it) } }

    override fun setDeviceDisabledTaxSystems(cashRegisterId: Long, taxSystems: List<TaxSystem>): Completable =
        Completable.fromAction { KkmFacade.setDisabledTaxSystems(cashRegisterId, taxSystems.map { it.code }) }
}
