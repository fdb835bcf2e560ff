// Stand-in for the native core's retail settings binding (library sbis-app-controller): plain JVM, kept in memory.
package ru.gardetra.sbis.retail_settings.generated

/**
 * Настройки продажи розницы.
 *
 * @property checkRequireNomenclature проверять ли при продаже, что товар выбран из номенклатуры.
 * @property taxSystem система налогообложения продаж, код ФНС.
 */
data class SaleSettingsRecord(val checkRequireNomenclature: Boolean, val requireCashSum: Boolean = false, val taxSystem: Int = 0)

typealias SaleSettings = SaleSettingsRecord

object RetailSettingsFacade {

    @Volatile
    private var settings = SaleSettingsRecord(checkRequireNomenclature = false)

    fun read(): SaleSettingsRecord = settings

    /** Сохранить настройки и вернуть сохранённые. */
    fun update(record: SaleSettingsRecord): SaleSettingsRecord {
        settings = record
        return record
    }
}
