package ru.gardetra.sbis.certificates_core.generated;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.gardetra.sbis.service.generated.EntityCreatingException;
import ru.gardetra.sbis.service.generated.EntityDeletingException;
import ru.gardetra.sbis.service.generated.EntityReadingException;
import ru.gardetra.sbis.service.generated.EntityUpdatingException;

/**
 * Менеджер для работы с сертификатами, абонементами и подарочными картами.
 *
 */
public abstract class IManager {

    /**
     * Чтение сертификата/абонемента.
     * @param uuid - идентификатор документа.
     * @return Данные документа.
     */
    @androidx.annotation.Nullable
    public abstract DocumentModel read(@androidx.annotation.NonNull UUID uuid) throws EntityReadingException ,ru.gardetra.sbis.service.generated.CrudException, ru.gardetra.sbis.CXX.SbisException;

    /**
     * Получение списка сертификатов/абонементов.
     * @param filter - фильтр.
     * @return Список данных документов.
     */
    @androidx.annotation.NonNull
    public abstract ListResultOfDocumentModel list(@androidx.annotation.NonNull DocumentFilter filter);

    /**
     * Обновление списка сертификатов/абонементов.
     * @param filter - фильтр.
     * @return Список данных документов.
     */
    @androidx.annotation.NonNull
    public abstract ListResultOfDocumentModel refresh(@androidx.annotation.NonNull DocumentFilter filter);

    /**
     * Обновление документа.
     * @param document - данные документа для обновления.
     * @return Новые данные документа.
     */
    @androidx.annotation.NonNull
    public abstract DocumentModel update(@androidx.annotation.NonNull DocumentModel document) throws EntityUpdatingException ,ru.gardetra.sbis.service.generated.CrudException, ru.gardetra.sbis.CXX.SbisException;

    /**
     * Создание документа.
     * @return Данные созданного документа.
     */
    @androidx.annotation.NonNull
    public abstract DocumentModel create() throws EntityCreatingException ,ru.gardetra.sbis.service.generated.CrudException, ru.gardetra.sbis.CXX.SbisException;

    /**
     * Удаление документа.
     * @param uuid - идентификатор документа.
     */
    public abstract boolean delete(@androidx.annotation.NonNull UUID uuid) throws EntityDeletingException ,ru.gardetra.sbis.service.generated.CrudException, ru.gardetra.sbis.CXX.SbisException;

    /**
     * Метод синхронизации документов.
     * @param filter - фильтр
     */
    public abstract void synchronize(@androidx.annotation.NonNull DocumentFilter filter);

    /**
     * Получить события сертификатов, абонементов или подарочных карт.
     */
    @androidx.annotation.NonNull
    public abstract DataRefreshedEvent dataRefreshed();

    /**
     * Аттачит указанные сертификаты/абонементы к продаже.
     * @param sale - uuid документа продажи.
     * @param certificateInfo - список аттачить.
     */
    public abstract void addCertificatesToSale(@androidx.annotation.NonNull UUID sale, @androidx.annotation.NonNull ArrayList<AttachedDocInfo> certificateInfo);

    /**
     * Удаляет аттачи сертификатов/абонементов из продажи.
     * @param saleUuid - uuid документа продажи.
     * @param certificatesUuid - uuid сертификата/абонемента.
     * @param type - тип отвязки:
    	1) Полная (не указано).
    	2) Только укзанный документ.
    	3) Только связанные из указнного документа.
     */
    public abstract void removeCertificatesFromSale(@androidx.annotation.NonNull UUID saleUuid, @androidx.annotation.NonNull ArrayList<UUID> certificatesUuid, @androidx.annotation.Nullable EnumTypeSale type);

    /**
     * Находит сертификаты/абонементы, подходящие к продаже.
     * @param saleUuid - uuid документа продажи.
     * @return Информация о найденных документах.
     */
    @androidx.annotation.NonNull
    public abstract ArrayList<AttachedDocInfo> getCertificatesForSale(@androidx.annotation.NonNull ArrayList<UUID> saleUuid);

