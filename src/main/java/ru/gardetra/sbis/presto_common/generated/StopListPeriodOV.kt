/*
 * Defines a contract to read, replace and watch one StopListPeriod value, obtained through the
 * native instance() function. CppProxy implements each operation by passing its native handle to a
 * matching JNI method. destroy releases that handle only once.
 */
package ru.gardetra.sbis.presto_common.generated

import java.util.concurrent.atomic.AtomicBoolean

abstract class StopListPeriodOV {
    abstract fun getValue(): StopListPeriod

    abstract fun setValue(value: StopListPeriod)

    abstract fun onChanged(): OnChangedStopListPeriodOVEvent

    companion object {
        @JvmStatic
        external fun instance(): StopListPeriodOV
    }

    class CppProxy(
        private val nativeRef: Long
    ) : StopListPeriodOV()
    {
        private val destroyed = AtomicBoolean(false)

        init {
            // A zero handle is rejected at construction, so each native call below gets a nonzero
            // reference.
            if (nativeRef == 0L) throw RuntimeException("nativeRef is zero")
        }

        fun destroy() {
           // getAndSet makes release idempotent: whichever of destroy or finalize runs first frees
           // the handle, and later calls return early.
           if (destroyed.getAndSet(true)) return
           nativeDestroy(nativeRef)
        }

        fun finalize() {
            destroy()
        }

        override fun getValue(): StopListPeriod
        {
            // This check runs only when JVM assertions are enabled.
            assert(!destroyed.get()) { "trying to use a destroyed object" }

            return native_getValue(this.nativeRef)
        }

        override fun setValue(value: StopListPeriod)
        {
            assert(!destroyed.get()) { "trying to use a destroyed object" }

            native_setValue(this.nativeRef,value)
        }

        override fun onChanged(): OnChangedStopListPeriodOVEvent
        {
            assert(!destroyed.get()) { "trying to use a destroyed object" }

            return native_onChanged(this.nativeRef)
        }

        external private fun native_getValue(nativeRef: Long): StopListPeriod

        external private fun native_setValue(nativeRef: Long, value: StopListPeriod)

        external private fun native_onChanged(nativeRef: Long): OnChangedStopListPeriodOVEvent

        external private fun nativeDestroy(nativeRef: Long)
    }
}
