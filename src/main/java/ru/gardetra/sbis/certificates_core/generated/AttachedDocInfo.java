package ru.gardetra.sbis.certificates_core.generated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.UUID;

/**
 * Информация о сертификате.
 */
public final class AttachedDocInfo {
    /**
     * Уникальный идентификатор приобретаемого сертификата.
     */
    @Nullable
    public UUID mDocumentUuid;

    /**
     * Идентификатор приобретаемого сертификата.
     */
    @Nullable
    public Integer mDocumentId;

    /**
     * Номинал сертификата.
     */
    @Nullable
    public BigDecimal mSum;

    /**
     * Наименование сертификата.
     */
    @Nullable
    public String mName;

    /**
     * Идентификатор компании, к которой приобретается сертификат.
     */
    @Nullable
    public Integer mCompany;

    /**
     * ИНН компании, к которой приобретается сертификат.
     */
    @Nullable
    public String mCompanyInn;

    /**
     * Наименование компании, к которой приобретается сертификат.
     */
    @Nullable
    public String mCompanyName;

    /**
     * Приобретаемый сертификат.
     */
    @Nullable
    public DocumentModel mDocument;

    /**
     * Уникальный идентификатор номенклатуры, к которой приобретается сертификат.
     */
    @Nullable
    public UUID mNomenclatureUuid;

    /**
     * Идентификатор номенклатуры, к которой приобретается сертификат.
     */
    @Nullable
    public Integer mNomenclatureId;

    /**
     * Продажа, в рамках которой был продан сертификат.
     */
    @Nullable
    public UUID mSale;

    /**
     * Геттер уникального идентификатора приобретаемого сертификата.
     * @return Уникальный идентификатор приобретаемого сертификата.
     */
    @Nullable
    public UUID getDocumentUuid() {
        // The certificate's UUID, its Integer id and the nested mDocument are held side by side.
        // This class derives none of them from the others, so setting one leaves the rest
        // unchanged.
        return mDocumentUuid;
    }

    /**
     * Геттер идентификатора приобретаемого сертификата.
     * @return Идентификатор приобретаемого сертификата.
     */
    @Nullable
    public Integer getDocumentId() {
        return mDocumentId;
    }

    /**
     * Геттер номинала сертификата.
     * @return Номинал сертификата.
     */
    @Nullable
    public BigDecimal getSum() {
        // BigDecimal keeps its scale, so a nominal of new BigDecimal("500") and one of new
        // BigDecimal("500.00") print differently in toString, although they are the same amount.
        return mSum;
    }

    /**
     * Геттер наименования сертификата.
     * @return Наименование сертификата.
     */
    @Nullable
    public String getName() {
        return mName;
    }

    /**
     * Геттер идентификатора компании, к которой приобретается сертификат.
     * @return Идентификатор компании, к которой приобретается сертификат.
     */
    @Nullable
    public Integer getCompany() {
        // The company is identified three ways: the Integer id, the INN string and the name. All
        // three are stored independently, and nothing checks that they describe the same company.
        return mCompany;
    }

    /**
     * Геттер ИНН компании, к которой приобретается сертификат.
     * @return ИНН компании, к которой приобретается сертификат.
     */
    @Nullable
    public String getCompanyInn() {
        // The INN is kept as a String, so any leading zero survives. For example, "0123456789"
        // would lose its first digit if stored as a number.
        return mCompanyInn;
    }

    /**
     * Геттер наименования компании, к которой приобретается сертификат.
     * @return Наименование компании, к которой приобретается сертификат.
     */
    @Nullable
    public String getCompanyName() {
        return mCompanyName;
    }

    /**
     * Геттер приобретаемого сертификата.
     * @return Приобретаемый сертификат.
     */
    @Nullable
    public DocumentModel getDocument() {
        // Returns the nested model itself, not a copy, so changes made to it are visible through
        // this object.
        return mDocument;
    }

    /**
     * Геттер уникального идентификатора номенклатуры, к которой приобретается сертификат.
     * @return Уникальный идентификатор номенклатуры, к которой приобретается сертификат.
     */
    @Nullable
    public UUID getNomenclatureUuid() {
        return mNomenclatureUuid;
    }

    /**
     * Геттер идентификатора номенклатуры, к которой приобретается сертификат.
     * @return Идентификатор номенклатуры, к которой приобретается сертификат.
     */
    @Nullable
    public Integer getNomenclatureId() {
        return mNomenclatureId;
    }

    /**
     * Геттер продажи, в рамках которой был продан сертификат.
     * @return Продажа, в рамках которой был продан сертификат.
     */
    @Nullable
    public UUID getSale() {
        // Refers to the sale only by UUID. This class holds nothing else about that sale.
        return mSale;
    }

    /**
     * Сеттер уникального идентификатора приобретаемого сертификата.
     * @param documentUuid Уникальный идентификатор приобретаемого сертификата.
     */
    public void setDocumentUuid(@Nullable UUID documentUuid) {
        mDocumentUuid = documentUuid;
    }

    /**
     * Сеттер идентификатора приобретаемого сертификата.
     * @param documentId Идентификатор приобретаемого сертификата.
     */
    public void setDocumentId(@Nullable Integer documentId) {
        mDocumentId = documentId;
    }

