/*
 * Defines a signature service as an abstract contract and supplies one implementation, CppProxy,
 * which wraps a native object handle. Each CppProxy operation passes the stored handle plus the
 * caller's arguments to a matching external function, so every result comes from the native side.
 * All calls share the handle, and destroy releases it at most once; the finalizer also calls
 * destroy. Callers get an instance from the static native instance() function instead of
 * constructing one in Kotlin.
 */
package ru.gardetra.sbis.attachments.generated

import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.service.generated.CrudException
import ru.gardetra.sbis.service.generated.EntityCreatingException
import ru.gardetra.sbis.service.generated.EntityDeletingException
import ru.gardetra.sbis.service.generated.EntityReadingException
import ru.gardetra.sbis.service.generated.EntityUpdatingException

/**
 * Сервис работы с подписями.
 */
abstract class SignInfo {

    /**
     * Создать сущность.
     */
    @Throws(EntityCreatingException::class, CrudException::class, SbisException::class)
    abstract fun create(): SignData

    /**
     * Создать заданную сущность.
     * @param sign подпись
     */
    abstract fun create(sign: SignData): SignData

    /**
     * Создать заданные сущности.
     * @param signs список подписей
     */
    abstract fun create(signs: ArrayList<SignData>): Boolean

    /**
     * Событие, вызываемое при обновлении информации по подпииси.
     */
    abstract fun dataRefreshed(): DataRefreshedSignInfoEvent

    /**
     * Удалить заданные сущности
     * @param ids идентификаторы подписей
     */
    abstract fun delete(ids: ArrayList<UUID>): Boolean

    /**
     * Удалить сущность
     * @param id идентификатор подписи
     */
    @Throws(EntityDeletingException::class, CrudException::class, SbisException::class)
    abstract fun delete(id: UUID): Boolean

    /**
     * Запросить список сущностей.
     * @param filter фильтр списка
     */
    abstract fun list(filter: SignFilter): ListResultOfSignDataMapOfStringString

    /**
     * Прочитать сущность.
     */
    @Throws(EntityReadingException::class, CrudException::class, SbisException::class)
    abstract fun read(id: UUID): SignData?

    /**
     * Прочитать сущность.
     * @param redactionId идентификатор редакции
     * @param signer данные участника редакции
     * @param thumbprint отпечаток
     */
    abstract fun read(redactionId: UUID, signer: String, thumbprint: String): SignData?

    /**
     * Прочитать сущность.
     * @param redactionId идентификатор редакции
     * @param signer данные участника редакции
     */
    abstract fun read(redactionId: UUID, signer: String): SignData?

    /**
     * Обновить список сущностей.
     * @param filter фильтр списка
     */
    abstract fun refresh(filter: SignFilter): ListResultOfSignDataMapOfStringString

    /**
     * Обновить сущность
     * @param sign подпись
     */
    @Throws(EntityUpdatingException::class, CrudException::class, SbisException::class)
    abstract fun update(sign: SignData): SignData

    /**
     * Binds the abstract service to a native object identified by nativeRef. The proxy does not
     * allocate that object itself, and it releases it only through nativeDestroy.
     */
    class CppProxy(private val nativeRef: Long) : SignInfo() {
        /**
         * Records whether the native object has been released. It starts false, and only destroy
         * sets it to true.
         */
        private val destroyed: AtomicBoolean = AtomicBoolean(false)

        init {
            // Rejects a zero handle before any native call can receive it, so every stored
            // nativeRef is non-zero.
            if (nativeRef.equals(0L)) throw RuntimeException("nativeRef is zero")
        }

        /**
         * Each override forwards to the external overload that has the same parameters plus
         * nativeRef first. For example, read(redactionId, signer) reaches the three-argument
         * native_read, and read(redactionId, signer, thumbprint) reaches the four-argument one.
         */
        override fun create(): SignData {
            this.destroyed.get()
            return native_create(this.nativeRef)
        }

        override fun create(sign: SignData): SignData {
            this.destroyed.get()
            return native_create(this.nativeRef, sign)
        }

