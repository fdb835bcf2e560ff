/*
 * Defines an object whose state lives in native code. The abstract class declares settings, their
 * change events and async save, delete and auth-code operations. CppProxy implements each member
 * by calling a native function with its stored nativeRef handle. No value is kept in Kotlin, so
 * every property read and write goes into native code. The companion create call builds an
 * instance natively from a UUID. A proxy must not be used after destroy, and destroy, whether
 * called directly or from finalize, releases the native object at most once.
 */
package ru.gardetra.sbis.presto.g

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import ru.gardetra.sbis.common.generated.AsyncResult
import ru.gardetra.sbis.common.generated.AsyncResultCallBackVoid

abstract class PrestoDevicesMFP {

    /**
     * Признак сохраненности
     */
    abstract val isInSavedState: Boolean

    /**
     * Признак показа фото
     */
    abstract var showPhoto: Boolean

    /**
     * Признак печати со сборкой
     */
    abstract var withAssembly: Boolean

    /**
     * Группа блюд
     */
    abstract var dishGroup: PrestoDevicesDishGroup

    /**
     * Список состояний блюд
     */
    abstract var dishStatuses: ArrayList<PrestoDevicesDishStatusWithState>

    /**
     * Значение колонок печати заказов
     */
    abstract var orderColumnCount: PrestoDevicesOrderColumnCount

    /**
     * Режим заказов
     */
    abstract var orderMode: PrestoDevicesOrderMode

    /**
     * Настройка оповещения звуком
     */
    abstract var soundMode: PrestoDevicesSoundMode

    /**
     * Запрос статических данных
     */
    abstract val staticData: PrestoDevicesMFPStaticData

    /**
     * Изменение примечания
     */
    abstract fun noteChanged(): NoteChangedPrestoDevicesMFPEvent

    /**
     * Изменение значения withAssembly
     */
    abstract fun withAssemblyChanged(): WithAssemblyChangedPrestoDevicesMFPEvent

    /**
     * Событие изменения группы блюд
     */
    abstract fun dishGroupChanged(): DishGroupChangedEvent

    /**
     * Событие изменения списка состояний блюд
     */
    abstract fun dishStatusesChanged(): DishStatusesChangedEvent

    /**
     * Изменение значения showPhoto
     */
    abstract fun showPhotoChanged(): ShowPhotoChangedEvent

    /**
     * Изменение параметра режима печати заказов
     */
    abstract fun orderModeChanged(): OrderModeChangedEvent

    /**
     * Изменение значения количества колонок при печати заказов
     */
    abstract fun orderColumnCountChanged(): OrderColumnCountChangedEvent

    /**
     * Событие изменения настройки оповещения звуком
     */
    abstract fun soundModeChanged(): SoundModeChangedEvent

    /**
     * Starts a native operation with the given code and returns an AsyncResult for it; the
     * callback parameter may be null.
     */
    abstract fun setAuthCodeAsync(code: String, callback: AsyncResultCallBackVoid?): AsyncResult

    /**
     * Has the same shape as setAuthCodeAsync: it returns an AsyncResult and accepts a null
     * callback, and CppProxy forwards both unchanged to native code.
     */
    abstract fun deleteAsync(callback: AsyncResultCallBackVoid?): AsyncResult

    /**
     * Has the same calling shape as deleteAsync; isInSavedState is a separate property, read from
     * native code on each access.
     */
    abstract fun saveAsync(callback: AsyncResultCallBackVoid?): AsyncResult

    /**
     * Returns a PrestoDevicesMFPSPOC built by native code; in CppProxy each call invokes
     * native_createSalesPointsOC again rather than reusing an earlier result.
     */
    abstract fun createSalesPointsOC(): PrestoDevicesMFPSPOC

    /**
     * Note text: in CppProxy the getter and setter go straight to native_getNote and
     * native_setNote, and noteChanged exposes the matching event.
     */
    abstract var note: String

    companion object {
        @JvmStatic
        external fun create(id: UUID): PrestoDevicesMFP
    }

    /**
     * Kotlin face of one native object: nativeRef is the handle passed as the first argument of
     * every native call, and the init block rejects a zero handle.
     */
    class CppProxy(private val nativeRef: Long) : PrestoDevicesMFP() {

        /**
         * Set only by destroy; every other member checks it before using nativeRef, because the
         * handle is released once nativeDestroy has run.
         */
        private val destroyed = AtomicBoolean(false)

        override fun createSalesPointsOC(): PrestoDevicesMFPSPOC {
            // Kotlin assert is evaluated only when JVM assertions are enabled, so this
            // use-after-destroy guard reports misuse in that mode and is skipped otherwise.
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_createSalesPointsOC(nativeRef)
        }

