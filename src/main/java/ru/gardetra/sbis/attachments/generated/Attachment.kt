/*
 * Declares the attachment manager as an abstract class and implements it with CppProxy, which
 * forwards each call through JNI to a native object. Callers get an Attachment from the native
 * static instance() and work with attachments through FileInfo, AttachmentFilter and BindParams
 * values. CppProxy keeps one native handle for its lifetime: each overridden method asserts the
 * proxy is not destroyed, then passes that handle as the first argument to a matching private
 * external function. destroy() and finalize() share one AtomicBoolean so the native object is
 * released once; methods must not run after destroy().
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
 * Интерфейс менеджера вложений
 */
public abstract class Attachment {
    /**
     * list and refresh share one signature and declare no checked exceptions; the CppProxy
     * versions forward the filter unchanged and return whatever the native side builds.
     */
    public abstract fun list(filter: AttachmentFilter): ListResultOfFileInfoMapOfStringString

    public abstract fun refresh(filter: AttachmentFilter): ListResultOfFileInfoMapOfStringString

    /**
     * First of three create overloads: this one and the no-argument form return a FileInfo, while
     * the list form reports only a Boolean.
     */
    public abstract fun create(file: FileInfo): FileInfo

    @Throws(EntityUpdatingException::class, CrudException::class, SbisException::class)
    public abstract fun update(file: FileInfo): FileInfo

    /**
     * delete has three overloads, by blObject plus Long attachId, by a list of UUIDs and by one
     * UUID, all returning Boolean; the list form declares no exceptions and the other two declare
     * different ones.
     */
    @Throws(AttachmentException::class, SbisException::class)
    public abstract fun delete(blObject: String, attachId: Long): Boolean

    public abstract fun delete(ids: ArrayList<UUID>): Boolean

    /**
     * Returns the event object on which callers subscribe an AttachmentEventCallback;
     * dataRefreshed returns its own event type instead.
     */
    public abstract fun attachmentEvent(): AttachmentEventEvent

    /**
     * First of four bindAttachments overloads and the only one that returns a Boolean; the other
     * three return a list of FileInfo. commit reaches native code unchanged.
     */
    @Throws(AttachmentException::class, SbisException::class)
    public abstract fun bindAttachments(
        blObject: String,
        catalogId: UUID,
        attachments: ArrayList<FileInfo>,
        commit: Boolean
    ): Boolean

    /**
     * Takes numeric Long ids, while delete(ids) takes UUIDs; the ArrayList holds boxed Long
     * objects rather than a primitive array.
     */
    public abstract fun deleteByIds(attachIds: ArrayList<Long>): Boolean

    /**
     * Returns Unit, so unlike the delete methods it gives the caller no Boolean outcome.
     */
    public abstract fun clearCatalogs(catIds: ArrayList<UUID>): Unit

    @Throws(EntityCreatingException::class, CrudException::class, SbisException::class)
    public abstract fun create(): FileInfo

    /**
     * Takes a list of FileInfo and returns only a Boolean, with no FileInfo per element.
     */
    public abstract fun create(files: ArrayList<FileInfo>): Boolean

    @Throws(EntityDeletingException::class, CrudException::class, SbisException::class)
    public abstract fun delete(id: UUID): Boolean

    public abstract fun dataRefreshed(): DataRefreshedAttachmentEvent

    /**
     * Groups FileInfo values into lists under UUID keys; listMapById instead maps each Long key to
     * a single FileInfo, so that HashMap holds at most one entry per id.
     */
    public abstract fun listMap(filter: AttachmentFilter): HashMap<UUID, ArrayList<FileInfo>>

    public abstract fun listMapById(filter: AttachmentFilter): HashMap<Long, FileInfo>

    /**
     * Extends the first overload with cloudObjectId and a Short mode and returns a list of
     * FileInfo instead of a Boolean.
     */
    @Throws(AttachmentException::class, SbisException::class)
    public abstract fun bindAttachments(
        blObject: String,
        catalogId: UUID,
        cloudObjectId: UUID,
        attachments: ArrayList<FileInfo>,
        commit: Boolean,
        mode: Short
    ): ArrayList<FileInfo>

