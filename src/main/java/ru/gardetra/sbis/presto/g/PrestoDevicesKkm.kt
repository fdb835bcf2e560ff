/*
 * Defines an abstract Kkm state object whose properties, save and delete calls and change event
 * are all served by native code through the nested CppProxy. CppProxy holds a nonzero native
 * handle and forwards every getter, setter and method to a private external function, passing that
 * handle first. It keeps no Kotlin-side copy of any value. Its destroyed flag makes sure the
 * native object is released at most once, whether by an explicit destroy() or by finalize(). The
 * companion adds static native factories that build a KkmCard, a PrestoDevicesKkm or a
 * ProductionSitesOC for a given UUID.
 */
package ru.gardetra.sbis.presto.g

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import ru.gardetra.devices.generic.generated.Connection
import ru.gardetra.devices.settings.generated.Device
import ru.gardetra.devices.settings.generated.DeviceCardSaveARCB
import ru.gardetra.devices.settings.generated.KkmCard
import ru.gardetra.devices.settings.generated.KkmCardSaveArgs
import ru.gardetra.devices.settings.generated.KkmCardStaticData
import ru.gardetra.devices.settings.generated.TaxSystem
import ru.gardetra.sbis.common.generated.AsyncResult

/**
 * Состояние КД: "Настройки Presto, управление Devices,
 * общая карточка оборудования, расширение КД.
 */
abstract class PrestoDevicesKkm {
    /**
     * Подключение Контрольно-Кассовой Техники.
     */
    abstract var connection: Connection

    /**
     * Получить идентификатор рабочего места, которому принадлежит Контрольно-Кассовая Техника.
     */
    @Suppress("unused")
    abstract val workplaceId: UUID

    /**
     * Получить идентификатор компании текущей Контрольно-Кассовой Техники.
     */
    @Suppress("unused")
    abstract val companyId: UUID

    /**
     * Starts an asynchronous save with saveArgs and returns an AsyncResult handle at once; arcb is
     * nullable, so a caller may omit the completion callback.
     */
    abstract fun saveAsync(saveArgs: KkmCardSaveArgs, arcb: DeviceCardSaveARCB?): AsyncResult

    /**
     * Asynchronous delete driven by a list of Int actions; like saveAsync, it returns an
     * AsyncResult and takes an optional arcb callback.
     */
    abstract fun deleteAsync(actions: ArrayList<Int>, arcb: DeviceCardSaveARCB?): AsyncResult

    /**
     * Регистрационный номер Контрольно-Кассовой Техники.
     */
    /**
     * Установить регистрационный номер Контрольно-Кассовой Техники.
     */
    abstract var regNumber: String

    /**
     * Серийный номер Контрольно-Кассовой Техники.
     */
    /**
     * Установить серийный номер Контрольно-Кассовой Техники.
     */
    abstract var serialNumber: String

    /**
     * Текст подсказки от ядра.
     */
    abstract val productionsHint: String

    /**
     * Список отключенных систем налогообложения.
     */
    /**
     * Установить список отключенных систем налогообложения.
     */
    abstract var disabledTaxSystems: ArrayList<TaxSystem>

    /**
     * Признак - возможна ли автоматическая печать заказа на кухне.
     */
    /**
     * Установить признак - возможна ли автоматическая печать заказа на кухне.
     */
    abstract var sendKitchenOrdersStatus: Boolean

    /**
     * Returns the event object tied to changes of productionsHint, obtained from native code on
     * each call.
     */
    abstract fun productionsHintChanged(): ProductionsHintChangedPrestoDevicesKkmEvent

    /**
     * Признак активности.
     */
    /**
     * Установить признак активности.
     */
    abstract var activeStatus: Boolean

    /**
     * Статические данные, не изменяющиеся с течением времени.
     */
    abstract val staticData: KkmCardStaticData

    /**
     * Наименование Контрольно-Кассовой Техники.
     */
    /**
     * Установить наименование Контрольно-Кассовой Техники.
     */
    abstract var name: String

    /**
     * Tells whether productionsHint still holds its default value, as the native side decides.
     */
    abstract fun isProductionHintDefaultValue(): Boolean

