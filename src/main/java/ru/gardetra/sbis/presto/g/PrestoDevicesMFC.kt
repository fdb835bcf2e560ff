/*
 * Exposes the MFC device state as an abstract type whose nested CppProxy forwards every call to
 * native code through a nonzero handle. Besides plain properties, it offers asynchronous save,
 * delete and auth-code calls that return AsyncResult and take an optional void callback.
 * withAssembly, screenOrientation and note each come with an event getter, and createSalesPointsOC
 * yields a PrestoDevicesMFCSPOC. The native handle is released once, through an atomic flag, by
 * destroy() or by finalize().
 */
package ru.gardetra.sbis.presto.g

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import ru.gardetra.sbis.common.generated.AsyncResult
import ru.gardetra.sbis.common.generated.AsyncResultCallBackVoid

/**
 * Each ...Changed() method returns the native-supplied event object for the property of the same
 * name.
 */
abstract class PrestoDevicesMFC {
    /**
     * Получить текущую версию признака сохранения.
     */
    @Suppress("unused")
    abstract fun isInSavedState(): Boolean

    /**
     * Returns an AsyncResult at once; arcbv may be null when no callback is wanted.
     */
    abstract fun saveAsync(arcbv: AsyncResultCallBackVoid?): AsyncResult

    abstract fun deleteAsync(arcbv: AsyncResultCallBackVoid?): AsyncResult

    /**
     * Hands code to native code as is, with no Kotlin-side check of its content or length.
     */
    abstract fun setAuthCodeAsync(code: String, arcbv: AsyncResultCallBackVoid?): AsyncResult

    abstract var withAssembly: Boolean

    abstract fun withAssemblyChanged(): WithAssemblyChangedPrestoDevicesMFCEvent

    /**
     * Ориентация экрана.
     */
    /**
     * Установить ориентацию экрана.
     */
    abstract var screenOrientation: PrestoDevicesScreenOrientation

    abstract fun screenOrientationChanged(): ScreenOrientationChangedEvent

    /**
     * Примечание к оборудованию.
     */
    /**
     * Установить примечание к оборудованию.
     */
    abstract var note: String

    abstract fun noteChanged(): NoteChangedPrestoDevicesMFCEvent

    /**
     * The result is the object to which a PrestoDevicesMFCSPObserver can be attached through
     * setObserver.
     */
    abstract fun createSalesPointsOC(): PrestoDevicesMFCSPOC

    /**
     * Статические данные, не изменяющиеся с течением времени.
     */
    @Suppress("unused")
    abstract val staticData: PrestoDevicesMFCStaticData

    companion object {
        @JvmStatic
        external fun create(uuid: UUID): PrestoDevicesMFC
    }

    /**
     * Follows the same handle rules as PrestoDevicesKkm.CppProxy: nonzero at construction,
     * released once by destroy() or finalize().
     */
    class CppProxy(private var nativeRef: Long) : PrestoDevicesMFC() {
        private val destroyed: AtomicBoolean = AtomicBoolean(false)

        init {
            if (nativeRef == 0L) throw RuntimeException("nativeRef is zero")
        }

        fun destroy() {
            // getAndSet(true) returns the old flag, so only the call that flips it from false to
            // true reaches nativeDestroy.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef)
            }
        }

        private external fun nativeDestroy(_nativeRef: Long)

        // Releases the native object when the proxy is collected
        fun finalize() {
            destroy()
        }

        override fun isInSavedState(): Boolean {
            // As in every member here, the assert guard works only with JVM assertions enabled; do
            // not call after destroy().
            assert(!destroyed.get())
            return native_isInSavedState(nativeRef)
        }

        private external fun native_isInSavedState(_nativeRef: Long): Boolean

        override fun saveAsync(arcbv: AsyncResultCallBackVoid?): AsyncResult {
            assert(!destroyed.get())
            return native_saveAsync(nativeRef, arcbv)
        }

        private external fun native_saveAsync(_nativeRef: Long, arcbv: AsyncResultCallBackVoid?): AsyncResult

        override fun deleteAsync(arcbv: AsyncResultCallBackVoid?): AsyncResult {
            assert(!destroyed.get())
            return native_deleteAsync(nativeRef, arcbv)
        }

        private external fun native_deleteAsync(_nativeRef: Long, arcbv: AsyncResultCallBackVoid?): AsyncResult

        override fun setAuthCodeAsync(code: String, arcbv: AsyncResultCallBackVoid?): AsyncResult {
            assert(!destroyed.get())
            return native_setAuthCodeAsync(nativeRef, code, arcbv)
        }

        private external fun native_setAuthCodeAsync(_nativeRef: Long, code: String, arcbv: AsyncResultCallBackVoid?): AsyncResult

        /**
         * No Kotlin field backs this property; each access is a native call.
         */
        override var withAssembly: Boolean
            get() {
                assert(!destroyed.get())
                return native_getWithAssembly(nativeRef)
            }
            set(value) {
                assert(!destroyed.get())
                native_setWithAssembly(nativeRef, value)
            }

        private external fun native_getWithAssembly(_nativeRef: Long): Boolean

        private external fun native_setWithAssembly(_nativeRef: Long, value: Boolean)

        override fun withAssemblyChanged(): WithAssemblyChangedPrestoDevicesMFCEvent {
            assert(!destroyed.get())
            return native_withAssemblyChanged(nativeRef)
        }

        private external fun native_withAssemblyChanged(_nativeRef: Long): WithAssemblyChangedPrestoDevicesMFCEvent

        override var screenOrientation: PrestoDevicesScreenOrientation
            get() {
                assert(!destroyed.get())
                return native_getScreenOrientation(nativeRef)
            }
            set(value) {
                assert(!destroyed.get())
                native_setScreenOrientation(nativeRef, value)
            }

        private external fun native_getScreenOrientation(_nativeRef: Long): PrestoDevicesScreenOrientation

        private external fun native_setScreenOrientation(_nativeRef: Long, value: PrestoDevicesScreenOrientation)

        override fun screenOrientationChanged(): ScreenOrientationChangedEvent {
            assert(!destroyed.get())
            return native_screenOrientationChanged(nativeRef)
        }

        private external fun native_screenOrientationChanged(_nativeRef: Long): ScreenOrientationChangedEvent

        override var note: String
            get() {
                assert(!destroyed.get())
                return native_getNote(nativeRef)
            }
            set(value) {
                assert(!destroyed.get())
                native_setNote(nativeRef, value)
            }

        private external fun native_getNote(_nativeRef: Long): String

        private external fun native_setNote(_nativeRef: Long, value: String)

        override fun noteChanged(): NoteChangedPrestoDevicesMFCEvent {
            assert(!destroyed.get())
            return native_noteChanged(nativeRef)
        }

        private external fun native_noteChanged(_nativeRef: Long): NoteChangedPrestoDevicesMFCEvent

        override fun createSalesPointsOC(): PrestoDevicesMFCSPOC {
            assert(!destroyed.get())
            return native_createSalesPointsOC(nativeRef)
        }

        private external fun native_createSalesPointsOC(_nativeRef: Long): PrestoDevicesMFCSPOC

        override val staticData: PrestoDevicesMFCStaticData
            get() {
                assert(!destroyed.get())
                return native_getStaticData(nativeRef)
            }

        private external fun native_getStaticData(_nativeRef: Long): PrestoDevicesMFCStaticData
    }
}