    /**
     * Получить информацию по сертификатам/абонементам в продаже.
     * @param documentsUuid - uuid документа продажи.
     * @return Информация о документах по нужной продаже.
     */
    @androidx.annotation.NonNull
    public abstract ArrayList<AttachedDocInfo> getCertificatesForPayment(@androidx.annotation.NonNull ArrayList<UUID> documentsUuid);

    /**
     * Аттачит указанные сертификаты/абонементы к оплате
     * @param sale - идентификатор отношения (Скорее всего - uuid документа продажи)
     * @param certificateInfo - информация о сертификатах, которые нужно аттачить
     */
    public abstract void setCertificatesForPayment(@androidx.annotation.NonNull UUID sale, @androidx.annotation.NonNull ArrayList<AttachedDocInfo> certificateInfo);

    /**
     * Закрепить документ в списке
     * @param documentUuid - uuid документа
     * @param flag - указать флаг
     */
    public abstract void setPinned(@androidx.annotation.NonNull UUID documentUuid, boolean flag);

    /**
     * Скрыть/показать доки.
     * @param uuid - uuid документа
     */
    public abstract void hide(@androidx.annotation.NonNull UUID uuid);

    /**
     * Установить дату действительности
     * @param uuid - uuid сертификата/абонемента
     * @param from - с какой даты действительность
     * @param to - по какую дату действительность
     * @return Данные документа
     */
    @androidx.annotation.NonNull
    public abstract DocumentModel changeDates(@androidx.annotation.NonNull UUID uuid, @androidx.annotation.NonNull Date from, @androidx.annotation.NonNull Date to);

    /**
     * Активация сертификата/абонемента:
     * 1.Сертификат:
     * - Проверяет привязку сертификата к продаже
     * - Меняет состояние(если привязки нет):
     * * с аннулирован на действует
     * * с аннулирован на приостановлен
     * * с приостановлен на действует
     * - Если сертификат приостановлен или аннулирован и есть привязка, то выкидывается исключение
     * 2.Абонемент:
     * - Только изменяет состояние с приостановлен на действует.
     * @param uuid - uuid сертификата/абонемента
     */
    public abstract void activate(@androidx.annotation.NonNull UUID uuid);

    /**
     * Аннулировать сертификат/абонемент с учетом возвратов по абонементам
     * @param uuid - uuid сертификата/абонемента
     * @param resultUuid - при аннулировании абонемента ему можно указать, что его аннулирует копия - с его обновленными посещениями.
     */
    public abstract void activateReturn(@androidx.annotation.NonNull UUID uuid, @androidx.annotation.Nullable UUID resultUuid);

    /**
     * Приостановить сертификат/абонемент
     * @param uuid - uuid сертификата/абонемента
     * @param reason - причина блокировки
     * @return Данные документа
     */
    @androidx.annotation.NonNull
    public abstract DocumentModel blockDocument(@androidx.annotation.NonNull UUID uuid, @androidx.annotation.NonNull String reason);

    /**
     * Возобновить действие сертификата/абонемента
     * @param uuid - uuid сертификата/абонемента
     * @return Данные документа
     */
    @androidx.annotation.NonNull
    public abstract DocumentModel unblockDocument(@androidx.annotation.NonNull UUID uuid, @androidx.annotation.NonNull String resultUuid);

    /**
     * Приостановить абонемент
     * @param uuid - uuid сертификата/абонемента
     * @param from - с какой даты действительность
     * @param to - по какую дату действительность
     * @return Данные документа
     */
    @androidx.annotation.NonNull
    public abstract DocumentModel freeze(@androidx.annotation.NonNull UUID uuid, @androidx.annotation.NonNull Date from, @androidx.annotation.NonNull Date to);

    /**
     * Возобновить абонемент
     * @param uuid - uuid сертификата/абонемента
     * @return Данные документа
     */
    @androidx.annotation.NonNull
    public abstract DocumentModel unfreeze(@androidx.annotation.NonNull UUID uuid);

