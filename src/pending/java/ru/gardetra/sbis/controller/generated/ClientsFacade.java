/*
 * Declares an abstract service for searching clients and discount cards and for creating clients
 * and cards, with CppProxy as the shown implementation that forwards to native code. A caller gets
 * an object from the native static instance(). Each public method of CppProxy passes the stored
 * native handle and its own arguments to a matching private native method and returns that result
 * unchanged. The handle is released at most once, by destroy() or by finalization.
 */
package ru.gardetra.sbis.controller.generated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.gardetra.sbis.pricing.generated.DiscountCardModel;

@SuppressWarnings("ALL")
public abstract class ClientsFacade {
    /**
     * Поиск клиентов.
     *
     * @param filter Строка фильтра.
     *
     * @return Коллекция клиентов.
     */
    @NonNull
    public abstract ArrayList<ModelClientWithCard> searchClients(@NonNull String filter);

    /**
     * Поиск карт.
     *
     * @param filter Строка фильтра.
     *
     * @return Коллекция клиентов / карт.
     */
    @NonNull
    public abstract ArrayList<ModelClientWithCard> searchCards(@NonNull String filter);

    /**
     * Создание клиента.
     *
     * @param model     Модель клиента
     * @param discount  Скидка
     *
     * @return true при успешном создании клиента
     */
    public abstract boolean createClient(@NonNull ModelClientSimple model, @Nullable String discount);

    /**
     * Создание карты скидки / сертификата.
     *
     * @param id            ID контрагента
     * @param percentage    Базовая скидка
     *
     * @return Модель дисконтной карты / сертификата
     */
    @NonNull
    public abstract DiscountCardModel createCard(@NonNull String id, @Nullable Integer percentage);

    /**
     * Implemented natively; CppProxy's constructor is private, so Java code has no other shown way
     * to get an instance.
     */
    @NonNull
    public static native ClientsFacade instance();

    public static final class CppProxy extends ClientsFacade {
        /**
         * Handle to the native object; the constructor rejects zero, and every native call
         * receives it as its first argument.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void destroy() {
            // getAndSet flips the flag atomically, so repeated or concurrent calls, including the
            // one from finalize, release the handle only once.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override
        public void finalize() throws Throwable {
            // A proxy that was never destroyed explicitly still frees its native object here; an
            // already destroyed one skips the native call.
            destroy();
            super.finalize();
        }
        @Override
        @NonNull
        public ArrayList<ModelClientWithCard> searchClients(@NonNull String filter)
        {
            return native_searchClients(this.nativeRef, filter);
        }
        private native ArrayList<ModelClientWithCard> native_searchClients(long _nativeRef, String filter);

        @Override
        @NonNull
        public ArrayList<ModelClientWithCard> searchCards(@NonNull String filter)
        {
            return native_searchCards(this.nativeRef, filter);
        }
        private native ArrayList<ModelClientWithCard> native_searchCards(long _nativeRef, String filter);

        @Override
        public boolean createClient(@NonNull ModelClientSimple model, @Nullable String discount)
        {
            // A null discount is passed through to the native side as is.
            return native_createClient(this.nativeRef, model, discount);
        }
        private native boolean native_createClient(long _nativeRef, ModelClientSimple model, String discount);

        @Override
        @NonNull
        public DiscountCardModel createCard(@NonNull String clientId, @Nullable Integer percentage)
        {
            return native_createCard(this.nativeRef, clientId, percentage);
        }
        private native DiscountCardModel native_createCard(long _nativeRef, String clientId, Integer percentage);
    }
}