    /**
     * Takes all binding options as one BindParams value instead of separate arguments; it has its
     * own native entry point.
     */
    @Throws(AttachmentException::class, SbisException::class)
    public abstract fun bindAttachments(
        attachments: ArrayList<FileInfo>,
        params: BindParams
    ): ArrayList<FileInfo>

    /**
     * Same arguments as the Short-mode overload without mode; its native counterpart receives no
     * mode value at all.
     */
    @Throws(AttachmentException::class, SbisException::class)
    public abstract fun bindAttachments(
        blObject: String,
        catalogId: UUID,
        cloudObjectId: UUID,
        attachments: ArrayList<FileInfo>,
        commit: Boolean
    ): ArrayList<FileInfo>

    /**
     * rename and move both identify the attachment by blObject and a Long attachId and report a
     * Boolean.
     */
    @Throws(AttachmentException::class, SbisException::class)
    public abstract fun rename(blObject: String, attachId: Long, newName: String): Boolean

    /**
     * Like readById, readByIdFromCache, readByDiskUuidAsync, readByUrlAsync, readByUuid and read,
     * returns FileInfo?, so callers must handle null; parentId is Long?, which the JVM passes as a
     * boxed java.lang.Long that may be null.
     */
    @Throws(AttachmentException::class, SbisException::class)
    public abstract fun readByIdAsync(attachId: Long, parentId: Long?): FileInfo?

    @Throws(AttachmentException::class, SbisException::class)
    public abstract fun readById(attachId: Long, parentId: Long?): FileInfo?

    @Throws(AttachmentException::class, SbisException::class)
    public abstract fun readByDiskUuidAsync(id: UUID, path: String?): FileInfo?

    @Throws(AttachmentException::class, SbisException::class)
    public abstract fun getDownloadStrategy(attachId: Long): DownloadStrategy

    /**
     * readAttachment has two overloads, this one by attachId with an optional parentId and the
     * other by a FileInfo value; unlike the read methods above, both return a non-null FileData.
     */
    @Throws(AttachmentException::class, SbisException::class)
    public abstract fun readAttachment(blObject: String, attachId: Long, parentId: Long?): FileData

    /**
     * Like update, create() and delete(id), declares an entity-specific exception plus
     * CrudException and SbisException.
     */
    @Throws(EntityReadingException::class, CrudException::class, SbisException::class)
    public abstract fun read(id: UUID): FileInfo?

    @Throws(AttachmentException::class, SbisException::class)
    public abstract fun move(blObject: String, attachId: Long, newCatalogId: Long): Boolean

    /**
     * Returns UUID?, which may be null, and declares no checked exceptions.
     */
    public abstract fun lastRedaction(id: UUID): UUID?

    @Throws(AttachmentException::class, SbisException::class)
    public abstract fun readByUrlAsync(url: String): FileInfo?

    @Throws(AttachmentException::class, SbisException::class)
    public abstract fun downloadOriginal(attachId: Long, parentId: Long?, attachmentName: String): String

    /**
     * cloudMediaCopyId is optional, while cloudMediaId is required.
     */
    @Throws(AttachmentException::class, SbisException::class)
    public abstract fun readByUuid(cloudMediaId: UUID, cloudMediaCopyId: UUID?): FileInfo?

    @Throws(AttachmentException::class, SbisException::class)
    public abstract fun readAttachment(blObject: String, fileInfo: FileInfo): FileData

    @Throws(AttachmentException::class, SbisException::class)
    public abstract fun readByIdFromCache(attachId: Long, parentId: Long?): FileInfo?

    @Throws(AttachmentException::class, SbisException::class)
    public abstract fun downloadAsPdf(
        blObject: String,
        attachId: Long,
        cloudObjectId: Long?
    ): String