    /**
     * Создать абонемент/сертификат для типа "заготовка на продажу"
     * @param typeId - type документа
     * 
     * @return Документ
     */
    @androidx.annotation.Nullable
    public abstract DocumentModel createDraft(int typeId);

    /**
     * Метод получения посещения как документа
     * @param accountUuid - Идентификатор абонемента
     * @param additionalParams - Доп. параметры для списания
     * @return посещение как документ
     */
    @androidx.annotation.NonNull
    public abstract DocumentModel createVisit(@androidx.annotation.NonNull UUID accountUuid, @androidx.annotation.NonNull VisitAdditionalParams additionalParams);

    /**
     * Валидация сертификатов и абонементов на продажу
     * @param saleUuid - Идентификатор продажи
     * @param positions - Номенклатурные позиции продажи
     */
    public abstract void validateSale(@androidx.annotation.NonNull UUID saleUuid, @androidx.annotation.NonNull ArrayList<PositionInfo> positions);

    /**
     * Валидация документа для оплаты
     * @param documentUuid - Идентификатор документа
     */
    public abstract void validateDocumentForPayment(@androidx.annotation.NonNull UUID documentUuid);

    /**
     * Валидация документа для продажи
     * @param documentUuid - Идентификатор документа
     */
    public abstract void validateDocumentForSale(@androidx.annotation.NonNull UUID documentUuid);

    /**
     * Применение сертификатов к номенклатурным позициям продажи
     * @param saleUuid - Идентификатор продажи
     * @param positions - Номенклатурные позиции продажи
     * @return Список примененных документов для каждой позиции и признак подтверждения применения
     */
    @androidx.annotation.NonNull
    public abstract ArrayList<ApplyedDocumentInfo> applyCertificatesForMoney(@androidx.annotation.NonNull UUID saleUuid, @androidx.annotation.NonNull BigDecimal totalMoney, @androidx.annotation.NonNull ArrayList<PositionInfo> positions);

    /**
     * Применение сертификатов к номенклатурным позициям продажи
     * @param saleUuid - Идентификатор продажи
     * @param positions - Номенклатурные позиции продажи
     * @return Список примененных документов
     */
    @androidx.annotation.NonNull
    public abstract ApplyedDocsForNom applyCertificatesForNomenclatures(@androidx.annotation.NonNull UUID saleUuid, @androidx.annotation.NonNull ArrayList<PositionInfo> positions);

    /**
     * Проверка возможности списания с абонемента
     * @param accountUuid - Идентификатор абонемента
     * @param date - Дата
     * @return Ошибка канала
     */
    @androidx.annotation.Nullable
    public abstract String checkVisitRestrictions(@androidx.annotation.NonNull UUID accountUuid, @androidx.annotation.NonNull Date date);

    /**
     * calculateCertsReturn    Расчёт возврата сертификатов/абонементов
     * @param uuidRetail    Розничные продажи
     * @param dateInMoment   Дата возврата
     * @param isReturn   Признак возврата, расчёт при аннулировании абонемента
     * @return Хэш сертификатов и абонементов и их возврата
     */
    @androidx.annotation.NonNull
    public abstract HashMap<UUID, BigDecimal> calculateCertsReturn(@androidx.annotation.NonNull ArrayList<UUID> uuidRetail, @androidx.annotation.NonNull Date dateInMoment, boolean isReturn);

    /**
     * Получить информацию о возвратах для сертификатов на номенклатуру
     * @return Информация о возвратах
     */
     @androidx.annotation.NonNull
     public abstract HashMap<UUID, SumInfo> getNomenclaturesSumInfo();

    /**
     * Получить продажи, связанные с возвратом, в рамках которых оплачен сертификат
     * Использутеся для ретейла - там возврат сертифика или абонемента является продажей и через связь satellite возвращается к своей продаже
     * @param returnSaleUuids - Список идентификаторов продаж-возвратов
     * @return Список идентификаторов продаж, которые связаны с реализацией продажи возвратом сертификатов
     */
    @androidx.annotation.NonNull
     public abstract ArrayList<UUID> getRelatedSales(@androidx.annotation.NonNull ArrayList<UUID> returnSaleUuids);

