/*
 * Issues a correction check through ShiftKkmFacade. Nothing runs until the returned Completable is
 * subscribed, and then the work runs on the io scheduler. It looks up the current workplace, that
 * workplace's first active KKM device and its company's sales point. It passes their ids to the
 * facade with the check fields. Any exception along the way ends the Completable with an error.
 */
package ru.gardetra.retail.cashboxes.ui.correction_check.domain

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import ru.gardetra.devices.settings.generated.DeviceFacade
import ru.gardetra.devices.settings.generated.DeviceFilter
import ru.gardetra.devices.settings.generated.DeviceKind
import ru.gardetra.retail.cashboxescommon.repository.devices.SalePointRepository
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.SalesPointCommandWrapper
import ru.gardetra.sbis.crud.devices.settings.crud.workplace.WorkplaceRepository
import ru.gardetra.sbis.crud.devices.settings.model.TaxSystem
import ru.gardetra.sbis.sale.mobile.generated.CheckCorrectionModel
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmOperationType
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmPaymentType
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade

/**
 * Пробитие чека коррекции в текущей смене.
 */
class CorrectionCheckInteractor(
    private val controller: DependencyProvider<ShiftKkmFacade>,
    private val workplaceRepository: WorkplaceRepository,
    private val salesPointCommandWrapper: SalesPointCommandWrapper
) {

    /**
     * Пробить чек коррекции на [sum] на активной кассе текущего рабочего места, с его точкой продаж.
     *
     * @param isIncome коррекция прихода, иначе коррекция расхода.
     * @param paymentType вид оплаты.
     * @param reason основание коррекции.
     * @param taxSystem система налогообложения чека.
     */
    fun correction(isIncome: Boolean, paymentType: OperationKkmPaymentType, sum: BigDecimal, reason: String, taxSystem: TaxSystem): Completable =
        Completable.fromAction {
            // With no current workplace, both the device and the sales point stay null and their
            // ids are sent as null.
            val workplace = workplaceRepository.current()
            val kkm = workplace?.let {
                // Only the first device that is both a KKM and active is used; if none matches,
                // kkmId is null.
                DeviceFacade.instance().list(DeviceFilter().apply { byWorkplace = it.id.toInt() }).result
                    .firstOrNull { device -> device.kind == DeviceKind.KKM && device.isActive }
            }
            // blockingGet waits on the io thread; an error from the lookup ends the Completable
            // with that error.
            val salesPoint = workplace?.let { SalePointRepository(salesPointCommandWrapper).getSalePoint(it.company).blockingGet() }
            // Income maps to the SALE operation type and expense to PURCHASE; the tax system is
            // sent as its code.
            controller.get().correction(
                CheckCorrectionModel(
                    operationType = if (isIncome) OperationKkmOperationType.SALE else OperationKkmOperationType.PURCHASE,
                    paymentType = paymentType,
                    sum = sum,
                    reason = reason,
                    taxSystem = taxSystem.code,
                    kkmId = kkm?.id,
                    salesPointId = salesPoint?.id
                )
            )
        }.subscribeOn(Schedulers.io())
}
