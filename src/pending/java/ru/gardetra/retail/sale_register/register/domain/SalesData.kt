package ru.gardetra.retail.sale_register.register.domain

import ru.gardetra.retail.cashboxescommon.model.sales.SaleEntireData
import ru.gardetra.sbis.crud.payment_settings.model.PaymentSettings

/**
 * Набор данных о продажах, необходимый для регистрации.
 *
 * @property sales         список данных о продажах
 * @property paymentSettings настройки для методов оплаты
 * @property isSimplifiedSale использовать упрощенный метод регистрации продажи
 * @property hasMdlp признак наличия МДЛП
 */
data class SalesData(
    val sales: List<SaleEntireData>,
    val paymentSettings: PaymentSettings,
    val isSimplifiedSale: Boolean,
    val hasMdlp: Boolean
) {
    /**
     * Первая продажа из списка.
     */
    val firstSale: SaleEntireData get() = sales.first()
}
