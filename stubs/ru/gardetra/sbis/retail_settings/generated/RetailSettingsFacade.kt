// Stand-in for the native core's retail settings binding (library sbis-app-controller): plain JVM, kept in memory.
package ru.gardetra.sbis.retail_settings.generated

import java.math.BigDecimal

/**
 * Настройки продажи розницы.
 *
 * @property checkRequireNomenclature проверять ли при продаже, что товар выбран из номенклатуры.
 * @property taxSystem система налогообложения продаж, код ФНС.
 * @property minTobaccoPrice единая минимальная цена пачки табака, null - по умолчанию.
 * @property skipPriceChecking не проверять цену табака по МРЦ; [maxRetailPriceByDefault] - тогда продавать по МРЦ, иначе по текущей цене.
 */
data class SaleSettingsRecord(
    val checkRequireNomenclature: Boolean,
    val requireCashSum: Boolean = false,
    val taxSystem: Int = 0,
    val minTobaccoPrice: BigDecimal? = null,
    val skipPriceChecking: Boolean = false,
    val maxRetailPriceByDefault: Boolean = false
)

typealias SaleSettings = SaleSettingsRecord

object RetailSettingsFacade {

    /** Цены табака задают при запуске свойства sale.settings.min.tobacco.price и sale.settings.skip.price.checking. */
    @Volatile
    private var settings = SaleSettingsRecord(checkRequireNomenclature = false,
        minTobaccoPrice = System.getProperty("sale.settings.min.tobacco.price")?.toBigDecimal(),
        skipPriceChecking = System.getProperty("sale.settings.skip.price.checking").toBoolean())

    fun read(): SaleSettingsRecord = settings

    /** Сохранить настройки и вернуть сохранённые. */
    fun update(record: SaleSettingsRecord): SaleSettingsRecord {
        settings = record
        return record
    }
}
