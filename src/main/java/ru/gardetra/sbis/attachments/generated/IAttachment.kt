/*
 * Service entry point whose companion returns the Attachment, DocView, SignInfo and Redaction
 * objects, and the IAttachment itself, each from a static native function. CppProxy adds no
 * operations; it only wraps a nonzero native handle and frees it once, through destroy or
 * finalize.
 */
package ru.gardetra.sbis.attachments.generated

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Интерфейс сервиса "Вложения"
 *
 * Сервис для работы со вложениями.
 *
 */
abstract class IAttachment {
    class CppProxy(private var nativeRef: Long) : IAttachment() {
        private var destroyed: AtomicBoolean = AtomicBoolean(false)

        init {
            if (nativeRef == 0L) {
                throw RuntimeException("nativeRef is zero")
            }
        }

        fun destroy() {
            val destroyed = this.destroyed.getAndSet(true)
            if (!destroyed) {
                nativeDestroy(this.nativeRef)
            }
        }

        fun finalize() {
            destroy()
        }

        private external fun nativeDestroy(nativeRef: Long)
    }

    companion object {
        @JvmStatic
        external fun getAttachment(): Attachment

        @JvmStatic
        external fun getDocView(): DocView

        @JvmStatic
        external fun getSignInfo(): SignInfo

        @JvmStatic
        external fun getRedaction(): Redaction

        @JvmStatic
        external fun instance(): IAttachment
    }
}
