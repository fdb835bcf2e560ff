package ru.gardetra.sbis.certificates_core.generated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Информация о применяемом сертификате.
 */
public final class ApplyedDocumentInfo {
    /**
     * Идентификатор сертификата.
     */
    @Nullable
    public Integer mDocumentId;

    /**
     * Идентификатор сертификата.
     */
    @Nullable
    public UUID mDocumentUuid;

    /**
     * Номер сертификата.
     */
    @Nullable
    public String mNumber;

    /**
     * Уникальный идентификатор номенклатуры.
     */
    @Nullable
    public UUID mNomenclatureUuid;

    /**
     * Идентификатор номенклатуры.
     */
    @Nullable
    public Integer mNomenclatureId;

    /**
     * Список позиций сертификата.
     */
    @NonNull
    public ArrayList<PaidPositionInfo> mPaidPositions;

    /**
     * Сумма сертификата.
     */
    @Nullable
    public BigDecimal mPaymentSum;

    /**
     * Геттер идентификатора сертификата.
     * @return Идентификатор сертификата.
     */
    @Nullable
    public Integer getDocumentId() {
        // The certificate carries two identifiers, this Integer and the UUID below. They are set
        // independently, and nothing here keeps them in agreement.
        return mDocumentId;
    }

    /**
     * Геттер идентификатора сертификата.
     * @return Идентификатор сертификата.
     */
    @Nullable
    public UUID getDocumentUuid() {
        return mDocumentUuid;
    }

    /**
     * Геттер номера сертификата.
     * @return Номер сертификата.
     */
    @Nullable
    public String getNumber() {
        return mNumber;
    }

    /**
     * Геттер уникального идентификатора номенклатуры.
     * @return Уникальный идентификатор номенклатуры.
     */
    @Nullable
    public UUID getNomenclatureUuid() {
        // The nomenclature likewise has a UUID and an Integer identifier that are stored
        // separately and may differ.
        return mNomenclatureUuid;
    }

    /**
     * Геттер идентификатора номенклатуры.
     * @return Идентификатор номенклатуры.
     */
    @Nullable
    public Integer getNomenclatureId() {
        return mNomenclatureId;
    }

    /**
     * Геттер списка позиций сертификата.
     * @return Список позиций сертификата.
     */
    @NonNull
    public ArrayList<PaidPositionInfo> getPaidPositions() {
        // Returns the live list, so changes made through the returned reference change this
        // object.
        return mPaidPositions;
    }

    /**
     * Геттер суммы сертификата.
     * @return Сумма сертификата.
     */
    @Nullable
    public BigDecimal getPaymentSum() {
        return mPaymentSum;
    }

    /**
     * Сеттер идентификатора сертификата.
     * @param documentId Идентификатор сертификата.
     */
    public void setDocumentId(@Nullable Integer documentId) {
        mDocumentId = documentId;
    }

    /**
     * Сеттер идентификатора сертификата.
     * @param documentUuid Идентификатор сертификата.
     */
    public void setDocumentUuid(@Nullable UUID documentUuid) {
        mDocumentUuid = documentUuid;
    }

    /**
     * Сеттер номера сертификата.
     * @param number Номер сертификата.
     */
    public void setNumber(@Nullable String number) {
        mNumber = number;
    }

    /**
     * Сеттер уникального идентификатора номенклатуры.
     * @param nomenclatureUuid Уникальный идентификатор номенклатуры.
     */
    public void setNomenclatureUuid(@Nullable UUID nomenclatureUuid) {
        mNomenclatureUuid = nomenclatureUuid;
    }

    /**
     * Сеттер идентификатора номенклатуры.
     * @param nomenclatureId Идентификатор номенклатуры.
     */
    public void setNomenclatureId(@Nullable Integer nomenclatureId) {
        mNomenclatureId = nomenclatureId;
    }

    /**
     * Сеттер списка позиций сертификата.
     * @param paidPositions Список позиций сертификата.
     */
    public void setPaidPositions(@NonNull ArrayList<PaidPositionInfo> paidPositions) {
        // @NonNull is not checked at run time. This guard keeps mPaidPositions non-null after the
        // no-argument constructor has set it to an empty list.
        if (paidPositions == null) {
            throw new IllegalArgumentException("Setting nonnull field mPaidPositions to null.");
        }
        mPaidPositions = paidPositions;
    }

    /**
     * Сеттер суммы сертификата.
     * @param paymentSum Сумма сертификата.
     */
    public void setPaymentSum(@Nullable BigDecimal paymentSum) {
        mPaymentSum = paymentSum;
    }

    /**
     * Конструктор объекта.
     */
    public ApplyedDocumentInfo() {
        mDocumentId = null;
        mDocumentUuid = null;
        mNumber = null;
        mNomenclatureUuid = null;
        mNomenclatureId = null;
        // Only the positions list starts non-null (empty). Every other field starts null, meaning
        // not set, which differs from a zero id or a zero sum.
        mPaidPositions = new ArrayList<PaidPositionInfo>();
        mPaymentSum = null;
    }

    /**
     * Конструктор объекта.
     *
     * @param documentId Идентификатор сертификата.
     * @param documentUuid Идентификатор сертификата.
     * @param number Номер сертификата.
     * @param nomenclatureUuid Уникальный идентификатор номенклатуры.
     * @param nomenclatureId Идентификатор номенклатуры.
     * @param paidPositions Список позиций сертификата.
     * @param paymentSum Сумма сертификата.
     */
    public ApplyedDocumentInfo(@Nullable Integer documentId,
                               @Nullable UUID documentUuid,
                               @Nullable String number,
                               @Nullable UUID nomenclatureUuid,
                               @Nullable Integer nomenclatureId,
                               @NonNull ArrayList<PaidPositionInfo> paidPositions,
                               @Nullable BigDecimal paymentSum) {
        // Stores paidPositions as passed, with no null check and no copy, unlike setPaidPositions.
        mDocumentId = documentId;
        mDocumentUuid = documentUuid;
        mNumber = number;
        mNomenclatureUuid = nomenclatureUuid;
        mNomenclatureId = nomenclatureId;
        mPaidPositions = paidPositions;
        mPaymentSum = paymentSum;
    }

    /**
     * mPaymentSum prints through BigDecimal.toString, so scale and notation carry through. For
     * example, new BigDecimal("1E+3") prints as 1E+3, not 1000. No equals or hashCode override
     * exists, so comparison is by identity.
     */
    @NonNull
    @Override
    public String toString() {
        return "ApplyedDocumentInfo{"
                + "mDocumentId=" + mDocumentId
                + ",mDocumentUuid=" + mDocumentUuid
                + ",mNumber=" + mNumber
                + ",mNomenclatureUuid=" + mNomenclatureUuid
                + ",mNomenclatureId=" + mNomenclatureId
                + ",mPaidPositions=" + mPaidPositions
                + ",mPaymentSum=" + mPaymentSum
                + "}";
    }
}