    /**
     * Получить признак видимости рабочего места.
     */
    @Suppress("unused")
    abstract val workplaceVisibilityStatus: Boolean

    /**
     * Static entry points bound to native functions; the JVM resolves each one when it is called
     * and throws UnsatisfiedLinkError if no loaded native library provides it.
     */
    companion object {
        /**
         * Returns a KkmCard for the UUID, while create2 returns the abstract PrestoDevicesKkm
         * type.
         */
        @JvmStatic
        external fun create(uuid: UUID): KkmCard

        /**
         * Saves args for the given Device asynchronously, with no PrestoDevicesKkm instance
         * needed.
         */
        @JvmStatic
        external fun saveAsyncWithActions(device: Device, args: KkmCardSaveArgs, arcb: DeviceCardSaveARCB?): AsyncResult

        @JvmStatic
        external fun create2(uuid: UUID): PrestoDevicesKkm

        /**
         * Passes the UUID and the string s to native code unchanged and returns the resulting
         * ProductionSitesOC.
         */
        @JvmStatic
        external fun createProductionSitesOC(uuid: UUID, s: String): ProductionSitesOC
    }

    /**
     * The Long is an opaque handle that Kotlin never inspects; it is only passed back to native
     * functions.
     */
    class CppProxy(private var nativeRef: Long) : PrestoDevicesKkm() {
        /**
         * Set to true only by the first destroy(); getAndSet makes the check and the set one
         * atomic step, so a destroy() racing with finalize() cannot release the handle twice.
         */
        private val destroyed: AtomicBoolean = AtomicBoolean(false)

        init {
            // A zero handle is rejected at construction, so every later native call receives a
            // nonzero reference.
            if (nativeRef == 0L) throw RuntimeException("nativeRef is zero")
        }

        fun destroy() {
            // On the first call getAndSet returns false and stores true, so nativeDestroy runs;
            // every later call gets true back and does nothing.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef)
            }
        }

        /**
         * Frees the native object; it must run at most once per handle, and destroy() ensures
         * that.
         */
        private external fun nativeDestroy(_nativeRef: Long)

        // Releases the native object when the proxy is collected
        fun finalize() {
            // Goes through destroy(), so if destroy() was already called explicitly this is a
            // no-op rather than a second release.
            destroy()
        }

        override fun deleteAsync(actions: ArrayList<Int>, arcb: DeviceCardSaveARCB?): AsyncResult {
            // Every override checks the destroyed flag with assert, which runs only when JVM
            // assertions are enabled; callers must not use the proxy after destroy().
            assert(!destroyed.get())
            return native_deleteAsync(nativeRef, actions, arcb)
        }

        private external fun native_deleteAsync(_nativeRef: Long, actions: ArrayList<Int>, arcb: DeviceCardSaveARCB?): AsyncResult

        override fun saveAsync(saveArgs: KkmCardSaveArgs, arcb: DeviceCardSaveARCB?): AsyncResult {
            assert(!destroyed.get())
            return native_saveAsync(nativeRef, saveArgs, arcb)
        }

        private external fun native_saveAsync(_nativeRef: Long, saveArgs: KkmCardSaveArgs, arcb: DeviceCardSaveARCB?): AsyncResult

        /**
         * Accessors have no backing field: each get and set is a native call, so two reads can
         * differ if native state changes in between.
         */
        override var connection: Connection
            get() {
                assert(!destroyed.get())
                return native_getConnection(nativeRef)
            }
            set(value) {
                assert(!destroyed.get())
                native_setConnection(nativeRef, value)
            }

        private external fun native_getConnection(_nativeRef: Long): Connection

        private external fun native_setConnection(_nativeRef: Long, connection: Connection)

        override val workplaceId: UUID
            get() {
                assert(!destroyed.get())
                return native_getWorkplaceId(nativeRef)
            }

        private external fun native_getWorkplaceId(_nativeRef: Long): UUID

        override val companyId: UUID
            get() {
                assert(!destroyed.get())
                return native_getCompanyId(nativeRef)
            }