    /**
     * Java side of an object that lives in native code. Every call is forwarded to a native method
     * together with the handle of that object, and no state is held in Java beyond the handle and
     * the destroyed flag.
     */
    public static final class CppProxy extends IManager
    {
        /**
         * Handle of the native object. It is final and checked nonzero in the constructor, so it
         * stays the same for the proxy's whole life. Each native method gets it as its first
         * argument to find the instance.
         */
        private final long nativeRef;
        /**
         * Set when destroy first runs. The explicit destroy call and the finalizer share this
         * flag, so the native object is released at most once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so a proxy can be made only inside this class or from native code that already
         * holds a handle.
         */
        private CppProxy(long nativeRef)
        {
            // A zero handle points at no native object. Failing here means no later call can pass
            // zero to native code.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Releases the native object behind the handle. It must run at most once per handle.
         */
        private native void nativeDestroy(long nativeRef);
        /**
         * Only the first call, explicit or from the finalizer, frees the native object. Later or
         * concurrent calls do nothing.
         */
        public void destroy()
        {
            // getAndSet is atomic. Of two threads racing here, only one sees false and calls
            // nativeDestroy, so the native object is not freed twice.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Runs when the garbage collector reclaims the proxy and frees the native object if
         * destroy was never called. If destroy already ran, the flag makes this call do nothing.
         */
        public void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        /**
         * Java does not check exceptions thrown from native code. So the checked exceptions
         * declared on the abstract read can still reach the caller, even though this override
         * declares none. The same holds for update, create and delete.
         */
        @Override
        public DocumentModel read(UUID uuid)
        {
            // The result is returned as native code gives it, and the abstract declaration allows
            // null.
            return native_read(this.nativeRef, uuid);
        }
        private native DocumentModel native_read(long _nativeRef, UUID uuid);

        @Override
        public ListResultOfDocumentModel list(DocumentFilter filter)
        {
            return native_list(this.nativeRef, filter);
        }
        private native ListResultOfDocumentModel native_list(long _nativeRef, DocumentFilter filter);

        /**
         * Same filter and result types as list. The two differ only in which native method they
         * call.
         */
        @Override
        public ListResultOfDocumentModel refresh(DocumentFilter filter)
        {
            return native_refresh(this.nativeRef, filter);
        }
        private native ListResultOfDocumentModel native_refresh(long _nativeRef, DocumentFilter filter);

        @Override
        public DocumentModel update(DocumentModel document)
        {
            return native_update(this.nativeRef, document);
        }
        private native DocumentModel native_update(long _nativeRef, DocumentModel document);

        @Override
        public DocumentModel create()
        {
            return native_create(this.nativeRef);
        }
        private native DocumentModel native_create(long _nativeRef);

        @Override
        public boolean delete(UUID uuid)
        {
            return native_delete(this.nativeRef, uuid);
        }
        private native boolean native_delete(long _nativeRef, UUID uuid);

        @Override
        public void synchronize(DocumentFilter filter)
        {
            native_synchronize(this.nativeRef, filter);
        }
        private native void native_synchronize(long _nativeRef, DocumentFilter filter);

        @Override
        public DataRefreshedEvent dataRefreshed()
        {
            return native_dataRefreshed(this.nativeRef);
        }
        private native DataRefreshedEvent native_dataRefreshed(long _nativeRef);

        @Override
        public void addCertificatesToSale(UUID sale, ArrayList<AttachedDocInfo> certificateInfo)
        {
            native_addCertificatesToSale(this.nativeRef, sale, certificateInfo);
        }
        private native void native_addCertificatesToSale(long _nativeRef, UUID sale, ArrayList<AttachedDocInfo> certificateInfo);

        /**
         * type may be null, and it is passed on unchanged. By the abstract method's description,
         * null means a full unlink.
         */
        @Override
        public void removeCertificatesFromSale(UUID saleUuid, ArrayList<UUID> certificatesUuid, EnumTypeSale type)
        {
            native_removeCertificatesFromSale(this.nativeRef, saleUuid, certificatesUuid, type);
        }
        private native void native_removeCertificatesFromSale(long _nativeRef, UUID saleUuid, ArrayList<UUID> certificatesUuid, EnumTypeSale type);

        @Override
        public ArrayList<AttachedDocInfo> getCertificatesForSale(ArrayList<UUID> saleUuid)
        {
            return native_getCertificatesForSale(this.nativeRef, saleUuid);
        }
        private native ArrayList<AttachedDocInfo> native_getCertificatesForSale(long _nativeRef, ArrayList<UUID> saleUuid);

        @Override
        public ArrayList<AttachedDocInfo> getCertificatesForPayment(ArrayList<UUID> documentsUuid)
        {
            return native_getCertificatesForPayment(this.nativeRef, documentsUuid);
        }
        private native ArrayList<AttachedDocInfo> native_getCertificatesForPayment(long _nativeRef, ArrayList<UUID> documentsUuid);

        @Override
        public void setCertificatesForPayment(UUID sale, ArrayList<AttachedDocInfo> certificateInfo)
        {
            native_setCertificatesForPayment(this.nativeRef, sale, certificateInfo);
        }
        private native void native_setCertificatesForPayment(long _nativeRef, UUID sale, ArrayList<AttachedDocInfo> certificateInfo);

        @Override
        public void setPinned(UUID documentUuid, boolean flag)
        {
            native_setPinned(this.nativeRef, documentUuid, flag);
        }
        private native void native_setPinned(long _nativeRef, UUID documentUuid, boolean flag);

        @Override
        public void hide(UUID uuid)
        {
            native_hide(this.nativeRef, uuid);
        }
        private native void native_hide(long _nativeRef, UUID uuid);

        /**
         * from and to go to native code as given. Nothing in Java checks that from is not after
         * to. freeze behaves the same way.
         */
        @Override
        public DocumentModel changeDates(UUID uuid, Date from, Date to)
        {
            return native_changeDates(this.nativeRef, uuid, from, to);
        }
        private native DocumentModel native_changeDates(long _nativeRef, UUID uuid, Date from, Date to);

        @Override
        public void activate(UUID uuid)
        {
            native_activate(this.nativeRef, uuid);
        }
        private native void native_activate(long _nativeRef, UUID uuid);

        @Override
        public void activateReturn(UUID uuid, UUID resultUuid)
        {
            native_activateReturn(this.nativeRef, uuid, resultUuid);
        }
        private native void native_activateReturn(long _nativeRef, UUID uuid, UUID resultUuid);

        @Override
        public DocumentModel blockDocument(UUID uuid, String reason)
        {
            return native_blockDocument(this.nativeRef, uuid, reason);
        }
        private native DocumentModel native_blockDocument(long _nativeRef, UUID uuid, String reason);

        /**
         * The second argument is a String named resultUuid, while activateReturn takes a UUID. It
         * is passed on without parsing.
         */
        @Override
        public DocumentModel unblockDocument(UUID uuid, String resultUuid)
        {
            return native_unblockDocument(this.nativeRef, uuid, resultUuid);
        }
        private native DocumentModel native_unblockDocument(long _nativeRef, UUID uuid, String resultUuid);

        @Override
        public DocumentModel freeze(UUID uuid, Date from, Date to)
        {
            return native_freeze(this.nativeRef, uuid, from, to);
        }
        private native DocumentModel native_freeze(long _nativeRef, UUID uuid, Date from, Date to);

        @Override
        public DocumentModel unfreeze(UUID uuid)
        {
            return native_unfreeze(this.nativeRef, uuid);
        }
        private native DocumentModel native_unfreeze(long _nativeRef, UUID uuid);

        /**
         * typeId is passed raw, with no range check in Java. The abstract declaration allows a
         * null result.
         */
        @Override
        public DocumentModel createDraft(int typeId)
        {
            return native_createDraft(this.nativeRef, typeId);
        }
        private native DocumentModel native_createDraft(long _nativeRef, int typeId);

        @Override
        public DocumentModel createVisit(UUID accountUuid, VisitAdditionalParams additionalParams)
        {
            return native_createVisit(this.nativeRef, accountUuid, additionalParams);
        }
        private native DocumentModel native_createVisit(long _nativeRef, UUID accountUuid, VisitAdditionalParams additionalParams);

        @Override
        public void validateSale(UUID saleUuid, ArrayList<PositionInfo> positions)
        {
            native_validateSale(this.nativeRef, saleUuid, positions);
        }
        private native void native_validateSale(long _nativeRef, UUID saleUuid, ArrayList<PositionInfo> positions);

        @Override
        public void validateDocumentForPayment(UUID documentUuid)
        {
            native_validateDocumentForPayment(this.nativeRef, documentUuid);
        }
        private native void native_validateDocumentForPayment(long _nativeRef, UUID documentUuid);

        @Override
        public void validateDocumentForSale(UUID documentUuid)
        {
            native_validateDocumentForSale(this.nativeRef, documentUuid);
        }
        private native void native_validateDocumentForSale(long _nativeRef, UUID documentUuid);

        /**
         * totalMoney is passed next to the positions. Nothing in Java compares it with the prices
         * of those positions.
         */
        @Override
        public ArrayList<ApplyedDocumentInfo> applyCertificatesForMoney(UUID saleUuid, BigDecimal totalMoney, ArrayList<PositionInfo> positions)
        {
            return native_applyCertificatesForMoney(this.nativeRef, saleUuid, totalMoney, positions);
        }
        private native ArrayList<ApplyedDocumentInfo> native_applyCertificatesForMoney(long _nativeRef, UUID saleUuid, BigDecimal totalMoney, ArrayList<PositionInfo> positions);

        @Override
        public ApplyedDocsForNom applyCertificatesForNomenclatures(UUID saleUuid, ArrayList<PositionInfo> positions)
        {
            return native_applyCertificatesForNomenclatures(this.nativeRef, saleUuid, positions);
        }
        private native ApplyedDocsForNom native_applyCertificatesForNomenclatures(long _nativeRef, UUID saleUuid, ArrayList<PositionInfo> positions);

        /**
         * The String is returned as native code gives it, and the abstract declaration allows
         * null.
         */
        @Override
        public String checkVisitRestrictions(UUID accountUuid, Date date)
        {
            return native_checkVisitRestrictions(this.nativeRef, accountUuid, date);
        }
        private native String native_checkVisitRestrictions(long _nativeRef, UUID accountUuid, Date date);

        /**
         * Keys are UUIDs in a HashMap, so each document appears at most once in the result. Money
         * values are BigDecimal, so no binary rounding is added on the Java side.
         */
        @Override
        public HashMap<UUID, BigDecimal> calculateCertsReturn(ArrayList<UUID> uuidRetail, Date dateInMoment, boolean isReturn)
        {
            return native_calculateCertsReturn(this.nativeRef, uuidRetail, dateInMoment, isReturn);
        }
        private native HashMap<UUID, BigDecimal> native_calculateCertsReturn(long _nativeRef, ArrayList<UUID> uuidRetail, Date dateInMoment, boolean isReturn);

        /**
         * Only the handle is passed, so the result depends only on state held by the native
         * object.
         */
        @Override
        public HashMap<UUID, SumInfo> getNomenclaturesSumInfo()
        {
            return native_getNomenclaturesSumInfo(this.nativeRef);
        }
        private native HashMap<UUID, SumInfo> native_getNomenclaturesSumInfo(long _nativeRef);

        /**
         * A list goes in and a list comes out. Java enforces no link in length or order between
         * them.
         */
        @Override
        public ArrayList<UUID> getRelatedSales(ArrayList<UUID> returnSaleUuids)
        {
            return native_getRelatedSales(this.nativeRef, returnSaleUuids);
        }
        private native ArrayList<UUID> native_getRelatedSales(long _nativeRef, ArrayList<UUID> returnSaleUuids);
    }
}
