package ru.gardetra.retail.cashboxes.ui.host.presentation.router

import java.util.UUID
import ru.gardetra.retail.cashboxes.ui.sales_filter.data.SalesFilter
import ru.gardetra.retail.cashboxescommon.model.Contacts
import ru.gardetra.retail.sale_register.discounts.data.TotalDiscountInfo
import ru.gardetra.retail.sale_register.discounts.presentation.viewmodel.SaleDiscountsParams
import ru.gardetra.retail.sale_register.sales_manager.SaleBasic
import ru.gardetra.sbis.design.retail_models.BonusValues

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
    fun showClientScreen(clientUUID: UUID?, operationUuid: UUID, bonusValues: BonusValues? = null, contacts: Contacts? = null)

    /** Показать экран оплаты продажи [saleBasic]. */
    fun showPaymentScreen(saleBasic: SaleBasic, saleDiscounts: TotalDiscountInfo?)

    /** Показать скидки продажи [saleUuid]. */
    fun showDiscountDialog(saleUuid: UUID, parameters: SaleDiscountsParams?)
}
