/*
 * Lets callers register an AttachmentEventCallback with a native event source. CppProxy holds the
 * native handle, asserts it is not destroyed before each call, and forwards subscribe,
 * hasSubscriptions and subscribeUnmanaged to native code; destroy and finalize share an
 * AtomicBoolean so the native object is freed once.
 */
package ru.gardetra.sbis.attachments.generated

import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.platform.generated.Subscription

public abstract class AttachmentEventEvent {
    /**
     * subscribe returns a Subscription, while subscribeUnmanaged returns nothing, so it hands the
     * caller no Subscription object to hold.
     */
    public abstract fun subscribe(callback: AttachmentEventCallback?): Subscription

    public abstract fun hasSubscriptions(): Boolean

    public abstract fun subscribeUnmanaged(callback: AttachmentEventCallback?): Unit

    public companion object

    public class CppProxy: AttachmentEventEvent {
        private val nativeRef: Long

        private val destroyed: AtomicBoolean = AtomicBoolean(false)

        constructor(nativeRef: Long) {
            if (nativeRef.equals(0L)) throw RuntimeException("nativeRef is zero")
            this.nativeRef = nativeRef
        }

        public fun finalize() {
            destroy()
        }

        public fun destroy() {
            val isDestroyed = this.destroyed.getAndSet(true)
            // Only the first of destroy or finalize to flip the flag calls nativeDestroy.
            if (!isDestroyed) this.nativeDestroy(this.nativeRef)
        }

        public override fun subscribe(callback: AttachmentEventCallback?): Subscription {
            assert((!this.destroyed.get()))
            return this.native_subscribe(this.nativeRef, callback)
        }

        public override fun hasSubscriptions(): Boolean {
            assert((!this.destroyed.get()))
            return this.native_hasSubscriptions(this.nativeRef)
        }

        public override fun subscribeUnmanaged(callback: AttachmentEventCallback?): Unit {
            assert((!this.destroyed.get()))
            // A null callback is passed through to native code unchanged.
            return this.native_subscribeUnmanaged(this.nativeRef, callback)
        }

        private external fun nativeDestroy(nativeRef: Long)

        private external fun native_subscribe(nativeRef: Long, callback: AttachmentEventCallback?):
                Subscription

        private external fun native_hasSubscriptions(nativeRef: Long): Boolean

        private external fun native_subscribeUnmanaged(nativeRef: Long,
            callback: AttachmentEventCallback?): Unit
    }
}
