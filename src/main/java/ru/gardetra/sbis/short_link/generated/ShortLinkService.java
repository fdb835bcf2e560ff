/*
 * Declares the link-shortening service, whose instance is obtained through the native instance
 * method. The nested CppProxy wraps a native object handle and forwards create calls to native
 * code, which takes the parameters and returns the answer. The proxy releases its native object at
 * most once, either through an explicit destroy or during finalization.
 */
package ru.gardetra.sbis.short_link.generated;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

/** Сервис сокращения ссылок. */
public abstract class ShortLinkService {

    /** Сокращатель ссылок. */
    @NonNull
    public abstract ShortLinkAnswer create(@NonNull ShortLinkParameters in);

    /** Возвращает экземпляр сервиса. */
    @NonNull
    public static native ShortLinkService instance();

    public static final class CppProxy extends ShortLinkService
    {
        private final long nativeRef;
        /**
         * This flag guards destroy so the native release runs at most once, even if destroy and
         * finalize both run or threads race.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected, so every proxy holds a nonzero native reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // getAndSet swaps the flag atomically and returns the old value. Only the first caller
            // sees false and frees the native object.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public ShortLinkAnswer create(ShortLinkParameters in)
        {
            // The stored handle is passed along so the native side can locate the object this
            // proxy wraps.
            return native_create(this.nativeRef, in);
        }
        private native ShortLinkAnswer native_create(long _nativeRef, ShortLinkParameters in);
    }
}