        override fun deleteAsync(callback: AsyncResultCallBackVoid?): AsyncResult {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_deleteAsync(nativeRef, callback)
        }

        fun destroy() {
            // getAndSet returns the previous flag, so only the first caller, whether a direct call
            // or finalize, reaches nativeDestroy; every later call does nothing.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef)
            }
        }

        override fun dishGroupChanged(): DishGroupChangedEvent {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_dishGroupChanged(nativeRef)
        }

        override fun dishStatusesChanged(): DishStatusesChangedEvent {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_dishStatusesChanged(nativeRef)
        }

        /**
         * Runs as the finalizer when the proxy becomes unreachable and delegates to destroy, so an
         * earlier explicit destroy turns it into a no-op.
         */
        fun finalize() {
            destroy()
        }

        /**
         * Each get and set goes to native code with no Kotlin-side copy, so two reads can differ
         * if the native state changed between them.
         */
        override var dishGroup: PrestoDevicesDishGroup
            get() {
                assert(!destroyed.get()) { "trying to use a destroyed object" }
                return native_getDishGroup(nativeRef)
            }
            set(value) {
                assert(!destroyed.get()) { "trying to use a destroyed object" }
                native_setDishGroup(nativeRef, value)
            }

        /**
         * The getter fetches a list from native_getDishStatuses on every read; the setter passes
         * the given list to native_setDishStatuses.
         */
        override var dishStatuses: java.util.ArrayList<PrestoDevicesDishStatusWithState>
            get() {
                assert(!destroyed.get()) { "trying to use a destroyed object" }
                return native_getDishStatuses(nativeRef)
            }
            set(value) {
                assert(!destroyed.get()) { "trying to use a destroyed object" }
                native_setDishStatuses(nativeRef, value)
            }

        override var note: String
            get() {
                assert(!destroyed.get()) { "trying to use a destroyed object" }
                return native_getNote(nativeRef)
            }
            set(value) {
                assert(!destroyed.get()) { "trying to use a destroyed object" }
                native_setNote(nativeRef, value)
            }

        override var orderColumnCount: PrestoDevicesOrderColumnCount
            get() {
                assert(!destroyed.get()) { "trying to use a destroyed object" }
                return native_getOrderColumnCount(nativeRef)
            }
            set(value) {
                assert(!destroyed.get()) { "trying to use a destroyed object" }
                native_setOrderColumnCount(nativeRef, value)
            }

        override var orderMode: PrestoDevicesOrderMode
            get() {
                assert(!destroyed.get()) { "trying to use a destroyed object" }
                return native_getOrderMode(nativeRef)
            }
            set(value) {
                assert(!destroyed.get()) { "trying to use a destroyed object" }
                native_setOrderMode(nativeRef, value)
            }

        override var showPhoto: Boolean
            get() {
                assert(!destroyed.get()) { "trying to use a destroyed object" }
                return native_getShowPhoto(nativeRef)
            }
            set(value) {
                assert(!destroyed.get()) { "trying to use a destroyed object" }
                native_setShowPhoto(nativeRef, value)
            }

        override var soundMode: PrestoDevicesSoundMode
            get() {
                assert(!destroyed.get()) { "trying to use a destroyed object" }
                return native_getSoundMode(nativeRef)
            }
            set(value) {
                assert(!destroyed.get()) { "trying to use a destroyed object" }
                native_setSoundMode(nativeRef, value)
            }

        /**
         * Read-only: there is no native setter for static data, and each access calls
         * native_getStaticData.
         */
        override val staticData: PrestoDevicesMFPStaticData
            get() {
                assert(!destroyed.get()) { "trying to use a destroyed object" }
                return native_getStaticData(nativeRef)
            }

        override var withAssembly: Boolean
            get() {
                assert(!destroyed.get()) { "trying to use a destroyed object" }
                return native_getWithAssembly(nativeRef)
            }
            set(value) {
                assert(!destroyed.get()) { "trying to use a destroyed object" }
                native_setWithAssembly(nativeRef, value)
            }

        /**
         * Read-only flag fetched from native code on every access; nothing in this Kotlin layer
         * changes it, including saveAsync.
         */
        override val isInSavedState: Boolean
            get() {
                assert(!destroyed.get()) { "trying to use a destroyed object" }
                return native_isInSavedState(nativeRef)
            }

        /**
         * Event accessors like this one return an object built by native code; the proxy adds only
         * the destroyed check.
         */
        override fun noteChanged(): NoteChangedPrestoDevicesMFPEvent {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_noteChanged(nativeRef)
        }

