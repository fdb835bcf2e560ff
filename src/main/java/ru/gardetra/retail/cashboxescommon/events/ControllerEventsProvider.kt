package ru.gardetra.retail.cashboxescommon.events

import io.reactivex.Observable
import ru.gardetra.retail.cashboxescommon.model.ItemResult
import ru.gardetra.sbis.sale.mobile.generated.SaleCarriedEvent

/**
 * Сообщение контроллера продаж о ходе операции.
 */
data class SaleMobileEvent(val message: String)

/**
 * Ошибка, пришедшая от контроллера продаж событием.
 */
data class SaleMobileErrorEvent(val itemResult: ItemResult<Throwable>)

/**
 * Продажа проведена (в том числе оплаченная вне экрана: по QR-коду, через интернет).
 */
data class SaleMobileSaleCarriedEvent(val saleCarriedEvent: SaleCarriedEvent)

/**
 * События контроллера продаж. Приходят только пока подписки включены.
 */
interface ControllerEventsProvider {

    /** Сообщения о ходе операции. */
    val salemobileEventObservable: Observable<SaleMobileEvent>

    /** Ошибки операции. */
    val salemobileErrorEventObservable: Observable<SaleMobileErrorEvent>

    /** Проведенные продажи. */
    val salemobileSaleCarriedEventObservable: Observable<SaleMobileSaleCarriedEvent>

    /** Включить подписки на события контроллера продаж. */
    fun enableSaleMobileEventSubscriptions()

    /** Выключить подписки на события контроллера продаж. */
    fun disableSaleMobileEventSubscriptions()
}
