/*
 * Declares an abstract API for creating, reading, updating, deleting, listing and refreshing
 * FileInfo records, with a nested implementation that forwards each call to native code through
 * JNI. Callers get an implementation from the static native instance() factory. Each CppProxy
 * keeps a native handle and passes it as the first argument to a matching external function. Once
 * destroy() has run, the handle is not meant to be used again, which each override checks with an
 * assertion before its native call.
 */
package ru.gardetra.sbis.attachments.generated

import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.service.generated.CrudException
import ru.gardetra.sbis.service.generated.EntityCreatingException
import ru.gardetra.sbis.service.generated.EntityDeletingException
import ru.gardetra.sbis.service.generated.EntityReadingException
import ru.gardetra.sbis.service.generated.EntityUpdatingException

/**
 * The internal constructor limits subclassing to this module, so code outside it can only use
 * implementations that this module supplies.
 */
abstract class Redaction internal constructor() {
    @Throws(EntityCreatingException::class, CrudException::class, SbisException::class)
    abstract fun create(): FileInfo

    abstract fun create(file: FileInfo): FileInfo

    /**
     * The batch form returns a Boolean, while the single-record create overloads return the
     * resulting FileInfo.
     */
    abstract fun create(files: ArrayList<FileInfo>): Boolean

    abstract fun dataRefreshed(): DataRefreshedRedactionEvent

    abstract fun delete(ids: ArrayList<UUID>): Boolean

    @Throws(EntityDeletingException::class, CrudException::class, SbisException::class)
    abstract fun delete(id: UUID): Boolean

    /**
     * Takes numeric Long ids, the same kind read(Long) accepts, while both delete overloads take
     * UUIDs.
     */
    abstract fun deleteByIds(redIds: ArrayList<Long>): Boolean

    abstract fun list(f: RedactionFilter): ListResultOfFileInfoMapOfStringString

    abstract fun listMapByEventId(filter: RedactionFilter): HashMap<Long, ArrayList<FileInfo>>

    abstract fun read(id: Long): FileInfo?

    @Throws(EntityReadingException::class, CrudException::class, SbisException::class)
    abstract fun read(id: UUID): FileInfo?

    abstract fun readByDiskId(sbisDiskId: String): FileInfo?

    abstract fun readByVersion(attachId: UUID, version: Int): FileInfo?

    abstract fun refresh(f: RedactionFilter): ListResultOfFileInfoMapOfStringString

    @Throws(EntityUpdatingException::class, CrudException::class, SbisException::class)
    abstract fun update(file: FileInfo): FileInfo

    // Wraps a native object; the native side is released once, on destroy() or finalization.
    class CppProxy internal constructor(private var nativeRef: Long) : Redaction() {
        /**
         * An AtomicBoolean lets a destroy() from one thread and a finalize() from the finalizer
         * thread settle on a single winner through getAndSet.
         */
        private var destroyed = AtomicBoolean(false)

        init {
            // A zero handle is rejected at construction, so every later native call receives a
            // nonzero reference.
            if (nativeRef == 0L) {
                throw RuntimeException("nativeRef is zero")
            }
        }

        fun destroy() {
            // getAndSet returns the previous value, so only the first caller sees false and frees
            // the native object; a second destroy() or a later finalize() does nothing.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef)
            }
        }

        /**
         * Calling destroy() explicitly before the proxy becomes unreachable turns this into a
         * no-op.
         */
        fun finalize() {
            destroy()
        }

        override fun create(): FileInfo {
            // The assert runs only when JVM assertions are enabled; every override below opens
            // with the same check that destroy() has not run.
            assert(!destroyed.get())
            return native_create(nativeRef)
        }

        override fun create(file: FileInfo): FileInfo {
            assert(!destroyed.get())
            return native_create(nativeRef, file)
        }

        override fun create(files: ArrayList<FileInfo>): Boolean {
            assert(!destroyed.get())
            return native_create(nativeRef, files)
        }

        override fun dataRefreshed(): DataRefreshedRedactionEvent {
            assert(!destroyed.get())
            return native_dataRefreshed(nativeRef)
        }

        override fun delete(ids: ArrayList<UUID>): Boolean {
            assert(!destroyed.get())
            return native_delete(nativeRef, ids)
        }

        override fun delete(id: UUID): Boolean {
            assert(!destroyed.get())
            return native_delete(nativeRef, id)
        }

        override fun deleteByIds(redIds: ArrayList<Long>): Boolean {
            assert(!destroyed.get())
            return native_deleteByIds(nativeRef, redIds)
        }

        override fun list(f: RedactionFilter): ListResultOfFileInfoMapOfStringString {
            assert(!destroyed.get())
            return native_list(nativeRef, f)
        }

        override fun listMapByEventId(filter: RedactionFilter): HashMap<Long, ArrayList<FileInfo>> {
            assert(!destroyed.get())
            return native_listMapByEventId(nativeRef, filter)
        }

        override fun read(id: Long): FileInfo? {
            assert(!destroyed.get())
            return native_read(nativeRef, id)
        }

        override fun read(id: UUID): FileInfo? {
            assert(!destroyed.get())
            return native_read(nativeRef, id)
        }

        override fun readByDiskId(sbisDiskId: String): FileInfo? {
            assert(!destroyed.get())
            return native_readByDiskId(nativeRef, sbisDiskId)
        }

        override fun readByVersion(attachId: UUID, version: Int): FileInfo? {
            assert(!destroyed.get())
            return native_readByVersion(nativeRef, attachId, version)
        }

        override fun refresh(f: RedactionFilter): ListResultOfFileInfoMapOfStringString {
            assert(!destroyed.get())
            return native_refresh(nativeRef, f)
        }

        override fun update(file: FileInfo): FileInfo {
            assert(!destroyed.get())
            return native_update(nativeRef, file)
        }

        /**
         * Frees the native object behind the handle; it is called only from destroy(), at most
         * once per proxy.
         */
        private external fun nativeDestroy(nativeRef: Long)

        /**
         * Each native_ function takes the handle first, followed by the public method's arguments;
         * overloads share a name and are told apart by their JNI signatures.
         */
        private external fun native_create(_nativeRef: Long): FileInfo

        private external fun native_create(_nativeRef: Long, file: FileInfo): FileInfo

        private external fun native_create(_nativeRef: Long, files: ArrayList<FileInfo>): Boolean

        private external fun native_dataRefreshed(_nativeRef: Long): DataRefreshedRedactionEvent

        private external fun native_delete(_nativeRef: Long, ids: ArrayList<UUID>): Boolean

        private external fun native_delete(_nativeRef: Long, id: UUID): Boolean

        private external fun native_deleteByIds(_nativeRef: Long, redIds: ArrayList<Long>): Boolean

        private external fun native_list(_nativeRef: Long, f: RedactionFilter): ListResultOfFileInfoMapOfStringString

        private external fun native_listMapByEventId(_nativeRef: Long, filter: RedactionFilter): HashMap<Long, ArrayList<FileInfo>>

        private external fun native_read(_nativeRef: Long, id: Long): FileInfo?

        private external fun native_read(_nativeRef: Long, id: UUID): FileInfo?

        private external fun native_readByDiskId(_nativeRef: Long, sbisDiskId: String): FileInfo?

        private external fun native_readByVersion(_nativeRef: Long, attachId: UUID, version: Int): FileInfo?

        private external fun native_refresh(_nativeRef: Long, f: RedactionFilter): ListResultOfFileInfoMapOfStringString

        private external fun native_update(_nativeRef: Long, file: FileInfo): FileInfo
    }

    companion object {

        @JvmStatic
        external fun instance(): Redaction
    }
}
