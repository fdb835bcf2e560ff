/*
 * Exposes preview settings backed by native code: the list of available preview size ids, and
 * building a preview URL from a PreviewInfo. instance() is native and hands back a CppProxy that
 * holds a non-zero native handle. The previeweSizes property has no backing field; each get and
 * set goes straight to native code, so the list returned is whatever the native side reports at
 * that moment. Each access first asserts that destroy() has not run.
 */
package ru.gardetra.sbis.attachments.generated

import java.util.concurrent.atomic.AtomicBoolean

/** Интерфейс работы с настройками превью */
abstract class Settings {
    abstract var previeweSizes: ArrayList<Int>

    abstract fun getPreviewUrl(path: PreviewInfo): String

    class CppProxy(nativeRef: Long) : Settings() {
        private var nativeRef: Long = nativeRef

        private var destroyed: AtomicBoolean = AtomicBoolean(false)

        init {
            if (java.lang.Long.valueOf(this.nativeRef).equals(0L)) throw RuntimeException(
                "nativeRef is zero"
            )
        }

        public override var previeweSizes: ArrayList<Int>
            /** Получение списка id доступных размеров превьюх */
            get() {
                assert(!destroyed.get()) { "trying to use a destroyed object" }
                return native_getPrevieweSizes(this.nativeRef)
            }
            /** Установка id доступных размеров превьюх */set(ids) {
                assert(!destroyed.get()) { "trying to use a destroyed object" }
                native_setPrevieweSizes(this.nativeRef, ids)
            }

        private external fun native_getPrevieweSizes(nativeRef: Long): ArrayList<Int>

        private external fun native_setPrevieweSizes(nativeRef: Long, ids: ArrayList<Int>)

        public override fun getPreviewUrl(info: PreviewInfo): String {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_getPreviewUrl(this.nativeRef, info)
        }

        private external fun native_getPreviewUrl(nativeRef: Long, info: PreviewInfo): String

        fun destroy() {
            // Only the first call flips the flag and frees the handle; finalize() reuses this
            // path, so a destroyed proxy is not freed twice.
            if (!destroyed.getAndSet(true)) nativeDestroy(
                this.nativeRef
            )
        }

        private external fun nativeDestroy(nativeRef: Long)

        fun finalize() {
            destroy()
        }
    }

    companion object {
        /** Получение экземпляра хранилища настроек */
        @JvmStatic
        external fun instance(): Settings
    }
}
