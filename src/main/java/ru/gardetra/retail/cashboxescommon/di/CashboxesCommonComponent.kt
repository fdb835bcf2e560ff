/*
 * Lists the dependencies the application supplies to the cashbox sections. An instance is reached
 * through CashboxesCommonComponentProvider, which reads it from the application object.
 */
package ru.gardetra.retail.cashboxescommon.di

import ru.gardetra.retail.cashboxescommon.controller.salemobile.ShiftKkmApi
import ru.gardetra.retail.cashboxescommon.events.ControllerEventsProvider
import ru.gardetra.retail.cashboxescommon.repository.salemobile.ShiftKkmRepository
import ru.gardetra.retail.cashboxescommon.utils.ScanFromCameraButtonHelper
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.review.decl.ReviewFeature

/**
 * Общие зависимости кассовых разделов, которые дает приложение.
 */
interface CashboxesCommonComponent {

    val resourceProvider: ResourceProvider

    val rxBus: RxBus

    val shiftKkmApi: ShiftKkmApi

    val shiftKkmRepository: ShiftKkmRepository

    val controllerEventsProvider: ControllerEventsProvider

    val reviewFeature: ReviewFeature

    /**
     * This is a function rather than a property, so an implementation may build a new helper on
     * each call.
     */
    fun scanFromCameraButtonHelper(): ScanFromCameraButtonHelper
}
