package ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings

import io.reactivex.Single
import ru.gardetra.sbis.crud.sbis.retail_settings.model.PaymentSettings
import ru.gardetra.sbis.crud.sbis.retail_settings.model.RetailSettings
import ru.gardetra.sbis.retail_settings.generated.SaleSettingsRecord

/**
 * Обёртка команд для работы с настройками продажи розницы.
 */
interface RetailSaleSettingsCommandWrapper {

    /** Текущие настройки. */
    fun getSettings(): Single<RetailSettings>

    /** Текущие настройки оплаты. */
    fun getPaymentSettings(): Single<PaymentSettings> = getSettings().map { it.paymentSettings }

    /** Команда сохранения настроек. */
    fun getUpdateCommand(): UpdateCommand

    /**
     * Сохраняет настройки контроллера и отдаёт сохранённые.
     */
    fun interface UpdateCommand {
        fun update(settings: SaleSettingsRecord): Single<SaleSettingsRecord>
    }
}