    /**
     * Сеттер номинала сертификата.
     * @param sum Номинал сертификата.
     */
    public void setSum(@Nullable BigDecimal sum) {
        mSum = sum;
    }

    /**
     * Сеттер наименования сертификата.
     * @param name Наименование сертификата.
     */
    public void setName(@Nullable String name) {
        mName = name;
    }

    /**
     * Сеттер идентификатора компании, к которой приобретается сертификат.
     * @param company Идентификатор компании, к которой приобретается сертификат.
     */
    public void setCompany(@Nullable Integer company) {
        mCompany = company;
    }

    /**
     * Сеттер ИНН компании, к которой приобретается сертификат.
     * @param companyInn ИНН компании, к которой приобретается сертификат.
     */
    public void setCompanyInn(@Nullable String companyInn) {
        mCompanyInn = companyInn;
    }

    /**
     * Сеттер наименования компании, к которой приобретается сертификат.
     * @param companyName Наименование компании, к которой приобретается сертификат.
     */
    public void setCompanyName(@Nullable String companyName) {
        mCompanyName = companyName;
    }

    /**
     * Сеттер приобретаемого сертификата.
     * @param document Приобретаемый сертификат.
     */
    public void setDocument(@Nullable DocumentModel document) {
        mDocument = document;
    }

    /**
     * Сеттер уникального идентификатора номенклатуры, к которой приобретается сертификат.
     * @param nomenclatureUuid Уникальный идентификатор номенклатуры, к которой приобретается сертификат.
     */
    public void setNomenclatureUuid(@Nullable UUID nomenclatureUuid) {
        mNomenclatureUuid = nomenclatureUuid;
    }

    /**
     * Сеттер идентификатора номенклатуры, к которой приобретается сертификат.
     * @param nomenclatureId Идентификатор номенклатуры, к которой приобретается сертификат.
     */
    public void setNomenclatureId(@Nullable Integer nomenclatureId) {
        mNomenclatureId = nomenclatureId;
    }

    /**
     * Сеттер продажи, в рамках которой был продан сертификат.
     * @param sale Продажа, в рамках которой был продан сертификат.
     */
    public void setSale(@Nullable UUID sale) {
        mSale = sale;
    }

    /**
     * Конструктор объекта.
     */
    public AttachedDocInfo() {
        // Every field starts null, meaning not set. Unlike the history and content models, this
        // class has no local status with a non-null default.
        mDocumentUuid = null;
        mDocumentId = null;
        mSum = null;
        mName = null;
        mCompany = null;
        mCompanyInn = null;
        mCompanyName = null;
        mDocument = null;
        mNomenclatureUuid = null;
        mNomenclatureId = null;
        mSale = null;
    }

    /**
     * Конструктор объекта.
     *
     * @param documentUuid Уникальный идентификатор приобретаемого сертификата.
     * @param documentId Идентификатор приобретаемого сертификата.
     * @param sum Номинал сертификата.
     * @param name Наименование сертификата.
     * @param company Идентификатор компании, к которой приобретается сертификат.
     * @param companyInn ИНН компании, к которой приобретается сертификат.
     * @param companyName Наименование компании, к которой приобретается сертификат.
     * @param document Приобретаемый сертификат.
     * @param nomenclatureUuid Уникальный идентификатор номенклатуры, к которой приобретается сертификат.
     * @param nomenclatureId Идентификатор номенклатуры, к которой приобретается сертификат.
     * @param sale Продажа, в рамках которой был продан сертификат.
     */
    public AttachedDocInfo(@Nullable UUID documentUuid,
                           @Nullable Integer documentId,
                           @Nullable BigDecimal sum,
                           @Nullable String name,
                           @Nullable Integer company,
                           @Nullable String companyInn,
                           @Nullable String companyName,
                           @Nullable DocumentModel document,
                           @Nullable UUID nomenclatureUuid,
                           @Nullable Integer nomenclatureId,
                           @Nullable UUID sale) {
        // Stores every argument as passed, including mDocument by reference. No field is
        // validated, and each may be null.
        mDocumentUuid = documentUuid;
        mDocumentId = documentId;
        mSum = sum;
        mName = name;
        mCompany = company;
        mCompanyInn = companyInn;
        mCompanyName = companyName;
        mDocument = document;
        mNomenclatureUuid = nomenclatureUuid;
        mNomenclatureId = nomenclatureId;
        mSale = sale;
    }

    /**
     * The nested mDocument is rendered by its own toString inside this one. Because there is no
     * equals or hashCode override, instances compare by identity.
     */
    @NonNull
    @Override
    public String toString() {
        return "AttachedDocInfo{"
                + "mDocumentUuid=" + mDocumentUuid
                + ",mDocumentId=" + mDocumentId
                + ",mSum=" + mSum
                + ",mName=" + mName
                + ",mCompany=" + mCompany
                + ",mCompanyInn=" + mCompanyInn
                + ",mCompanyName=" + mCompanyName
                + ",mDocument=" + mDocument
                + ",mNomenclatureUuid=" + mNomenclatureUuid
                + ",mNomenclatureId=" + mNomenclatureId
                + ",mSale=" + mSale
                + "}";
    }
}