    /**
     * attachmentKey and attachmentIV may be null; like downloadOriginal and downloadAsPdf, the
     * result is a String.
     */
    @Throws(AttachmentException::class, SbisException::class)
    public abstract fun downloadWithDecryption(
        blObject: String,
        attachId: Long,
        attachmentName: String,
        attachmentKey: String?,
        attachmentIV: String?
    ): String

    /**
     * Static entry points implemented in native code; neither needs a CppProxy instance.
     */
    public companion object {
        @JvmStatic
        public external fun instance(): Attachment

        /**
         * Also native and static; it returns a RightsApi rather than an Attachment.
         */
        @JvmStatic
        public external fun getRightsApi(): RightsApi
    }

    /**
     * Every override is a thin forward with no Kotlin-side logic, so results and nulls come from
     * the native implementation; Kotlin adds only the destroyed assertion.
     */
    public class CppProxy: Attachment {
        /**
         * Native object handle, fixed at construction and passed as the first argument to every
         * native call, including nativeDestroy.
         */
        private val nativeRef: Long

        /**
         * Flips to true once in destroy(); read by the assertion at the start of each forwarding
         * method.
         */
        private val destroyed: AtomicBoolean = AtomicBoolean(false)

        constructor(nativeRef: Long) {
            // A zero handle is rejected with RuntimeException, so every constructed proxy holds a
            // non-zero handle.
            if (nativeRef.equals(0L)) throw RuntimeException("nativeRef is zero")
            this.nativeRef = nativeRef
        }

        /**
         * Declaring finalize lets the garbage collector call it when the proxy is reclaimed,
         * releasing the native object if destroy() was not called first.
         */
        public fun finalize() {
            destroy()
        }

        public fun destroy() {
            // getAndSet returns the old value atomically, so only the first caller sees false:
            // destroy() gets false and runs nativeDestroy, and a later finalize() gets true and
            // skips it, avoiding a second release.
            val isDestroyed = this.destroyed.getAndSet(true)
            if (!isDestroyed) this.nativeDestroy(this.nativeRef)
        }

        public override fun list(filter: AttachmentFilter): ListResultOfFileInfoMapOfStringString {
            // This check runs only when JVM assertions are enabled (-ea); with them off, the call
            // goes straight to native code.
            assert((!this.destroyed.get()))
            // Returns the native result unchanged; the same assert-then-forward pattern repeats in
            // every override below.
            return this.native_list(this.nativeRef, filter)
        }

        public override fun refresh(filter: AttachmentFilter): ListResultOfFileInfoMapOfStringString {
            assert((!this.destroyed.get()))
            return this.native_refresh(this.nativeRef, filter)
        }

        public override fun create(file: FileInfo): FileInfo {
            assert((!this.destroyed.get()))
            return this.native_create(this.nativeRef, file)
        }

        public override fun update(file: FileInfo): FileInfo {
            assert((!this.destroyed.get()))
            return this.native_update(this.nativeRef, file)
        }

        public override fun delete(blObject: String, attachId: Long): Boolean {
            assert((!this.destroyed.get()))
            return this.native_delete(this.nativeRef, blObject, attachId)
        }

        public override fun delete(ids: ArrayList<UUID>): Boolean {
            assert((!this.destroyed.get()))
            return this.native_delete(this.nativeRef, ids)
        }

        public override fun attachmentEvent(): AttachmentEventEvent {
            assert((!this.destroyed.get()))
            return this.native_attachmentEvent(this.nativeRef)
        }

        public override fun bindAttachments(
            blObject: String,
            catalogId: UUID,
            attachments: ArrayList<FileInfo>,
            commit: Boolean
        ): Boolean {
            assert((!this.destroyed.get()))
            return this.native_bindAttachments(this.nativeRef, blObject, catalogId, attachments, commit)
        }

        public override fun deleteByIds(attachIds: ArrayList<Long>): Boolean {
            assert((!this.destroyed.get()))
            return this.native_deleteByIds(this.nativeRef, attachIds)
        }

