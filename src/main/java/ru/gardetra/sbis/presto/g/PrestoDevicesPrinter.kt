/*
 * Exposes a printer card to Kotlin through an abstract API whose only shown implementation,
 * CppProxy, forwards every call to a native object identified by a Long handle. Card fields are
 * read and written one at a time through get/set pairs, while saving and deleting are asynchronous
 * and report back through an AsyncResult. Changes of the productions hint are observed by taking
 * the event from productionsHintChanged and subscribing a callback to it. The companion's external
 * factories build a card, a printer object, or a production-site list for a printer id.
 */
package ru.gardetra.sbis.presto.g

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import ru.gardetra.devices.generic.generated.Connection
import ru.gardetra.devices.settings.generated.DeviceCardSaveARCB
import ru.gardetra.devices.settings.generated.PrinterCard
import ru.gardetra.devices.settings.generated.PrinterCardStaticData
import ru.gardetra.sbis.common.generated.AsyncResult

/**
 * Плагин принтера.
 *
 * Интерфейс для доступа к карточке принтера с возможностью манипулировать данными.
 */
abstract class PrestoDevicesPrinter {
    /**
     * Wraps a native printer object; the handle is kept for the proxy's whole life and is passed
     * as the first argument to every external call below.
     */
    class CppProxy(private var nativeRef: Long) : PrestoDevicesPrinter() {
        /**
         * Set once, by whichever of destroy or finalize runs first; after that the native object
         * has been released and nativeRef must not be used again.
         */
        private var destroyed = AtomicBoolean(false)

        init {
            // A zero handle is rejected before anything else, so a proxy built with nativeRef = 0
            // throws a RuntimeException and never reaches native code.
            if (java.lang.Long.valueOf(nativeRef).equals(0L)) {
                throw RuntimeException("nativeRef is zero")
            }
        }

        fun destroy() {
            // getAndSet returns the previous value atomically, so of two racing calls only one
            // sees false. Example: destroy() followed later by finalize() gives one nativeDestroy
            // call, not two.
            val destroyed = this.destroyed.getAndSet(true)
            if (!destroyed) nativeDestroy(this.nativeRef)
        }

        /**
         * Lets the garbage collector release the native object when the caller never called
         * destroy; an earlier explicit destroy turns this into a no-op.
         */
        fun finalize() {
            destroy()
        }

        override fun getWorkplaceId(): UUID {
            // Kotlin's assert only checks when JVM assertions are enabled, so using the proxy
            // after destroy is a caller error rather than a guaranteed exception; the same
            // precondition holds for every method below.
            assert(!destroyed.get())
            return native_getWorkplaceId(nativeRef)
        }

        override fun getCompanyId(): UUID {
            assert(!destroyed.get())
            return native_getCompanyId(nativeRef)
        }

        override fun getSerialNumber(): String {
            assert(!destroyed.get())
            return native_getSerialNumber(nativeRef)
        }

        /**
         * Setters only forward the new value to the native object and nothing on this side keeps a
         * copy, so the matching getter reads back whatever the native side holds.
         */
        override fun setSerialNumber(number: String) {
            assert(!destroyed.get())
            native_setSerialNumber(nativeRef, number)
        }

        override fun getStaticData(): PrinterCardStaticData {
            assert(!destroyed.get())
            return native_getStaticData(nativeRef)
        }

        override fun getProductionsHint(): String {
            assert(!destroyed.get())
            return native_getProductionsHint(nativeRef)
        }

        override fun getActiveStatus(): Boolean {
            assert(!destroyed.get())
            return native_getActiveStatus(nativeRef)
        }

        override fun setActiveStatus(active: Boolean) {
            assert(!destroyed.get())
            native_setActiveStatus(nativeRef, active)
        }

        override fun getPrintTicketStatus(): Boolean {
            assert(!destroyed.get())
            return native_getPrintTicketStatus(nativeRef)
        }

        override fun setPrintTicketStatus(active: Boolean) {
            assert(!destroyed.get())
            native_setPrintTicketStatus(nativeRef, active)
        }

