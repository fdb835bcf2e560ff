/*
 * Wraps KKT calls to KkmFacade, with GenericDeviceFacade as the fallback for other devices, and
 * converts each result into an app model. Most calls are deferred into Rx sources, so the facade
 * runs on subscription on whichever scheduler the caller picks; getSupportedOperations instead
 * runs at once on the calling thread.
 */
package ru.gardetra.sbis.crud.sale.crud.kkm

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.devices.generic.generated.Connection
import ru.gardetra.devices.generic.generated.GenericDeviceFacade
import ru.gardetra.sbis.crud.sale.model.CashRegister
import ru.gardetra.sbis.crud.sale.model.DateTimeCheckStatusInside
import ru.gardetra.sbis.crud.sale.model.DateTimeSyncTypeInside
import ru.gardetra.sbis.crud.sale.model.KkmCanUpdate
import ru.gardetra.sbis.crud.sale.model.KkmInfoInside
import ru.gardetra.sbis.crud.sale.model.KkmWarningInside
import ru.gardetra.sbis.crud.sale.model.OFDUntransmittedDocumentsInfoInside
import ru.gardetra.sbis.crud.sale.model.SupportedOperationsInside
import ru.gardetra.sbis.crud.sale.model.TaxSystemInside
import ru.gardetra.sbis.crud.sale.model.deviceConnection
import ru.gardetra.sbis.crud.sale.model.map
import ru.gardetra.sbis.sale.mobile.generated.KkmFacade
import ru.gardetra.sbis.sale.mobile.generated.KkmRegistration

/**
 * Обёртка команд контроллеру для работы с ККТ. Потоки выбирает вызывающий.
 */
class KkmCommandWrapper @Inject constructor() {

    /**
     * Активная касса текущего рабочего места: сначала последняя известная, затем проверенная
     * заново. Без активной кассы поток пуст.
     */
    fun getActiveKkmAsync(): Observable<CashRegister> {
        // defer makes each subscription call the facade afresh instead of reading once when the
        // method is called.
        val read = Observable.defer {
            KkmFacade.activeKkm()?.let { Observable.just(CashRegister(it.id, it.driver, it.name, it.isActive, it.isConnected)) }
                ?: Observable.empty()
        }
        // Subscribes to the same read twice in sequence, so a subscriber gets zero, one or two
        // values; an empty first read still lets the second run.
        return read.concatWith(read)
    }

    fun getKkmInfoAsync(cashRegister: CashRegister): Single<KkmInfoInside> = Single.fromCallable {
        with(KkmFacade.kkmInfo(deviceConnection(cashRegister))) {
            // Tax codes without a TaxSystemInside match are dropped by mapNotNull.
            KkmInfoInside(
                inn, isFiscalMode, fdExpiryDate, fdMemoryOverflow, fdCriticalError, immediateReplacementCryptoCoProcessor,
                cryptoCoProcessorResourceExhaustion, ofdWaitingTimeExceeded, excisableGoodsFeature, isVat20Ready,
                documentKktVersion, taxSystems.mapNotNull { TaxSystemInside.fromCode(it) }
            )
        }
    }

    /**
     * Each warning keeps only its title and message.
     */
    fun getKkmWarnings(connection: Connection): Observable<List<KkmWarningInside>> = Observable.fromCallable {
        KkmFacade.kkmWarnings(connection).map { KkmWarningInside(it.title, it.message) }
    }

    /**
     * Связь с ККТ, а для прочих устройств - с устройством по его подключению.
     */
    fun checkConnection(connection: Connection): Observable<Boolean> = Observable.fromCallable {
        // The generic check runs only when the KKT check returns false; either one returning true
        // gives true.
        KkmFacade.checkConnection(connection) || GenericDeviceFacade.checkConnection(connection)
    }

    fun printTestTicket(connection: Connection): Completable = Completable.fromAction {
        // Repeats the KKT connection check to choose the facade, so printing makes two facade
        // calls and a non-KKT device prints through the generic facade.
        if (KkmFacade.checkConnection(connection)) KkmFacade.printTestTicket(connection)
        else GenericDeviceFacade.printTestTicket(connection)
    }

    /**
     * Not wrapped in Rx: the facade call runs immediately on the caller's thread.
     */
    fun getSupportedOperations(connection: Connection): SupportedOperationsInside =
        KkmFacade.supportedOperations(connection).map()

    fun checkSettingDateTimeForKkm(): Observable<DateTimeCheckStatusInside> = Observable.fromCallable {
        with(KkmFacade.checkDateTime()) {
            DateTimeCheckStatusInside(kkmDateTime, dateTimeReference, kkmLastFiscalDocumentDateTime,
                DateTimeSyncTypeInside.fromCode(dateTimeSyncType))
        }
    }

    /**
     * Emits true once setDateTime returns; a failure arrives as the stream's error instead.
     */
    fun setDateTimeToKkm(): Observable<Boolean> = Observable.fromCallable {
        KkmFacade.setDateTime()
        true
    }

    fun getOFDUntransmittedDocumentsInfo(): Observable<OFDUntransmittedDocumentsInfoInside> = Observable.fromCallable {
        with(KkmFacade.ofdUntransmittedDocumentsInfo()) {
            OFDUntransmittedDocumentsInfoInside(fiscalDocumentsCountForTransmit, firstUntransmittedFiscalDocumentDateTime)
        }
    }

    /**
     * Проверить, можно ли сохранить кассу. Ошибка проверки (например, регистрационного номера)
     * приходит ошибкой потока.
     *
     * @param actions действия, которые пользователь подтвердил после прошлой проверки.
     */
    fun canUpdate(cashRegister: CashRegister, missCheckRegnum: Boolean, type: UUID?, actions: List<Int>): Observable<KkmCanUpdate> =
        Observable.fromCallable {
            with(KkmFacade.canUpdateKkm(cashRegister.toRegistration(), missCheckRegnum, actions)) {
                // this.actions picks the result's actions, since a bare actions would resolve to
                // the parameter.
                KkmCanUpdate(result, metastate, message, deviceId, this.actions)
            }
        }

    /** Сохранить кассу в настройках устройств. */
    fun saveKkm(cashRegister: CashRegister, type: UUID?): Completable = Completable.fromAction {
        KkmFacade.saveKkm(cashRegister.toRegistration())
    }

    /** Деактивировать кассу [kkmId] с подтверждёнными пользователем действиями [actions]. */
    fun deactivate(kkmId: Long, actions: List<Int>): Completable = Completable.fromAction {
        KkmFacade.deactivateKkm(kkmId, actions)
    }

    /**
     * Null text fields become empty strings, and workplaceId is converted with toInt for the
     * registration.
     */
    private fun CashRegister.toRegistration() = KkmRegistration(
        remoteKkmId, deviceName.orEmpty(), modelName.orEmpty(), serialNumber.orEmpty(), registerNumber.orEmpty(),
        workplaceId.toInt(), active
    )
}
