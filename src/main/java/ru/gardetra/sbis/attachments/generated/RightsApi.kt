/*
 * Declares access-rights operations on attachments and routes them to native code: reading rights
 * by filter, granting a right to several subjects, changing one subject's right, and reading or
 * toggling public links. The static instance() is native and returns an object whose calls go
 * through CppProxy, which holds a native handle. Every proxy method checks the destroyed flag and
 * then passes the handle and its arguments to a matching external function. After destroy() the
 * handle must not be used again; finalize() calls destroy(), so the native side is released even
 * when no caller does it.
 */
package ru.gardetra.sbis.attachments.generated

import java.util.concurrent.atomic.AtomicBoolean
import ru.gardetra.sbis.CXX.SbisException

/** Интерфейс управления правами доступа */
abstract class RightsApi {
    /**
     * Owns one native handle for its whole life; the handle is fixed at construction and released
     * once.
     */
    class CppProxy(nativeRef: Long) : RightsApi() {
        private var nativeRef: Long = nativeRef

        private var destroyed: AtomicBoolean = AtomicBoolean(false)

        /**
         * A zero handle is rejected at once, so every later native call receives a non-zero
         * reference.
         */
        init {
            if (java.lang.Long.valueOf(this.nativeRef).equals(0L)) throw RuntimeException(
                "nativeRef is zero"
            )
        }

        public override fun getAccessRights(rightsFilter: AccessRightsFilter): AccessRightsResult {
            // Kotlin's assert only evaluates when JVM assertions are enabled.
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_getAccessRights(this.nativeRef, rightsFilter)
        }

        private external fun native_getAccessRights(nativeRef: Long, ids: AccessRightsFilter): AccessRightsResult

        public override fun provideAccessRight(
            id: Long,
            subjects: ArrayList<AccessSubject>,
            right: AccessRightType
        ) {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_provideAccessRight(this.nativeRef, id, subjects, right)
        }

        private external fun native_provideAccessRight(nativeRef: Long, id: Long, ids: ArrayList<AccessSubject>, right: AccessRightType)

        public override fun changeAccessRight(
            id: Long,
            subject: AccessSubject,
            right: AccessRightType
        ) {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_changeAccessRight(this.nativeRef, id, subject, right)
        }

        private external fun native_changeAccessRight(nativeRef: Long, id: Long, ids: AccessSubject, right: AccessRightType)

        /**
         * Получение информации по публичной ссылке
         * \param id id ссылки
         * \param token токен ссылки
         * \return информация по ссылке
         */
        public override fun getLinkInfo(id: Long, token: String?): LinkInfo? {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            return native_getLinkInfo(this.nativeRef, id, token)
        }

        private external fun native_getLinkInfo(nativeRef: Long, id: Long, token: String?): LinkInfo?

        public override fun changeLinkPubliclyAvailable(id: Long, publiclyAvailable: Boolean) {
            assert(!destroyed.get()) { "trying to use a destroyed object" }
            native_changeLinkPubliclyAvailable(this.nativeRef, id, publiclyAvailable)
        }

        private external fun native_changeLinkPubliclyAvailable(nativeRef: Long, id: Long, publiclyAvailable: Boolean)

        fun destroy() {
            // getAndSet(true) returns the previous value, so only the first caller reaches
            // nativeDestroy, whether it calls explicitly or through finalize(), and even if two
            // threads race.
            if (!destroyed.getAndSet(true)) nativeDestroy(
                this.nativeRef
            )
        }

        private external fun nativeDestroy(nativeRef: Long)

        fun finalize() {
            destroy()
        }
    }

    @Throws(AttachmentException::class, SbisException::class)
    abstract fun getAccessRights(ids: AccessRightsFilter): AccessRightsResult

    @Throws(AttachmentException::class, SbisException::class)
    abstract fun provideAccessRight(id: Long, subjects: ArrayList<AccessSubject>, right: AccessRightType)

    @Throws(AttachmentException::class, SbisException::class)
    abstract fun changeAccessRight(id: Long, subject: AccessSubject, right: AccessRightType)
    @Throws(AttachmentException::class, SbisException::class)
    abstract fun getLinkInfo(id: Long, token: String?): LinkInfo?

    @Throws(AttachmentException::class, SbisException::class)
    abstract fun changeLinkPubliclyAvailable(id: Long, publiclyAvailable: Boolean)

    companion object {
        @JvmStatic
        external fun instance(): RightsApi
    }
}
