/*
 * Reads attachment and file content on the native side and returns it as FileData, or null when
 * the native call yields null. The static instance() supplies a DocView from native code. CppProxy
 * implements it by prepending its nativeRef to each request and forwarding the request to a
 * matching external function. Apart from the destroyed flag, which only governs release of the
 * handle, the Kotlin side keeps no state between calls.
 */
package ru.gardetra.sbis.attachments.generated

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/** Интерфейс модуля "DocView". */
abstract class DocView {
    /** Читает вложение с указанным идентификатором как pdf. */
    abstract fun readAttachmentAsPdf(id: UUID, uuid: UUID?): FileData?

    abstract fun readAttachmentAsPreview(
        id: UUID,
        uuid: UUID?,
        preferredWidth: Int,
        preferredHeight: Int
    ): FileData?

    abstract fun readAttachment(id: UUID, uuid: UUID?): FileData?

    abstract fun readFile(redactionId: UUID): FileData?

    class CppProxy(private var nativeRef: Long) : DocView() {
        private var destroyed: AtomicBoolean = AtomicBoolean(false)

        // A zero handle is refused at construction, so every forwarding method receives a nonzero
        // nativeRef.
        init {
            if (nativeRef == 0L) {
                throw RuntimeException("nativeRef is zero")
            }
        }

        // Release is idempotent: of repeated or concurrent destroy and finalize calls, only the
        // one that flips destroyed from false to true reaches nativeDestroy.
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

        override fun readAttachmentAsPdf(id: UUID, uuid: UUID?): FileData? {
            destroyed.get()
            val _ret = native_readAttachmentAsPdf(this.nativeRef, id, uuid)
            return _ret
        }

        // Width and height pass through unchanged with no range check here, so the native side
        // receives exactly what the caller gave.
        override fun readAttachmentAsPreview(
            id: UUID,
            uuid: UUID?,
            preferredWidth: Int,
            preferredHeight: Int
        ): FileData? {
            destroyed.get()
            val _ret = native_readAttachmentAsPreview(
                this.nativeRef,
                id,
                uuid,
                preferredWidth,
                preferredHeight
            )
            return _ret
        }

        override fun readAttachment(id: UUID, uuid: UUID?): FileData? {
            destroyed.get()
            val _ret = native_readAttachment(this.nativeRef, id, uuid)
            return _ret
        }

        // Unlike the read methods above, this takes a single non-null redactionId and no second
        // identifier.
        override fun readFile(redactionId: UUID): FileData? {
            destroyed.get()
            val _ret = native_readFile(this.nativeRef, redactionId)
            return _ret
        }

        private external fun native_readAttachmentAsPdf(
            __nativeRef: Long,
            id: UUID,
            uuid: UUID?
        ): FileData?

        private external fun native_readAttachmentAsPreview(
            __nativeRef: Long,
            id: UUID,
            uuid: UUID?,
            preferredWidth: Int,
            preferredHeight: Int
        ): FileData?

        private external fun native_readAttachment(
            __nativeRef: Long,
            id: UUID,
            uuid: UUID?
        ): FileData?

        private external fun native_readFile(
            __nativeRef: Long,
            redactionId: UUID
        ): FileData?
    }

    companion object {
        @JvmStatic
        external fun instance(): DocView
    }
}
