/*
 * Exposes a document manager whose work happens in native code, and a JNI proxy that reaches it.
 * IManager declares the operations as abstract methods, and the static native instance() returns
 * an implementation. CppProxy implements each method by passing its stored native handle and the
 * unchanged arguments to a matching private native method. The proxy owns that handle: it must be
 * nonzero when the proxy is built, and it is released at most once, either by destroy() or by
 * finalize() when the garbage collector reclaims the proxy. Apart from those handle checks, no
 * logic runs on the Java side, so every result, null or exception in CppProxy comes from the
 * native library.
 */
package ru.gardetra.sbis.certificates_mobile.generated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.gardetra.sbis.CXX.SbisException;
import ru.gardetra.sbis.certificates_core.generated.ApplyedDocsForNom;
import ru.gardetra.sbis.certificates_core.generated.ApplyedDocumentInfo;
import ru.gardetra.sbis.certificates_core.generated.AttachedDocInfo;
import ru.gardetra.sbis.certificates_core.generated.DataRefreshedEvent;
import ru.gardetra.sbis.certificates_core.generated.DocumentFilter;
import ru.gardetra.sbis.certificates_core.generated.DocumentModel;
import ru.gardetra.sbis.certificates_core.generated.EnumTypeSale;
import ru.gardetra.sbis.certificates_core.generated.ListResultOfDocumentModel;
import ru.gardetra.sbis.certificates_core.generated.PositionInfo;
import ru.gardetra.sbis.certificates_core.generated.SumInfo;
import ru.gardetra.sbis.certificates_core.generated.VisitAdditionalParams;
import ru.gardetra.sbis.service.generated.CrudException;
import ru.gardetra.sbis.service.generated.EntityCreatingException;
import ru.gardetra.sbis.service.generated.EntityDeletingException;
import ru.gardetra.sbis.service.generated.EntityReadingException;
import ru.gardetra.sbis.service.generated.EntityUpdatingException;

public abstract class IManager {
    public abstract void activate(@NonNull UUID id);

    public abstract void activateReturn(@NonNull UUID id, @Nullable UUID returnId);

    /**
     * This method and the other void methods return nothing to inspect, so in the proxy a failure
     * can only show up as an exception raised from native code and passed through the JNI call.
     */
    public abstract void addCertificatesToSale(@NonNull UUID id, @NonNull ArrayList<AttachedDocInfo> certificates);

    /**
     * Declared never to return null. The amount travels as BigDecimal, so it keeps an exact
     * decimal value instead of a binary floating-point approximation.
     */
    @NonNull
    public abstract ArrayList<ApplyedDocumentInfo> applyCertificatesForMoney(@NonNull UUID saleId, @NonNull BigDecimal sum, @NonNull ArrayList<PositionInfo> selectedPositions);

    @NonNull
    public abstract ApplyedDocsForNom applyCertificatesForNomenclatures(@NonNull UUID saleId, @NonNull ArrayList<PositionInfo> selectedPositions);

    @NonNull
    public abstract DocumentModel blockDocument(@NonNull UUID id, @NonNull String lastChapterId);

    /**
     * Returns a plain HashMap from UUID to BigDecimal amount. HashMap gives no iteration order, so
     * callers must look entries up by key rather than rely on their position.
     */
    @NonNull
    public abstract HashMap<UUID, BigDecimal> calculateCertsReturn(@NonNull ArrayList<UUID> relatedSales, @NonNull Date visitDate, boolean viaCard);

    @NonNull
    public abstract DocumentModel changeDates(@NonNull UUID id, @NonNull Date startDate, @NonNull Date endDate);

    /**
     * The only method here with a nullable String result, so callers must handle null. Which
     * values mean what is left to the implementation.
     */
    @Nullable
    public abstract String checkVisitRestrictions(@NonNull UUID docId, @NonNull Date visitDate);

    /**
     * Создать документ.
     */
    @NonNull
    public abstract DocumentModel create() throws EntityCreatingException, CrudException, SbisException;

