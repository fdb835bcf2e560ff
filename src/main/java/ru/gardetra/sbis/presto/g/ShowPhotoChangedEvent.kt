/*
 * Lets code check whether the photo-display event has subscribers and register
 * ShowPhotoChangedCallback handlers. subscribe returns a Subscription, and subscribeUnmanaged
 * returns nothing. The nested proxy forwards each call to native code with its nonzero long
 * handle, asserting first that it is not destroyed, and frees that handle once through destroy or
 * finalize.
 */
package ru.gardetra.sbis.presto.g

import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.platform.generated.Subscription

abstract class ShowPhotoChangedEvent {
    /**
     * Проверить наличие подписок.
     */
    abstract fun hasSubscriptions() : Boolean

    /**
     * The Subscription is produced by native code; the signature lets the callback be null.
     */
    abstract fun subscribe(
        callback: ShowPhotoChangedCallback?
    ): Subscription

    /**
     * Registers without returning a Subscription, so the caller holds no object tied to this
     * registration.
     */
    abstract fun subscribeUnmanaged(
        callback: ShowPhotoChangedCallback?
    )

    companion object

    /**
     * Событие изменения отображения фотографии.
     */
    internal class CppProxy internal constructor(
    private var nativeRef: Long
) : ShowPhotoChangedEvent() {

    /**
     * getAndSet in destroy lets only one caller reach nativeDestroy, even when destroy and
     * finalize both run.
     */
    private var destroyed = AtomicBoolean(false)

    /**
     * A zero handle throws RuntimeException before any native call can receive it.
     */
    init {
        if (this.nativeRef == 0L) {
            throw RuntimeException("nativeRef is zero")
        }
    }

    override fun hasSubscriptions(): Boolean {
        // This check runs only when the JVM has assertions enabled.
        assert(!destroyed.get())
        return native_hasSubscriptions(this.nativeRef)
    }

    override fun subscribe(
        callback: ShowPhotoChangedCallback?
    ): Subscription {
        assert(!destroyed.get())
        return native_subscribe(this.nativeRef, callback)
    }

    override fun subscribeUnmanaged(
        callback: ShowPhotoChangedCallback?
    ) {
        assert(!destroyed.get())
        native_subscribeUnmanaged(this.nativeRef, callback)
    }


    /**
     * Finalization by the garbage collector runs destroy, so the handle is freed even if no one
     * called destroy.
     */
    fun finalize() = destroy()

    fun destroy() {
        if (destroyed.getAndSet(true)) return
        nativeDestroy(nativeRef)
    }

    private external fun nativeDestroy(nativeRef: Long)

    private external fun native_hasSubscriptions(
        nativeRef: Long
    ): Boolean

    private external fun native_subscribe(
        nativeRef: Long,
        callback: ShowPhotoChangedCallback?
    ): Subscription

    private external fun native_subscribeUnmanaged(
        nativeRef: Long,
        callback: ShowPhotoChangedCallback?
    )

    }
}
