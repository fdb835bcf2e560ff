/*
 * Declares an event that callers subscribe to with a DataRefreshedCallback, plus a CppProxy
 * implementation that holds a native handle and forwards each call to a JNI native method along
 * with that handle. subscribe returns a Subscription from the native side, subscribeUnmanaged
 * returns nothing, and hasSubscriptions reports the native answer. The handle is released through
 * nativeDestroy at most once, by an explicit destroy or by finalization.
 */
package ru.gardetra.sbis.certificates_core.generated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

import ru.gardetra.sbis.platform.generated.Subscription;

public abstract class DataRefreshedEvent {
    public abstract boolean hasSubscriptions();

    @NonNull
    public abstract Subscription subscribe(@Nullable DataRefreshedCallback callback);

    public abstract void subscribeUnmanaged(@Nullable DataRefreshedCallback callback);

    public static final class CppProxy extends DataRefreshedEvent {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle is rejected at construction, so every later native call receives a
            // non-zero reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // getAndSet makes the release one-shot even if destroy and finalize race, because only
            // the first caller sees false.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public boolean hasSubscriptions() {
            return native_hasSubscriptions(this.nativeRef);
        }

        private native boolean native_hasSubscriptions(long _nativeRef);

        @Override
        public Subscription subscribe(DataRefreshedCallback callback) {
            return native_subscribe(this.nativeRef,callback);
        }

        private native Subscription native_subscribe(long _nativeRef, DataRefreshedCallback callback);

        @Override
        public void subscribeUnmanaged(DataRefreshedCallback callback) {
            native_subscribeUnmanaged(this.nativeRef,callback);
        }

        private native void native_subscribeUnmanaged(long _nativeRef, DataRefreshedCallback callback);

        private native void nativeDestroy(long nativeRef);
    }
}
