package ru.gardetra.sbis.crud.sbis.retail_settings.model

import ru.gardetra.sbis.retail_settings.generated.SaleSettingsRecord

/**
 * Настройки розницы.
 */
data class RetailSettings(val paymentSettings: PaymentSettings) {
    /** Ссылки на счета идут через облачный документооборот, здесь его нет. */
    val sabyDocLinkEnabled: Boolean
        get() = false
}

/**
 * Настройки оплаты.
 */
data class PaymentSettings(val saleSettings: SaleSettings, val markingSettings: MarkingSettings? = null)

/**
 * Настройки продажи маркированных товаров.
 *
 * @property skipPriceChecking не проверять цену маркированного товара по МРЦ.
 */
data class MarkingSettings(val skipPriceChecking: Boolean)

/**
 * Настройки продажи.
 *
 * @property shouldCheckRequireNomenclature проверять ли, что продаётся товар из номенклатуры.
 * @property requireCashSum оплата наличными требует ввода полученной суммы.
 */
data class SaleSettings(val shouldCheckRequireNomenclature: Boolean, val requireCashSum: Boolean = false) {

    /** Продажа требует выбора товара из номенклатуры. */
    val saleRequireNomenclature: Boolean
        get() = shouldCheckRequireNomenclature
}

fun map(settings: RetailSettings): SaleSettingsRecord =
    SaleSettingsRecord(settings.paymentSettings.saleSettings.shouldCheckRequireNomenclature, settings.paymentSettings.saleSettings.requireCashSum)

fun map(record: SaleSettingsRecord): RetailSettings =
    RetailSettings(PaymentSettings(SaleSettings(record.checkRequireNomenclature, record.requireCashSum)))
