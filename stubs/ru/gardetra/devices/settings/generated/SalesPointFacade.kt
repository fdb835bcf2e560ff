// Stand-in for the native core's devices-settings binding (library sbis-app-controller): plain JVM, kept in memory.
package ru.gardetra.devices.settings.generated

import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.retail_settings.generated.RetailSettingsFacade
import ru.gardetra.sbis.retail_settings.generated.SaleSettings

class PaymentSettings(val saleSettings: SaleSettings)

abstract class SalesPointFacade {
    abstract fun list(filter: SalesPointFilter): ListResultOfSalesPointMapOfStringString
    abstract fun refresh(filter: SalesPointFilter): ListResultOfSalesPointMapOfStringString
    abstract fun read(id: String): SalesPoint?
    /** Сохранить точку продаж, вернуть сохранённую. Событие обновления получают подписчики. */
    abstract fun update(salesPoint: SalesPoint): SalesPoint
    abstract fun availableTimeZones(): ArrayList<String>
    abstract fun subscribeDataRefreshedEvent(callback: DataRefreshedSalesPointFacadeCallback): Subscription

    /** Настройки оплаты текущей точки продаж; настройки продажи у всех точек общие. */
    val currentPaymentSettings: PaymentSettings
        get() = PaymentSettings(RetailSettingsFacade.read())

    companion object {
        private val instance: SalesPointFacade = InMemory()

        @JvmStatic
        fun instance(): SalesPointFacade = instance
    }

    private class InMemory : SalesPointFacade() {
        private val callbacks = DataRefreshedCallbacks<DataRefreshedSalesPointFacadeCallback> { c, p -> c.onEvent(p) }

        /**
         * byFolder: null - все уровни, "" - только корень, иначе - содержимое папки.
         * byName ищет без учёта регистра.
         */
        override fun list(filter: SalesPointFilter): ListResultOfSalesPointMapOfStringString = synchronized(DevicesSettingsData) {
            val result = DevicesSettingsData.salesPoints.filter { point ->
                (filter.byCompany == null || point.company == filter.byCompany) &&
                    (filter.byVisible == null || point.isVisible == filter.byVisible) &&
                    when (val folder = filter.byFolder) {
                        null -> true
                        "" -> point.parentFolderId == null
                        else -> point.parentFolderId == folder
                    } &&
                    (filter.byName.isNullOrBlank() || point.name.contains(filter.byName!!, ignoreCase = true))
            }
            ListResultOfSalesPointMapOfStringString(ArrayList(result), false, HashMap())
        }

        override fun refresh(filter: SalesPointFilter) = list(filter)

        override fun read(id: String): SalesPoint? = synchronized(DevicesSettingsData) {
            DevicesSettingsData.salesPoints.firstOrNull { it.id == id }
        }

        override fun update(salesPoint: SalesPoint): SalesPoint {
            synchronized(DevicesSettingsData) {
                val index = DevicesSettingsData.salesPoints.indexOfFirst { it.id == salesPoint.id }
                if (index >= 0) DevicesSettingsData.salesPoints[index] = salesPoint
                else DevicesSettingsData.salesPoints.add(salesPoint)
            }
            callbacks.notifyRefreshed()
            return salesPoint
        }

        override fun availableTimeZones(): ArrayList<String> = ArrayList(DevicesSettingsData.timeZones)

        override fun subscribeDataRefreshedEvent(callback: DataRefreshedSalesPointFacadeCallback): Subscription =
            callbacks.subscribe(callback)
    }
}
