/*
 * Lets code check whether the with-assembly event has subscribers and register
 * WithAssemblyChangedPrestoDevicesMFCCallback handlers. subscribe returns a Subscription, and
 * subscribeUnmanaged returns nothing. The nested proxy forwards every call to native code with its
 * nonzero long handle, asserting first that it is not destroyed, and frees that handle once
 * through destroy or finalize.
 */
package ru.gardetra.sbis.presto.g

import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.platform.generated.Subscription

abstract class WithAssemblyChangedPrestoDevicesMFCEvent {
    /**
     * Проверить наличие подписок.
     */
    abstract fun hasSubscriptions() : Boolean

    /**
     * The Subscription is produced by native code; the signature lets the subscriber be null.
     */
    abstract fun subscribe(
        subscriber: WithAssemblyChangedPrestoDevicesMFCCallback?
    ): Subscription

    /**
     * Registers without returning a Subscription, so the caller holds no object tied to this
     * registration.
     */
    abstract fun subscribeUnmanaged(
        subscriber: WithAssemblyChangedPrestoDevicesMFCCallback?
    )

    companion object

    /**
     * Implements the event over a native long handle that only code in this module can supply.
     */
    internal class CppProxy internal constructor(
    private var nativeRef: Long
) : WithAssemblyChangedPrestoDevicesMFCEvent() {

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
        subscriber: WithAssemblyChangedPrestoDevicesMFCCallback?
    ): Subscription {
        assert(!destroyed.get())
        return native_subscribe(this.nativeRef, subscriber)
    }

    override fun subscribeUnmanaged(
        subscriber: WithAssemblyChangedPrestoDevicesMFCCallback?
    ) {
        assert(!destroyed.get())
        native_subscribeUnmanaged(this.nativeRef, subscriber)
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
        subscriber: WithAssemblyChangedPrestoDevicesMFCCallback?
    ): Subscription

    private external fun native_subscribeUnmanaged(
        nativeRef: Long,
        subscriber: WithAssemblyChangedPrestoDevicesMFCCallback?
    )

    }
}
