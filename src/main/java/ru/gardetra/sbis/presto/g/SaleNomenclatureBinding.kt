/*
 * Exposes a native object, obtained from create for a UUID, that reads and writes a comment
 * string. CppProxy holds the native handle, forwards each call through JNI, and frees the handle
 * once, either on an explicit destroy or at finalization.
 */
package ru.gardetra.sbis.presto.g

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.CXX.SbisException

abstract class SaleNomenclatureBinding {

    @Throws(SbisException::class)
    abstract fun getComment(): String

    @Throws(SbisException::class)
    abstract fun setComment(comment: String)

    class CppProxy(private var nativeRef: Long) : SaleNomenclatureBinding() {

        private val destroyed = AtomicBoolean(false)

        init {
            // A zero handle is rejected here, so no later JNI call ever receives it.
            if (nativeRef == 0L) throw RuntimeException("nativeRef is zero")
        }

        private external fun nativeDestroy(nativeRef: Long)
        private external fun native_getComment(_this: Long): String
        private external fun native_setComment(_this: Long, comment: String)

        fun destroy() {
            // Releases the native object only once
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef)
            }
        }

        fun finalize() {
            destroy()
        }

        override fun getComment(): String {
            assert(!destroyed.get())
            return native_getComment(nativeRef)
        }

        override fun setComment(comment: String) {
            assert(!destroyed.get())
            native_setComment(nativeRef, comment)
        }
    }

    companion object {
        @JvmStatic
        external fun create(uuid: UUID): SaleNomenclatureBinding
    }
}