        private external fun native_getCompanyId(_nativeRef: Long): UUID

        override var regNumber: String
            get() {
                assert(!destroyed.get())
                return native_getRegNumber(nativeRef)
            }
            set(value) {
                assert(!destroyed.get())
                native_setRegNumber(nativeRef, value)
            }

        private external fun native_getRegNumber(_nativeRef: Long): String

        private external fun native_setRegNumber(_nativeRef: Long, number: String)

        override var serialNumber: String
            get() {
                assert(!destroyed.get())
                return native_getSerialNumber(nativeRef)
            }
            set(value) {
                assert(!destroyed.get())
                native_setSerialNumber(nativeRef, value)
            }

        private external fun native_getSerialNumber(_nativeRef: Long): String

        private external fun native_setSerialNumber(_nativeRef: Long, number: String)

        override val productionsHint: String
            get() {
                assert(!destroyed.get())
                return native_getProductionsHint(nativeRef)
            }

        private external fun native_getProductionsHint(_nativeRef: Long): String

        /**
         * To change the disabled tax systems, assign a whole list through the setter; the getter
         * returns whatever list the native call produces.
         */
        override var disabledTaxSystems: ArrayList<TaxSystem>
            get() {
                assert(!destroyed.get())
                return native_getDisabledTaxSystems(nativeRef)
            }
            set(value) {
                assert(!destroyed.get())
                native_setDisabledTaxSystems(nativeRef, value)
            }

        private external fun native_getDisabledTaxSystems(_nativeRef: Long): ArrayList<TaxSystem>

        private external fun native_setDisabledTaxSystems(_nativeRef: Long, taxSystems: ArrayList<TaxSystem>)

        override fun productionsHintChanged(): ProductionsHintChangedPrestoDevicesKkmEvent {
            assert(!destroyed.get())
            return native_productionsHintChanged(nativeRef)
        }

        private external fun native_productionsHintChanged(_nativeRef: Long): ProductionsHintChangedPrestoDevicesKkmEvent

        override var sendKitchenOrdersStatus: Boolean
            get() {
                assert(!destroyed.get())
                return native_getSendKitchenOrdersStatus(nativeRef)
            }
            set(value) {
                assert(!destroyed.get())
                native_setSendKitchenOrdersStatus(nativeRef, value)
            }

        private external fun native_getSendKitchenOrdersStatus(_nativeRef: Long): Boolean

        private external fun native_setSendKitchenOrdersStatus(_nativeRef: Long, value: Boolean)

        override var activeStatus: Boolean
            get() {
                assert(!destroyed.get())
                return native_getActiveStatus(nativeRef)
            }
            set(value) {
                assert(!destroyed.get())
                native_setActiveStatus(nativeRef, value)
            }

        private external fun native_getActiveStatus(_nativeRef: Long): Boolean

        private external fun native_setActiveStatus(_nativeRef: Long, value: Boolean)

        /**
         * Although the value is described as unchanging, each access still makes a native call.
         */
        override val staticData: KkmCardStaticData
            get() {
                assert(!destroyed.get())
                return native_getStaticData(nativeRef)
            }

        private external fun native_getStaticData(_nativeRef: Long): KkmCardStaticData

        override var name: String
            get() {
                assert(!destroyed.get())
                return native_getName(nativeRef)
            }
            set(value) {
                assert(!destroyed.get())
                native_setName(nativeRef, value)
            }

        private external fun native_getName(_nativeRef: Long): String

        private external fun native_setName(_nativeRef: Long, name: String)

        override fun isProductionHintDefaultValue(): Boolean {
            assert(!destroyed.get())
            return native_isProductionHintDefaultValue(nativeRef)
        }

        private external fun native_isProductionHintDefaultValue(_nativeRef: Long): Boolean

        /**
         * Read-only: neither the abstract type nor the proxy declares a setter.
         */
        override val workplaceVisibilityStatus: Boolean
            get() {
                assert(!destroyed.get())
                return native_getWorkplaceVisibilityStatus(nativeRef)
            }

        private external fun native_getWorkplaceVisibilityStatus(_nativeRef: Long): Boolean
    }
}