        public override fun clearCatalogs(catIds: ArrayList<UUID>): Unit {
            assert((!this.destroyed.get()))
            // native_clearCatalogs returns Unit, so returning its result keeps this method in the
            // same shape as the others.
            return this.native_clearCatalogs(this.nativeRef, catIds)
        }

        public override fun create(): FileInfo {
            assert((!this.destroyed.get()))
            return this.native_create(this.nativeRef)
        }

        public override fun create(files: ArrayList<FileInfo>): Boolean {
            assert((!this.destroyed.get()))
            // Resolves to the native_create overload taking a list, chosen by argument types at
            // compile time.
            return this.native_create(this.nativeRef, files)
        }

        public override fun delete(id: UUID): Boolean {
            assert((!this.destroyed.get()))
            return this.native_delete(this.nativeRef, id)
        }

        public override fun dataRefreshed(): DataRefreshedAttachmentEvent {
            assert((!this.destroyed.get()))
            return this.native_dataRefreshed(this.nativeRef)
        }

        public override fun listMap(filter: AttachmentFilter): HashMap<UUID, ArrayList<FileInfo>> {
            assert((!this.destroyed.get()))
            return this.native_listMap(this.nativeRef, filter)
        }

        public override fun listMapById(filter: AttachmentFilter): HashMap<Long, FileInfo> {
            assert((!this.destroyed.get()))
            return this.native_listMapById(this.nativeRef, filter)
        }

        public override fun bindAttachments(
            blObject: String,
            catalogId: UUID,
            cloudObjectId: UUID,
            attachments: ArrayList<FileInfo>,
            commit: Boolean,
            mode: Short
        ): ArrayList<FileInfo> {
            assert((!this.destroyed.get()))
            // mode is forwarded as a Short, which JNI receives as a 16-bit jshort.
            return this.native_bindAttachments(this.nativeRef, blObject, catalogId, cloudObjectId, attachments, commit, mode)
        }

        public override fun bindAttachments(
            attachments: ArrayList<FileInfo>,
            params: BindParams
        ): ArrayList<FileInfo> {
            assert((!this.destroyed.get()))
            // The BindParams object is passed to native code as a Java object reference.
            return this.native_bindAttachments(this.nativeRef, attachments, params)
        }

        public override fun bindAttachments(
            blObject: String,
            catalogId: UUID,
            cloudObjectId: UUID,
            attachments: ArrayList<FileInfo>,
            commit: Boolean
        ): ArrayList<FileInfo> {
            assert((!this.destroyed.get()))
            return this.native_bindAttachments(this.nativeRef, blObject, catalogId, cloudObjectId, attachments, commit)
        }

        public override fun rename(blObject: String, attachId: Long, newName: String): Boolean {
            assert((!this.destroyed.get()))
            return this.native_rename(this.nativeRef, blObject, attachId, newName)
        }

        public override fun readByIdAsync(attachId: Long, parentId: Long?): FileInfo? {
            assert((!this.destroyed.get()))
            // A null parentId reaches native code as a null object reference, not as zero.
            return this.native_readByIdAsync(this.nativeRef, attachId, parentId)
        }

        public override fun readById(attachId: Long, parentId: Long?): FileInfo? {
            assert((!this.destroyed.get()))
            return this.native_readById(this.nativeRef, attachId, parentId)
        }

        public override fun readByDiskUuidAsync(id: UUID, path: String?): FileInfo? {
            assert((!this.destroyed.get()))
            return this.native_readByDiskUuidAsync(this.nativeRef, id, path)
        }

        public override fun getDownloadStrategy(attachId: Long): DownloadStrategy {
            assert((!this.destroyed.get()))
            return this.native_getDownloadStrategy(this.nativeRef, attachId)
        }

        public override fun readAttachment(blObject: String, attachId: Long, parentId: Long?): FileData {
            assert((!this.destroyed.get()))
            return this.native_readAttachment(this.nativeRef, blObject, attachId, parentId)
        }