        override fun getSendKitchenOrdersStatus(): Boolean {
            assert(!destroyed.get())
            return native_getSendKitchenOrdersStatus(nativeRef)
        }

        override fun setSendKitchenOrdersStatus(active: Boolean) {
            assert(!destroyed.get())
            native_setSendKitchenOrdersStatus(nativeRef, active)
        }

        override fun getConnection(): Connection {
            assert(!destroyed.get())
            return native_getConnection(nativeRef)
        }

        override fun setConnection(connection: Connection) {
            assert(!destroyed.get())
            native_setConnection(nativeRef, connection)
        }

        override fun getWorkplaceVisibilityStatus(): Boolean {
            assert(!destroyed.get())
            return native_getWorkplaceVisibilityStatus(nativeRef)
        }

        override fun getName(): String {
            assert(!destroyed.get())
            return native_getName(nativeRef)
        }

        override fun setName(name: String) {
            assert(!destroyed.get())
            native_setName(nativeRef, name)
        }

        override fun isProductionHintDefaultValue(): Boolean {
            assert(!destroyed.get())
            return native_isProductionHintDefaultValue(nativeRef)
        }

        /**
         * Returns the event object for hint changes; subscribe a
         * ProductionsHintChangedPrestoDevicesPrinterCallback to it to receive the new string in
         * onEvent, while getProductionsHint and isProductionHintDefaultValue give the current
         * state on demand.
         */
        override fun productionsHintChanged(): ProductionsHintChangedPrestoDevicesPrinterEvent {
            assert(!destroyed.get())
            return native_productionsHintChanged(nativeRef)
        }

        /**
         * The actions list and the nullable arcb go to native code unchanged, and the outcome is
         * reported through the returned AsyncResult.
         */
        override fun saveAsync(actions: ArrayList<Int>, arcb: DeviceCardSaveARCB?): AsyncResult {
            assert(!destroyed.get())
            return native_saveAsync(nativeRef, actions, arcb)
        }

        /**
         * Takes the same argument pair as saveAsync, so one actions list and arcb can be built and
         * passed to either call.
         */
        override fun deleteAsync(actions: ArrayList<Int>, arcb: DeviceCardSaveARCB?): AsyncResult {
            assert(!destroyed.get())
            return native_deleteAsync(nativeRef, actions, arcb)
        }

        /**
         * Each external declaration is bound to a native function of the loaded library and takes
         * the handle first; a call fails with UnsatisfiedLinkError if that library has not been
         * loaded.
         */
        private external fun nativeDestroy(nativeRef: Long)
        private external fun native_getWorkplaceId(nativeRef: Long): UUID
        private external fun native_getCompanyId(nativeRef: Long): UUID
        private external fun native_getSerialNumber(nativeRef: Long): String
        private external fun native_setSerialNumber(nativeRef: Long, number: String)
        private external fun native_getStaticData(nativeRef: Long): PrinterCardStaticData
        private external fun native_getProductionsHint(nativeRef: Long): String
        private external fun native_getActiveStatus(nativeRef: Long): Boolean
        private external fun native_setActiveStatus(nativeRef: Long, active: Boolean)
        private external fun native_getPrintTicketStatus(nativeRef: Long): Boolean
        private external fun native_setPrintTicketStatus(nativeRef: Long, active: Boolean)
        private external fun native_getSendKitchenOrdersStatus(nativeRef: Long): Boolean
        private external fun native_setSendKitchenOrdersStatus(nativeRef: Long, active: Boolean)
        private external fun native_getConnection(nativeRef: Long): Connection
        private external fun native_setConnection(nativeRef: Long, connection: Connection)
        private external fun native_getWorkplaceVisibilityStatus(nativeRef: Long): Boolean
        private external fun native_getName(nativeRef: Long): String
        private external fun native_setName(nativeRef: Long, name: String)
        private external fun native_isProductionHintDefaultValue(nativeRef: Long): Boolean
        private external fun native_productionsHintChanged(nativeRef: Long): ProductionsHintChangedPrestoDevicesPrinterEvent
        private external fun native_saveAsync(nativeRef: Long, actions: ArrayList<Int>, arcb: DeviceCardSaveARCB?): AsyncResult
        private external fun native_deleteAsync(nativeRef: Long, actions: ArrayList<Int>, arcb: DeviceCardSaveARCB?): AsyncResult
    }

