package ru.gardetra.retail.cashboxes.ui.host.presentation.router

import java.util.UUID
import ru.gardetra.retail.cashboxes.ui.sales_filter.data.SalesFilter

/**
 * Роутер хоста кассовых разделов: переходы, которые экраны раздела просят у хоста.
 */
interface HostRouter {

    /** Показать список смен. */
    fun showShifts()

    /** Начать закрытие смены. */
    fun closeShift()

    /** Показать экран продажи. */
    fun showSingleSaleScreen()

    /** Показать фильтр продаж. */
    fun showSalesFilter(salesFilter: SalesFilter)

    /** Показать ввод суммы в кассе на открытие смены. */
    fun showOpenShiftAmount()

    /** Показать выбор часового пояса ККТ. */
    fun showTimeZones(timeZoneName: String?, isCashRegister: Boolean)

    /** Показать номенклатуры продажи с системой налогообложения [taxSystemCode]. */
    fun showNomenclatureListBySno(operationId: UUID, taxSystemCode: Int)

    /** Показать экран клиента продажи [operationUuid]; [clientUUID] - уже выбранный клиент. */
    fun showClientScreen(clientUUID: UUID?, operationUuid: UUID)
}