        public override fun read(id: UUID): FileInfo? {
            assert((!this.destroyed.get()))
            return this.native_read(this.nativeRef, id)
        }

        public override fun move(blObject: String, attachId: Long, newCatalogId: Long): Boolean {
            assert((!this.destroyed.get()))
            return this.native_move(this.nativeRef, blObject, attachId, newCatalogId)
        }

        public override fun lastRedaction(id: UUID): UUID? {
            assert((!this.destroyed.get()))
            return this.native_lastRedaction(this.nativeRef, id)
        }

        public override fun readByUrlAsync(url: String): FileInfo? {
            assert((!this.destroyed.get()))
            return this.native_readByUrlAsync(this.nativeRef, url)
        }

        public override fun downloadOriginal(
            attachId: Long,
            parentId: Long?,
            attachmentName: String
        ): String {
            assert((!this.destroyed.get()))
            // attachmentName is non-null here, while parentId may be null.
            return this.native_downloadOriginal(this.nativeRef, attachId, parentId, attachmentName)
        }

        public override fun readByUuid(cloudMediaId: UUID, cloudMediaCopyId: UUID?): FileInfo? {
            assert((!this.destroyed.get()))
            return this.native_readByUuid(this.nativeRef, cloudMediaId, cloudMediaCopyId)
        }

        public override fun readAttachment(blObject: String, fileInfo: FileInfo): FileData {
            assert((!this.destroyed.get()))
            // Calls the FileInfo overload of native_readAttachment, distinct from the attachId
            // form above.
            return this.native_readAttachment(this.nativeRef, blObject, fileInfo)
        }

        public override fun readByIdFromCache(attachId: Long, parentId: Long?): FileInfo? {
            assert((!this.destroyed.get()))
            return this.native_readByIdFromCache(this.nativeRef, attachId, parentId)
        }

        public override fun downloadAsPdf(
            blObject: String,
            attachId: Long,
            cloudObjectId: Long?
        ): String {
            assert((!this.destroyed.get()))
            return this.native_downloadAsPdf(this.nativeRef, blObject, attachId, cloudObjectId)
        }

        public override fun downloadWithDecryption(
            blObject: String,
            attachId: Long,
            attachmentName: String,
            attachmentKey: String?,
            attachmentIV: String?
        ): String {
            assert((!this.destroyed.get()))
            // Key and IV strings go to native code as given, null included.
            return this.native_downloadWithDecryption(this.nativeRef, blObject, attachId, attachmentName, attachmentKey, attachmentIV)
        }

        /**
         * Releases the native object; called only from destroy(), behind the AtomicBoolean guard.
         */
        private external fun nativeDestroy(nativeRef: Long)

        private external fun native_list(
            nativeRef: Long,
            filter: AttachmentFilter
        ): ListResultOfFileInfoMapOfStringString

        private external fun native_refresh(
            nativeRef: Long,
            filter: AttachmentFilter
        ): ListResultOfFileInfoMapOfStringString

        private external fun native_create(nativeRef: Long, file: FileInfo): FileInfo

        private external fun native_update(nativeRef: Long, file: FileInfo): FileInfo

        /**
         * native_delete, native_create, native_bindAttachments and native_readAttachment are
         * overloaded; JNI binds overloaded natives by a symbol that includes the argument
         * signature, so each overload needs its own native function.
         */
        private external fun native_delete(
            nativeRef: Long,
            blObject: String,
            attachId: Long
        ): Boolean

        private external fun native_delete(nativeRef: Long, ids: ArrayList<UUID>): Boolean

        private external fun native_attachmentEvent(nativeRef: Long): AttachmentEventEvent

        private external fun native_bindAttachments(
            nativeRef: Long,
            blObject: String,
            catalogId: UUID,
            attachments: ArrayList<FileInfo>,
            commit: Boolean
        ): Boolean