    /**
     * Получает идентификатор рабочего места печатающего устройства
     */
    abstract fun getWorkplaceId(): UUID

    /**
     * Получает идентификатор компании
     */
    abstract fun getCompanyId(): UUID

    /**
     * Получает серийный номер
     */
    abstract fun getSerialNumber(): String

    /**
     * Задает серийный номер
     */
    abstract fun setSerialNumber(number: String)

    /**
     * Получает неизменяемые данные принтера, доступные только для чтения пользователю
     */
    abstract fun getStaticData(): PrinterCardStaticData

    /**
     * Получает текст "Пинкод действует для цехов<номера цехов>"
     */
    abstract fun getProductionsHint(): String

    /**
     * Получает статус "Принтер включен"
     */
    abstract fun getActiveStatus(): Boolean

    /**
     * Задает статус "Принтер включен"
     */
    abstract fun setActiveStatus(active: Boolean)

    /**
     * Получает статус "При продаже всегда печатать чек"
     */
    abstract fun getPrintTicketStatus(): Boolean

    /**
     * Задает статус "При продаже всегда печатать чек"
     */
    abstract fun setPrintTicketStatus(active: Boolean)

    /**
     * Получает статус "Отправлять чеки с кухонь"
     */
    abstract fun getSendKitchenOrdersStatus(): Boolean

    /**
     * Задает статус "Отправлять чеки с кухонь"
     */
    abstract fun setSendKitchenOrdersStatus(active: Boolean)

    /**
     * Получает способ подключения печатающего устройства
     */
    abstract fun getConnection(): Connection

    /**
     * Задает способ подключения печатающего устройства
     */
    abstract fun setConnection(connection: Connection)

    /**
     * Получает статус видимости рабочего места для принтера
     */
    abstract fun getWorkplaceVisibilityStatus(): Boolean

    /**
     * Получает название подключаемого устройства
     */
    abstract fun getName(): String

    /**
     * Задает название подключаемого устройства
     */
    abstract fun setName(name: String)

    /**
     * Флаг для обработки ссылочного типа, который отображает признак того,
     * что строка производств является значением по-умолчанию
     */
    abstract fun isProductionHintDefaultValue(): Boolean

    /**
     * Изменение строки хинта о производствах
     */
    abstract fun productionsHintChanged(): ProductionsHintChangedPrestoDevicesPrinterEvent

    /**
     * Сохранение изменений в карточке принтера
     */
    abstract fun saveAsync(actions: ArrayList<Int>, arcb: DeviceCardSaveARCB?): AsyncResult

    /**
     * Удаление карточки принтера
     */
    abstract fun deleteAsync(actions: ArrayList<Int>, arcb: DeviceCardSaveARCB?): AsyncResult

    /**
     * The factories are marked JvmStatic, so Java code can call them as static methods of
     * PrestoDevicesPrinter without going through the companion instance.
     */
    companion object {
        /**
         * Создает карточку принтера.
         *
         * @param workplaceId Идентификатор рабочего места.
         * @return Карточка принтера.
         */
        @JvmStatic
        external fun create(workplaceId: UUID): PrinterCard

        /**
         * Takes the same workplace id as create but returns this abstract type rather than a
         * PrinterCard.
         */
        @JvmStatic
        external fun create2(workplaceId: UUID): PrestoDevicesPrinter

        /**
         * Builds a ProductionSitesOC for one printer id and a filter string; the list is then
         * driven through its own methods and observer.
         */
        @JvmStatic
        external fun createProductionSitesOC(printerId: UUID, filter: String): ProductionSitesOC
    }
}