    /**
     * Unlike create(), this method may return null and declares no checked exceptions. Callers
     * therefore need a null check rather than a catch.
     */
    @Nullable
    public abstract DocumentModel createDraft(int chapterId);

    @NonNull
    public abstract DocumentModel createVisit(@NonNull UUID id, @NonNull VisitAdditionalParams params);

    @NonNull
    public abstract DataRefreshedEvent dataRefreshed();

    /**
     * Удалить документ.
     * @param uuid uuid удаляемого документа
     * @return Возвращает true если документ удален
     */
    public abstract boolean delete(@NonNull UUID uuid) throws EntityDeletingException, CrudException, SbisException;

    @NonNull
    public abstract DocumentModel freeze(@NonNull UUID id, @NonNull Date startDate, @NonNull Date endDate);

    @NonNull
    public abstract ArrayList<AttachedDocInfo> getCertificatesForPayment(@NonNull ArrayList<UUID> selectedNomenclaturesUuids);

    @NonNull
    public abstract ArrayList<AttachedDocInfo> getCertificatesForSale(@NonNull ArrayList<UUID> selectedNomenclaturesUuids);

    /**
     * Takes no arguments, so in the proxy the result depends only on state reachable through the
     * native handle.
     */
    @NonNull
    public abstract HashMap<UUID, SumInfo> getNomenclaturesSumInfo();

    @NonNull
    public abstract ArrayList<UUID> getRelatedSales(@NonNull ArrayList<UUID> selectedNomenclaturesUuids);

    public abstract void hide(@NonNull UUID id);

    @NonNull
    public abstract ListResultOfDocumentModel list(@NonNull DocumentFilter filter);

    /**
     * Nullable result: callers must check for null. When called through an IManager reference,
     * they must also handle the three checked exceptions it declares.
     */
    @Nullable
    public abstract DocumentModel read(@NonNull UUID uuid) throws EntityReadingException, CrudException, SbisException;

    @NonNull
    public abstract ListResultOfDocumentModel refresh(@NonNull DocumentFilter filter);

    /**
     * typeSale may be null. The proxy passes it through as null rather than substituting a
     * default.
     */
    public abstract void removeCertificatesFromSale(@NonNull UUID id, @NonNull ArrayList<UUID> certificates, @Nullable EnumTypeSale typeSale);

    public abstract void setCertificatesForPayment(@NonNull UUID id, @NonNull ArrayList<AttachedDocInfo> forPayment);

    public abstract void setPinned(@NonNull UUID id, boolean isPinned);

    public abstract void synchronize(@NonNull DocumentFilter filter);

    @NonNull
    public abstract DocumentModel unblockDocument(@NonNull UUID id, @NonNull String lastChapterId);

    @NonNull
    public abstract DocumentModel unfreeze(@NonNull UUID id);

    /**
     * Редактировать документ.
     */
    @NonNull
    public abstract DocumentModel update(@NonNull DocumentModel document) throws EntityUpdatingException, CrudException, SbisException;

    public abstract void validateDocumentForPayment(@NonNull UUID saleId);

    public abstract void validateDocumentForSale(@NonNull UUID saleId);

    /**
     * Ends the validation group. Like the other validate methods it returns nothing, so in the
     * proxy a failed check can only surface as an exception thrown from native code.
     */
    public abstract void validateSale(@NonNull UUID saleId, @NonNull ArrayList<PositionInfo> sale);

    /**
     * Экземпляр менеджера из нативной библиотеки.
     */
    @NonNull
    public static native IManager instance();