        /**
         * Receives a Java ArrayList of boxed Long values, not a primitive long array.
         */
        private external fun native_deleteByIds(nativeRef: Long, attachIds: ArrayList<Long>): Boolean

        private external fun native_clearCatalogs(nativeRef: Long, catIds: ArrayList<UUID>): Unit

        private external fun native_create(nativeRef: Long): FileInfo

        private external fun native_create(nativeRef: Long, files: ArrayList<FileInfo>): Boolean

        private external fun native_delete(nativeRef: Long, id: UUID): Boolean

        private external fun native_dataRefreshed(nativeRef: Long): DataRefreshedAttachmentEvent

        private external fun native_listMap(
            nativeRef: Long,
            filter: AttachmentFilter
        ): HashMap<UUID, ArrayList<FileInfo>>

        private external fun native_listMapById(
            nativeRef: Long,
            filter: AttachmentFilter
        ): HashMap<Long, FileInfo>

        private external fun native_bindAttachments(
            nativeRef: Long,
            blObject: String,
            catalogId: UUID,
            cloudObjectId: UUID,
            attachments: ArrayList<FileInfo>,
            commit: Boolean,
            mode: Short
        ): ArrayList<FileInfo>

        private external fun native_bindAttachments(
            nativeRef: Long,
            attachments: ArrayList<FileInfo>,
            params: BindParams
        ): ArrayList<FileInfo>

        private external fun native_bindAttachments(
            nativeRef: Long,
            blObject: String,
            catalogId: UUID,
            cloudObjectId: UUID,
            attachments: ArrayList<FileInfo>,
            commit: Boolean
        ): ArrayList<FileInfo>

        private external fun native_rename(
            nativeRef: Long,
            blObject: String,
            attachId: Long,
            newName: String
        ): Boolean

        /**
         * Long? compiles to java.lang.Long, so native code gets an object reference that may be
         * null rather than a primitive.
         */
        private external fun native_readByIdAsync(
            nativeRef: Long,
            attachId: Long,
            parentId: Long?
        ): FileInfo?

        private external fun native_readById(
            nativeRef: Long,
            attachId: Long,
            parentId: Long?
        ): FileInfo?

        private external fun native_readByDiskUuidAsync(
            nativeRef: Long,
            id: UUID,
            path: String?
        ): FileInfo?

        private external fun native_getDownloadStrategy(
            nativeRef: Long,
            attachId: Long
        ): DownloadStrategy

        private external fun native_readAttachment(
            nativeRef: Long,
            blObject: String,
            attachId: Long,
            parentId: Long?
        ): FileData

        private external fun native_read(nativeRef: Long, id: UUID): FileInfo?

        private external fun native_move(
            nativeRef: Long,
            blObject: String,
            attachId: Long,
            newCatalogId: Long
        ): Boolean

        private external fun native_lastRedaction(nativeRef: Long, id: UUID): UUID?

        private external fun native_readByUrlAsync(nativeRef: Long, url: String): FileInfo?

        private external fun native_downloadOriginal(
            nativeRef: Long,
            attachId: Long,
            parentId: Long?,
            attachmentName: String
        ): String

        private external fun native_readByUuid(
            nativeRef: Long,
            cloudMediaId: UUID,
            cloudMediaCopyId: UUID?
        ): FileInfo?

        private external fun native_readAttachment(
            nativeRef: Long,
            blObject: String,
            fileInfo: FileInfo
        ): FileData

        private external fun native_readByIdFromCache(
            nativeRef: Long,
            attachId: Long,
            parentId: Long?
        ): FileInfo?

        private external fun native_downloadAsPdf(
            nativeRef: Long,
            blObject: String,
            attachId: Long,
            cloudObjectId: Long?
        ): String

        /**
         * Last native entry point; its two nullable strings map to jstring references that may be
         * null.
         */
        private external fun native_downloadWithDecryption(
            nativeRef: Long,
            blObject: String,
            attachId: Long,
            attachmentName: String,
            attachmentKey: String?,
            attachmentIV: String?
        ): String
    }
}