        override fun orderColumnCountChanged(): OrderColumnCountChangedEvent {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_orderColumnCountChanged(nativeRef)
        }

        override fun orderModeChanged(): OrderModeChangedEvent {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_orderModeChanged(nativeRef)
        }

        override fun saveAsync(callback: AsyncResultCallBackVoid?): AsyncResult {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_saveAsync(nativeRef, callback)
        }

        /**
         * Passes the code and the callback through unchanged; a null callback reaches native code
         * as null.
         */
        override fun setAuthCodeAsync(code: String, callback: AsyncResultCallBackVoid?): AsyncResult {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_setAuthCodeAsync(nativeRef, code, callback)
        }

        override fun showPhotoChanged(): ShowPhotoChangedEvent {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_showPhotoChanged(nativeRef)
        }

        override fun soundModeChanged(): SoundModeChangedEvent {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_soundModeChanged(nativeRef)
        }

        override fun withAssemblyChanged(): WithAssemblyChangedPrestoDevicesMFPEvent {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_withAssemblyChanged(nativeRef)
        }

        /**
         * Runs at construction, so a zero handle throws RuntimeException before any member can
         * forward it; the boxed Long comparison with 0L is true only for 0.
         */
        init {
            if (java.lang.Long.valueOf(nativeRef).equals(0L)) {
                throw RuntimeException("nativeRef is zero")
            }
        }

        /**
         * Native counterparts of the members above; each takes the handle first, and nativeDestroy
         * is reached only through destroy.
         */
        private external fun nativeDestroy(_nativeRef: Long)
        private external fun native_createSalesPointsOC(_nativeRef: Long): PrestoDevicesMFPSPOC
        private external fun native_deleteAsync(_nativeRef: Long, callback: AsyncResultCallBackVoid?): AsyncResult
        private external fun native_dishGroupChanged(_nativeRef: Long): DishGroupChangedEvent
        private external fun native_dishStatusesChanged(_nativeRef: Long): DishStatusesChangedEvent
        private external fun native_getDishGroup(_nativeRef: Long): PrestoDevicesDishGroup
        private external fun native_setDishGroup(_nativeRef: Long, dishGroup: PrestoDevicesDishGroup)
        private external fun native_getDishStatuses(_nativeRef: Long): java.util.ArrayList<PrestoDevicesDishStatusWithState>
        private external fun native_setDishStatuses(_nativeRef: Long, dishStatuses: java.util.ArrayList<PrestoDevicesDishStatusWithState>)
        private external fun native_getNote(_nativeRef: Long): String
        private external fun native_setNote(_nativeRef: Long, note: String)
        private external fun native_getOrderColumnCount(_nativeRef: Long): PrestoDevicesOrderColumnCount
        private external fun native_setOrderColumnCount(_nativeRef: Long, orderColumnCount: PrestoDevicesOrderColumnCount)
        private external fun native_getOrderMode(_nativeRef: Long): PrestoDevicesOrderMode
        private external fun native_setOrderMode(_nativeRef: Long, orderMode: PrestoDevicesOrderMode)
        private external fun native_getShowPhoto(_nativeRef: Long): Boolean
        private external fun native_setShowPhoto(_nativeRef: Long, showPhoto: Boolean)
        private external fun native_getSoundMode(_nativeRef: Long): PrestoDevicesSoundMode
        private external fun native_setSoundMode(_nativeRef: Long, soundMode: PrestoDevicesSoundMode)
        private external fun native_getStaticData(_nativeRef: Long): PrestoDevicesMFPStaticData
        private external fun native_getWithAssembly(_nativeRef: Long): Boolean
        private external fun native_setWithAssembly(_nativeRef: Long, withAssembly: Boolean)
        private external fun native_isInSavedState(_nativeRef: Long): Boolean
        private external fun native_noteChanged(_nativeRef: Long): NoteChangedPrestoDevicesMFPEvent
        private external fun native_orderColumnCountChanged(_nativeRef: Long): OrderColumnCountChangedEvent
        private external fun native_orderModeChanged(_nativeRef: Long): OrderModeChangedEvent
        private external fun native_saveAsync(_nativeRef: Long, callback: AsyncResultCallBackVoid?): AsyncResult
        private external fun native_setAuthCodeAsync(_nativeRef: Long, code: String, callback: AsyncResultCallBackVoid?): AsyncResult
        private external fun native_showPhotoChanged(_nativeRef: Long): ShowPhotoChangedEvent
        private external fun native_soundModeChanged(_nativeRef: Long): SoundModeChangedEvent
        private external fun native_withAssemblyChanged(_nativeRef: Long): WithAssemblyChangedPrestoDevicesMFPEvent
    }
}