    /**
     * The concrete bridge to native code. Every public override is a one-line forward that adds
     * this.nativeRef as the first argument, so changing a signature means changing the abstract
     * method, the override and the private native declaration together.
     */
    public static final class CppProxy extends IManager {
        /**
         * Handle to the native object. It is final, so it never changes after construction, and it
         * is passed unchanged to every native call, including nativeDestroy.
         */
        private final long nativeRef;
        /**
         * Records whether the native side has been released. Only destroy() reads or writes it.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * The constructor is private, so no Java code outside this class can create a proxy. JNI
         * can still call private constructors from native code.
         */
        private CppProxy(long nativeRef) {
            // A zero handle is rejected at once with a RuntimeException. This keeps a proxy from
            // ever holding a zero handle that later native calls would receive.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Releases the native object behind the given handle. The only call site is destroy(),
         * which guarantees at most one call per proxy.
         */
        private native void nativeDestroy(long nativeRef);
        /**
         * Idempotent release. For example, a first call sees getAndSet return false and calls
         * nativeDestroy, while a second call, whether explicit or from the finalizer, sees true
         * and does nothing.
         */
        public void destroy() {
            // getAndSet reads and sets the flag in one atomic step. If two threads call destroy at
            // the same moment, exactly one of them gets false, so nativeDestroy cannot run twice.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Runs when the garbage collector reclaims the proxy, so a proxy never destroyed
         * explicitly still has its native object released. Because destroy is idempotent, an
         * earlier explicit destroy makes this call a no-op.
         */
        @Override
        public void finalize() throws Throwable {
            destroy();
            // Calls the superclass finalizer after the native release, keeping the normal
            // finalization chain.
            super.finalize();
        }

        /**
         * This method and every override below follow the same pattern: the public method forwards
         * to the private native method declared right after it, and its result, if any, is
         * returned as-is.
         */
        @Override
        public void activate(@NonNull UUID id) {
            native_activate(this.nativeRef, id);
        }
        /**
         * Each native method takes the handle as a parameter instead of reading the field. Native
         * code therefore receives the handle value directly with each call.
         */
        private native void native_activate(long _nativeRef, UUID id);

        @Override
        public void activateReturn(@NonNull UUID id, @Nullable UUID returnId) {
            native_activateReturn(this.nativeRef, id, returnId);
        }
        private native void native_activateReturn(long _nativeRef, UUID id, UUID returnId);

        @Override
        public void addCertificatesToSale(@NonNull UUID id, @NonNull ArrayList<AttachedDocInfo> certificates) {
            native_addCertificatesToSale(this.nativeRef, id, certificates);
        }
        private native void native_addCertificatesToSale(long _nativeRef, UUID id, ArrayList<AttachedDocInfo> certificates);

        @Override
        @NonNull
        public ArrayList<ApplyedDocumentInfo> applyCertificatesForMoney(@NonNull UUID saleId, @NonNull BigDecimal sum, @NonNull ArrayList<PositionInfo> selectedPositions) {
            return native_applyCertificatesForMoney(this.nativeRef, saleId, sum, selectedPositions);
        }
        private native ArrayList<ApplyedDocumentInfo> native_applyCertificatesForMoney(long _nativeRef, UUID saleId, BigDecimal sum, ArrayList<PositionInfo> selectedPositions);

        @Override
        @NonNull
        public ApplyedDocsForNom applyCertificatesForNomenclatures(@NonNull UUID saleId, @NonNull ArrayList<PositionInfo> selectedPositions) {
            return native_applyCertificatesForNomenclatures(this.nativeRef, saleId, selectedPositions);
        }
        private native ApplyedDocsForNom native_applyCertificatesForNomenclatures(long _nativeRef, UUID saleId, ArrayList<PositionInfo> selectedPositions);

        @Override
        @NonNull
        public DocumentModel blockDocument(@NonNull UUID id, @NonNull String lastChapterId) {
            return native_blockDocument(this.nativeRef, id, lastChapterId);
        }
        private native DocumentModel native_blockDocument(long _nativeRef, UUID id, String lastChapterId);

        @Override
        @NonNull
        public HashMap<UUID, BigDecimal> calculateCertsReturn(@NonNull ArrayList<UUID> relatedSales, @NonNull Date visitDate, boolean viaCard) {
            return native_calculateCertsReturn(this.nativeRef, relatedSales, visitDate, viaCard);
        }
        private native HashMap<UUID, BigDecimal> native_calculateCertsReturn(long _nativeRef, ArrayList<UUID> relatedSales, Date visitDate, boolean viaCard);

        @Override
        @NonNull
        public DocumentModel changeDates(@NonNull UUID id, @NonNull Date startDate, @NonNull Date endDate) {
            return native_changeDates(this.nativeRef, id, startDate, endDate);
        }
        private native DocumentModel native_changeDates(long _nativeRef, UUID id, Date startDate, Date endDate);

        @Override
        @Nullable
        public String checkVisitRestrictions(@NonNull UUID docId, @NonNull Date visitDate) {
            return native_checkVisitRestrictions(this.nativeRef, docId, visitDate);
        }
        private native String native_checkVisitRestrictions(long _nativeRef, UUID docId, Date visitDate);

        /**
         * The override drops the checked exceptions declared on IManager.create, which Java
         * allows. Code holding a CppProxy reference need not catch them, while code holding an
         * IManager reference still must.
         */
        @Override
        @NonNull
        public DocumentModel create() {
            return native_create(this.nativeRef);
        }
        private native DocumentModel native_create(long _nativeRef);

        @Override
        @Nullable
        public DocumentModel createDraft(int chapterId) {
            // The int chapterId is passed straight through to native code with no range check on
            // the Java side.
            return native_createDraft(this.nativeRef, chapterId);
        }
        private native DocumentModel native_createDraft(long _nativeRef, int chapterId);

        @Override
        @NonNull
        public DocumentModel createVisit(@NonNull UUID id, @NonNull VisitAdditionalParams params) {
            return native_createVisit(this.nativeRef, id, params);
        }
        private native DocumentModel native_createVisit(long _nativeRef, UUID id, VisitAdditionalParams params);

        @Override
        @NonNull
        public DataRefreshedEvent dataRefreshed() {
            return native_dataRefreshed(this.nativeRef);
        }
        private native DataRefreshedEvent native_dataRefreshed(long _nativeRef);

        /**
         * The result is the native boolean as returned. As with create, the checked exceptions
         * declared on IManager.delete are dropped here, so only callers typed as IManager must
         * handle them.
         */
        @Override
        public boolean delete(@NonNull UUID uuid) {
            return native_delete(this.nativeRef, uuid);
        }
        private native boolean native_delete(long _nativeRef, UUID uuid);

        @Override
        @NonNull
        public DocumentModel freeze(@NonNull UUID id, @NonNull Date startDate, @NonNull Date endDate) {
            return native_freeze(this.nativeRef, id, startDate, endDate);
        }
        private native DocumentModel native_freeze(long _nativeRef, UUID id, Date startDate, Date endDate);

        @Override
        @NonNull
        public ArrayList<AttachedDocInfo> getCertificatesForPayment(@NonNull ArrayList<UUID> selectedNomenclaturesUuids) {
            return native_getCertificatesForPayment(this.nativeRef, selectedNomenclaturesUuids);
        }
        private native ArrayList<AttachedDocInfo> native_getCertificatesForPayment(long _nativeRef, ArrayList<UUID> selectedNomenclaturesUuids);

        @Override
        @NonNull
        public ArrayList<AttachedDocInfo> getCertificatesForSale(@NonNull ArrayList<UUID> selectedNomenclaturesUuids) {
            return native_getCertificatesForSale(this.nativeRef, selectedNomenclaturesUuids);
        }
        private native ArrayList<AttachedDocInfo> native_getCertificatesForSale(long _nativeRef, ArrayList<UUID> selectedNomenclaturesUuids);

        @Override
        @NonNull
        public HashMap<UUID, SumInfo> getNomenclaturesSumInfo() {
            return native_getNomenclaturesSumInfo(this.nativeRef);
        }
        private native HashMap<UUID, SumInfo> native_getNomenclaturesSumInfo(long _nativeRef);

        @Override
        @NonNull
        public ArrayList<UUID> getRelatedSales(@NonNull ArrayList<UUID> selectedNomenclaturesUuids) {
            return native_getRelatedSales(this.nativeRef, selectedNomenclaturesUuids);
        }
        private native ArrayList<UUID> native_getRelatedSales(long _nativeRef, ArrayList<UUID> selectedNomenclaturesUuids);

        @Override
        public void hide(@NonNull UUID id) {
            native_hide(this.nativeRef, id);
        }
        private native void native_hide(long _nativeRef, UUID id);

        @Override
        @NonNull
        public ListResultOfDocumentModel list(@NonNull DocumentFilter filter) {
            return native_list(this.nativeRef, filter);
        }
        private native ListResultOfDocumentModel native_list(long _nativeRef, DocumentFilter filter);

        /**
         * Returns whatever native code produces, including null, which the nullable declaration
         * allows. No Java-side caching is done, so each call goes to native code.
         */
        @Override
        @Nullable
        public DocumentModel read(@NonNull UUID uuid) {
            return native_read(this.nativeRef, uuid);
        }
        private native DocumentModel native_read(long _nativeRef, UUID uuid);

        @Override
        @NonNull
        public ListResultOfDocumentModel refresh(@NonNull DocumentFilter filter) {
            return native_refresh(this.nativeRef, filter);
        }
        private native ListResultOfDocumentModel native_refresh(long _nativeRef, DocumentFilter filter);

        @Override
        public void removeCertificatesFromSale(@NonNull UUID id, @NonNull ArrayList<UUID> certificates, @Nullable EnumTypeSale typeSale) {
            native_removeCertificatesFromSale(this.nativeRef, id, certificates, typeSale);
        }
        private native void native_removeCertificatesFromSale(long _nativeRef, UUID id, ArrayList<UUID> certificates, EnumTypeSale typeSale);

        @Override
        public void setCertificatesForPayment(@NonNull UUID id, @NonNull ArrayList<AttachedDocInfo> forPayment) {
            native_setCertificatesForPayment(this.nativeRef, id, forPayment);
        }
        private native void native_setCertificatesForPayment(long _nativeRef, UUID id, ArrayList<AttachedDocInfo> forPayment);

        @Override
        public void setPinned(@NonNull UUID id, boolean isPinned) {
            native_setPinned(this.nativeRef, id, isPinned);
        }
        private native void native_setPinned(long _nativeRef, UUID id, boolean isPinned);

        @Override
        public void synchronize(@NonNull DocumentFilter filter) {
            native_synchronize(this.nativeRef, filter);
        }
        private native void native_synchronize(long _nativeRef, DocumentFilter filter);

        @Override
        @NonNull
        public DocumentModel unblockDocument(@NonNull UUID id, @NonNull String lastChapterId) {
            return native_unblockDocument(this.nativeRef, id, lastChapterId);
        }
        private native DocumentModel native_unblockDocument(long _nativeRef, UUID id, String lastChapterId);

        @Override
        @NonNull
        public DocumentModel unfreeze(@NonNull UUID id) {
            return native_unfreeze(this.nativeRef, id);
        }
        private native DocumentModel native_unfreeze(long _nativeRef, UUID id);

        /**
         * The DocumentModel passed in is handed to native code, and the DocumentModel returned is
         * whatever native code produces; the Java side makes no comparison between them.
         */
        @Override
        @NonNull
        public DocumentModel update(@NonNull DocumentModel document) {
            return native_update(this.nativeRef, document);
        }
        private native DocumentModel native_update(long _nativeRef, DocumentModel document);

        @Override
        public void validateDocumentForPayment(@NonNull UUID saleId) {
            native_validateDocumentForPayment(this.nativeRef, saleId);
        }
        private native void native_validateDocumentForPayment(long _nativeRef, UUID saleId);

        @Override
        public void validateDocumentForSale(@NonNull UUID saleId) {
            native_validateDocumentForSale(this.nativeRef, saleId);
        }
        private native void native_validateDocumentForSale(long _nativeRef, UUID saleId);

        @Override
        public void validateSale(@NonNull UUID saleId, @NonNull ArrayList<PositionInfo> sale) {
            native_validateSale(this.nativeRef, saleId, sale);
        }
        /**
         * Last forwarding method. It follows the same shape as the rest, with the handle first and
         * the arguments in their declared order.
         */
        private native void native_validateSale(long _nativeRef, UUID saleId, ArrayList<PositionInfo> sale);
    }
}
