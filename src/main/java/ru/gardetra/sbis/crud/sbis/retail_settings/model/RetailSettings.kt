package ru.gardetra.sbis.crud.sbis.retail_settings.model

import java.math.BigDecimal
import ru.gardetra.sbis.crud.devices.settings.model.TaxSystem
import ru.gardetra.sbis.crud.payment_settings.model.DefaultTobaccoPrice
import ru.gardetra.sbis.crud.payment_settings.model.PriceType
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
 *
 * @property minTobaccoPrice единая минимальная цена пачки табака, null - по умолчанию.
 */
data class PaymentSettings(
    val saleSettings: SaleSettings,
    val markingSettings: MarkingSettings = MarkingSettings(false),
    val minTobaccoPrice: BigDecimal? = null
)

/**
 * Настройки продажи маркированных товаров.
 *
 * @property skipPriceChecking не проверять цену маркированного товара по МРЦ.
 */
data class MarkingSettings(val skipPriceChecking: Boolean, val defaultTobaccoPrice: DefaultTobaccoPrice = DefaultTobaccoPrice.CURRENT)

/**
 * Настройки продажи.
 *
 * @property shouldCheckRequireNomenclature проверять ли, что продаётся товар из номенклатуры.
 * @property requireCashSum оплата наличными требует ввода полученной суммы.
 * @property maxNomenclatureCount наибольшее количество в позиции, null - без ограничения.
 * @property maxNomenclaturePayment наибольшая сумма позиции, null - без ограничения.
 * @property taxSystem система налогообложения продаж.
 */
data class SaleSettings(
    val shouldCheckRequireNomenclature: Boolean,
    val requireCashSum: Boolean = false,
    val maxNomenclatureCount: SettingValue<Double?> = SettingValue(null),
    val maxNomenclaturePayment: SettingValue<Double?> = SettingValue(null),
    val priceType: PriceType = PriceType.CATALOG_PRICE,
    val taxSystem: TaxSystem = TaxSystem.GENERAL
) {

    /** Продажа требует выбора товара из номенклатуры. */
    val saleRequireNomenclature: Boolean
        get() = shouldCheckRequireNomenclature
}

/** Значение настройки. */
data class SettingValue<T>(val value: T)

fun map(settings: RetailSettings): SaleSettingsRecord =
    SaleSettingsRecord(settings.paymentSettings.saleSettings.shouldCheckRequireNomenclature, settings.paymentSettings.saleSettings.requireCashSum,
        settings.paymentSettings.saleSettings.taxSystem.code, settings.paymentSettings.minTobaccoPrice,
        settings.paymentSettings.markingSettings.skipPriceChecking,
        settings.paymentSettings.markingSettings.defaultTobaccoPrice == DefaultTobaccoPrice.MAXIMUM)

fun map(record: SaleSettingsRecord): RetailSettings =
    RetailSettings(PaymentSettings(SaleSettings(record.checkRequireNomenclature, record.requireCashSum,
        taxSystem = TaxSystem.fromCode(record.taxSystem) ?: TaxSystem.GENERAL),
        MarkingSettings(record.skipPriceChecking, if (record.maxRetailPriceByDefault) DefaultTobaccoPrice.MAXIMUM else DefaultTobaccoPrice.CURRENT),
        record.minTobaccoPrice))