        override fun create(signs: ArrayList<SignData>): Boolean {
            this.destroyed.get()
            return native_create(this.nativeRef, signs)
        }

        override fun dataRefreshed(): DataRefreshedSignInfoEvent {
            this.destroyed.get()
            return native_dataRefreshed(this.nativeRef)
        }

        /**
         * The two delete overloads are chosen by argument type: a list of UUIDs goes to the batch
         * native_delete, and a single UUID goes to the single-item one.
         */
        override fun delete(ids: ArrayList<UUID>): Boolean {
            this.destroyed.get()
            return native_delete(this.nativeRef, ids)
        }

        override fun delete(id: UUID): Boolean {
            this.destroyed.get()
            return native_delete(this.nativeRef, id)
        }

        override fun list(filter: SignFilter): ListResultOfSignDataMapOfStringString {
            this.destroyed.get()
            return native_list(this.nativeRef, filter)
        }

        /**
         * The native side may return null here, and the nullable return type passes that null
         * straight to the caller.
         */
        override fun read(id: UUID): SignData? {
            this.destroyed.get()
            return native_read(this.nativeRef, id)
        }

        override fun read(redactionId: UUID, signer: String, thumbprint: String): SignData? {
            this.destroyed.get()
            return native_read(this.nativeRef, redactionId, signer, thumbprint)
        }

        override fun read(redactionId: UUID, signer: String): SignData? {
            this.destroyed.get()
            return native_read(this.nativeRef, redactionId, signer)
        }

        override fun refresh(filter: SignFilter): ListResultOfSignDataMapOfStringString {
            this.destroyed.get()
            return native_refresh(this.nativeRef, filter)
        }

        override fun update(sign: SignData): SignData {
            this.destroyed.get()
            return native_update(this.nativeRef, sign)
        }

        /**
         * The JVM may invoke this when the proxy becomes unreachable, so a proxy that was never
         * destroyed explicitly can still release its native object. The timing is not guaranteed.
         */
        fun finalize() {
            destroy()
        }

        fun destroy() {
            // getAndSet reads the old flag and stores true in one atomic step. If destroy and
            // finalize race, or destroy runs twice, only the first caller sees false, so
            // nativeDestroy runs once.
            val destroyed = this.destroyed.getAndSet(true)
            if (!destroyed) {
                nativeDestroy(this.nativeRef)
            }
        }

        /**
         * These external functions are resolved by JNI from a native library, which must already
         * be loaded when they are first invoked; otherwise the call fails with
         * UnsatisfiedLinkError.
         */
        private external fun native_create(nativeRef: Long): SignData
        private external fun native_create(nativeRef: Long, sign: SignData): SignData
        private external fun native_create(nativeRef: Long, signs: ArrayList<SignData>): Boolean
        private external fun native_dataRefreshed(nativeRef: Long): DataRefreshedSignInfoEvent
        private external fun native_delete(nativeRef: Long, ids: ArrayList<UUID>): Boolean
        private external fun native_delete(nativeRef: Long, id: UUID): Boolean
        private external fun native_list(nativeRef: Long, filter: SignFilter): ListResultOfSignDataMapOfStringString
        private external fun native_read(nativeRef: Long, id: UUID): SignData?
        private external fun native_read(nativeRef: Long, redactionId: UUID, signer: String, thumbprint: String): SignData?
        private external fun native_read(nativeRef: Long, redactionId: UUID, signer: String): SignData?
        private external fun native_refresh(nativeRef: Long, filter: SignFilter): ListResultOfSignDataMapOfStringString
        private external fun native_update(nativeRef: Long, sign: SignData): SignData
        /**
         * Frees the native object behind nativeRef. Only destroy calls it, after winning the
         * atomic flag.
         */
        private external fun nativeDestroy(nativeRef: Long)
    }

    companion object {
        /**
                 * Получить экземпляр сервиса работы с подписями.
                 */
        @JvmStatic
        external fun instance(): SignInfo
    }
}
