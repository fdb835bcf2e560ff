/*
 * Adapts a controller-side printer card to the app's printer-card and production-hint contracts.
 * Every property reads or writes straight through to the wrapped card on each access, so nothing
 * is cached here. Production-hint changes flow from a controller subscription into a
 * BehaviorSubject that callers observe. initAndGetHintChangedSubscription opens that subscription
 * and destroyHintSubscription closes it. Save and delete run as lazy Singles that share one
 * pending controller result and one list of action codes. Each successful call replaces that list
 * with the actions the controller returns.
 */
package ru.gardetra.retail.presto_feature.model

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.common.generated.AsyncResult
import ru.gardetra.sbis.crud.devices.settings.contract.printer.PrinterCardBase
import ru.gardetra.sbis.crud.devices.settings.model.DeviceCanUpdate
import ru.gardetra.sbis.crud.devices.settings.model.DeviceCardAdditionalData
import ru.gardetra.sbis.crud.devices.settings.model.DeviceConnectionInside
import ru.gardetra.sbis.crud.devices.settings.model.DriverInfo
import ru.gardetra.sbis.crud.devices.settings.model.toAndroidType
import ru.gardetra.sbis.crud.devices.settings.model.toControllerType
import ru.gardetra.sbis.crud.devices.settings.model.toDeviceCardAdditionalData
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.presto.g.PrestoDevicesPrinter
import ru.gardetra.sbis.presto.g.ProductionsHintChangedPrestoDevicesPrinterCallback
import ru.gardetra.sbis.retail.devices_cards.contract.cards.printer.ProductionApplicableHint

internal class PrestoPrinterCard(
    private val printerCard: PrestoDevicesPrinter
) : PrinterCardBase, ProductionApplicableHint {

    /**
     * Handle of the last started save or delete. Both operations share it, so starting either one
     * disposes whatever the previous one left pending.
     */
    private var asyncControllerOperationResult: AsyncResult? = null
    private var productionAreasHintSubscription: Subscription? = null
    /**
     * Seeded with the hint read at construction, so a subscriber gets a value at once even before
     * any change event. It is never completed, so it outlives destroyHintSubscription and can be
     * fed again after a new init.
     */
    internal val productionAreasHintSubject: BehaviorSubject<String> =
        BehaviorSubject.createDefault(productionsHint)

    /**
     * Created once and then reused, so each re-subscription in initAndGetHintChangedSubscription
     * registers the same callback object with the controller.
     */
    private val productionAreasHintCallBack by lazy {
        object : ProductionsHintChangedPrestoDevicesPrinterCallback() {
            override fun onEvent(value: String) {
                productionAreasHintSubject.onNext(value)
            }
        }
    }

    /**
     * Static data is fetched from the controller anew on every read of image, title, drivers and
     * additionalInfo.
     */
    override val image: String
        get() = printerCard.getStaticData().imageUrl

    override val title: String
        get() = printerCard.getStaticData().modelName

    override val companyID: UUID
        get() = printerCard.getCompanyId()

    override val workplaceID: UUID
        get() = printerCard.getWorkplaceId()

    override val drivers: List<DriverInfo>
        get() = printerCard.getStaticData().supportedDrivers.map { it.toAndroidType() }

    override val productionsHint: String
        get() = printerCard.getProductionsHint()

    override val additionalInfo: DeviceCardAdditionalData
        get() = printerCard.getStaticData().toDeviceCardAdditionalData()

    override var name: String
        get() = printerCard.getName()
        set(value) { printerCard.setName(value) }

    override var isActive: Boolean
        get() = printerCard.getActiveStatus()
        set(value) { printerCard.setActiveStatus(value) }

    override var isPrintTicket: Boolean
        get() = printerCard.getPrintTicketStatus()
        set(value) { printerCard.setPrintTicketStatus(value) }

    override var sendKitchenOrdersStatus: Boolean
        get() = printerCard.getSendKitchenOrdersStatus()
        set(value) { printerCard.setSendKitchenOrdersStatus(value) }

    override var serialNumber: String
        get() = printerCard.getSerialNumber()
        set(value) { printerCard.setSerialNumber(value) }


    override var connection: DeviceConnectionInside
        get() = printerCard.getConnection().toAndroidType()
        set(value) { printerCard.setConnection(value.toControllerType()) }

    override fun isProductionHintDefaultValue(): Boolean = printerCard.isProductionHintDefaultValue()

    /**
     * Disables any earlier subscription first, so repeated calls never leave two controller
     * subscriptions pushing into the subject. The returned observable is the same subject on every
     * call.
     */
    override fun initAndGetHintChangedSubscription(): Observable<String> {
        productionAreasHintSubscription?.disable()
        productionAreasHintSubscription = printerCard.productionsHintChanged().subscribe(productionAreasHintCallBack)
        return productionAreasHintSubject
    }

    override fun destroyHintSubscription() {
        productionAreasHintSubscription?.disable()
        productionAreasHintSubscription = null
    }

    /**
     * Action codes sent with the next save or delete. After a successful call they hold the
     * actions returned by the controller, so calling again with clearActions false resends them,
     * while clearActions true starts from an empty list.
     */
    private val currentOperationActions = arrayListOf<Int>()

    /**
     * clearActions is applied when this method is called, but the controller call happens only
     * when the Single is subscribed, and each subscription starts a new save.
     */
    override fun saveAsync(clearActions: Boolean): Single<DeviceCanUpdate> {
        if (clearActions) {
            currentOperationActions.clear()
        }
        // Inside the emitter, the previous pending save or delete is disposed before the new
        // handle is stored, so only the latest operation stays tracked.
        return Single.create { emitter ->
            asyncControllerOperationResult?.dispose()
            asyncControllerOperationResult = printerCard.saveAsync(currentOperationActions, object : ru.gardetra.devices.settings.generated.DeviceCardSaveARCB() {
                override fun onDone(data: ru.gardetra.devices.settings.generated.DeviceCanUpdate) {
                    // The list is replaced rather than appended to, so after success it holds
                    // exactly the actions of this reply.
                    currentOperationActions.clear()
                    currentOperationActions.addAll(data.actions)
                    emitter.onSuccess(data.toAndroidType())
                }
                override fun onError(errorCode: Int, message: String?) {
                    // A null message becomes an empty string, and the error code is passed on
                    // unchanged.
                    val exception = SbisException(errorCode, rawErrorMessage = message ?: "")
                    emitter.onError(exception)
                }
            })
        }
    }

    /**
     * Same flow as saveAsync, but it calls the controller's delete. It shares the same action list
     * and pending handle, so a remove started after a save disposes the save's pending result.
     */
    override fun removeAsync(clearActions: Boolean): Single<DeviceCanUpdate> {
        if (clearActions) {
            currentOperationActions.clear()
        }
        return Single.create { emitter ->
            asyncControllerOperationResult?.dispose()
            asyncControllerOperationResult = printerCard.deleteAsync(currentOperationActions, object : ru.gardetra.devices.settings.generated.DeviceCardSaveARCB() {
                override fun onDone(data: ru.gardetra.devices.settings.generated.DeviceCanUpdate) {
                    currentOperationActions.clear()
                    currentOperationActions.addAll(data.actions)
                    emitter.onSuccess(data.toAndroidType())
                }
                override fun onError(errorCode: Int, message: String?) {
                    val exception = SbisException(errorCode, rawErrorMessage = message ?: "")
                    emitter.onError(exception)
                }
            })
        }
    }
}
