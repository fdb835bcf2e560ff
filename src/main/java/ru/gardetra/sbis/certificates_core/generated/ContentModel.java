package ru.gardetra.sbis.certificates_core.generated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.UUID;

/**
 * Модель строки сертификата.
 */
public final class ContentModel {
    /**
     * Количество.
     */
    @Nullable
    public BigDecimal mQty;

    /**
     * Цена.
     */
    @Nullable
    public BigDecimal mPrice;

    /**
     * идентификатор номенклатуры, применяемой по данному сертификату.
     */
    @Nullable
    public Integer mNomenclatureId;

    /**
     * уникальный идентификатор номенклатуры, применяемой по данному сертификату.
     */
    @Nullable
    public UUID mNomenclature;

    /**
     * Сертификат.
     */
    @Nullable
    public UUID mDocument;

    /**
     * Остаток для списания или количество товара в сертификате.
     */
    @Nullable
    public BigDecimal mQtyBalance;

    /**
     * Наименование.
     */
    @Nullable
    public String mName;

    /**
     * Изображение.
     */
    @Nullable
    public String mImage;

    /**
     * Тип строки: товар или услуга.
     */
    @Nullable
    public EnumContentType mContentType;

    /**
     * Локальный статус загрузки строки.
     */
    @Nullable
    public ModelLocalStatus mLocalStatus;

    /**
     * Геттер количества.
     * @return Количество.
     */
    @Nullable
    public BigDecimal getQty() {
        // mQty and mPrice are independent values. Nothing in this class multiplies them or checks
        // one against the other or against mQtyBalance.
        return mQty;
    }

    /**
     * Сеттер количества.
     * @param qty Количество.
     */
    public void setQty(@Nullable BigDecimal qty) {
        mQty = qty;
    }

    /**
     * Геттер цены.
     * @return Цена.
     */
    @Nullable
    public BigDecimal getPrice() {
        // BigDecimal is immutable, so the returned price cannot be altered through this getter's
        // result.
        return mPrice;
    }

    /**
     * Сеттер цены.
     * @param price Цена.
     */
    public void setPrice(@Nullable BigDecimal price) {
        mPrice = price;
    }

    /**
     * Геттер идентификатора номенклатуры.
     * @return идентификатор номенклатуры, применяемой по данному сертификату.
     */
    @Nullable
    public Integer getNomenclatureId() {
        // The nomenclature has both this Integer id and the UUID in mNomenclature. They are set
        // separately and are not kept in agreement here.
        return mNomenclatureId;
    }

    /**
     * Сеттер идентификатора номенклатуры.
     * @param nomenclatureId идентификатор номенклатуры, применяемой по данному сертификату.
     */
    public void setNomenclatureId(@Nullable Integer nomenclatureId) {
        mNomenclatureId = nomenclatureId;
    }

    /**
     * Геттер уникального идентификатора номенклатуры.
     * @return уникальный идентификатор номенклатуры, применяемой по данному сертификату.
     */
    @Nullable
    public UUID getNomenclature() {
        return mNomenclature;
    }

    /**
     * Сеттер уникального идентификатора номенклатуры.
     * @param nomenclature уникальный идентификатор номенклатуры, применяемой по данному сертификату.
     */
    public void setNomenclature(@Nullable UUID nomenclature) {
        mNomenclature = nomenclature;
    }

    /**
     * Геттер сертификата.
     * @return Сертификат.
     */
    @Nullable
    public UUID getDocument() {
        return mDocument;
    }

    /**
     * Сеттер сертификата.
     * @param document Сертификат.
     */
    public void setDocument(@Nullable UUID document) {
        mDocument = document;
    }

    /**
     * Геттер остатка для списания или количества товара в сертификате.
     * @return Остаток для списания или количество товара в сертификате.
     */
    @Nullable
    public BigDecimal getQtyBalance() {
        // As its field comment says, this one value serves as either the remaining balance or the
        // item count. This class does not record which meaning applies to a given row.
        return mQtyBalance;
    }

    /**
     * Сеттер остатка для списания или количества товара в сертификате.
     * @param qtyBalance Остаток для списания или количество товара в сертификате.
     */
    public void setQtyBalance(@Nullable BigDecimal qtyBalance) {
        mQtyBalance = qtyBalance;
    }

    /**
     * Геттер наименования.
     * @return Наименование.
     */
    @Nullable
    public String getName() {
        return mName;
    }

    /**
     * Сеттер наименования.
     * @param name Наименование.
     */
    public void setName(@Nullable String name) {
        mName = name;
    }

    /**
     * Геттер изображения.
     * @return Изображение.
     */
    @Nullable
    public String getImage() {
        return mImage;
    }

    /**
     * Сеттер изображения.
     * @param image Изображение.
     */
    public void setImage(@Nullable String image) {
        mImage = image;
    }

    /**
     * Геттер типа строки: товар или услуга.
     * @return Тип строки: товар или услуга.
     */
    @Nullable
    public EnumContentType getContentType() {
        // null here means the type is not set. It is neither goods nor a service.
        return mContentType;
    }

    /**
     * Сеттер типа строки: товар или услуга.
     * @param contentType Тип строки: товар или услуга.
     */
    public void setContentType(@Nullable EnumContentType contentType) {
        mContentType = contentType;
    }

    /**
     * Геттер локального статуса загрузки строки.
     * @return Локальный статус загрузки строки.
     */
    @Nullable
    public ModelLocalStatus getLocalStatus() {
        return mLocalStatus;
    }

    /**
     * Сеттер локального статуса загрузки строки.
     * @param localStatus Локальный статус загрузки строки.
     */
    public void setLocalStatus(@Nullable ModelLocalStatus localStatus) {
        mLocalStatus = localStatus;
    }

    /**
     * Конструктор объекта.
     */
    public ContentModel() {
        // Every field starts null except the local status, which starts as LS_SYNCHRONIZED, so a
        // row built this way reads as synchronized until setLocalStatus changes it.
        mQty = null;
        mPrice = null;
        mNomenclatureId = null;
        mNomenclature = null;
        mDocument = null;
        mQtyBalance = null;
        mName = null;
        mImage = null;
        mContentType = null;
        mLocalStatus = ModelLocalStatus.LS_SYNCHRONIZED;
    }

    /**
     * Конструктор объекта.
     *
     * @param qty Количество.
     * @param price Цена.
     * @param nomenclatureId идентификатор номенклатуры, применяемой по данному сертификату.
     * @param nomenclature уникальный идентификатор номенклатуры, применяемой по данному сертификату.
     * @param document Сертификат.
     * @param qtyBalance Остаток для списания или количество товара в сертификате.
     * @param name Наименование.
     * @param image Изображение.
     * @param contentType Тип строки: товар или услуга.
     * @param localStatus Локальный статус загрузки строки.
     */
    public ContentModel(@Nullable BigDecimal qty,
                        @Nullable BigDecimal price,
                        @Nullable Integer nomenclatureId,
                        @Nullable UUID nomenclature,
                        @Nullable UUID document,
                        @Nullable BigDecimal qtyBalance,
                        @Nullable String name,
                        @Nullable String image,
                        @Nullable EnumContentType contentType,
                        @Nullable ModelLocalStatus localStatus) {
        // Unlike the no-argument constructor, this one keeps localStatus as passed, including
        // null. Pass LS_SYNCHRONIZED explicitly to match the default.
        mQty = qty;
        mPrice = price;
        mNomenclatureId = nomenclatureId;
        mNomenclature = nomenclature;
        mDocument = document;
        mQtyBalance = qtyBalance;
        mName = name;
        mImage = image;
        mContentType = contentType;
        mLocalStatus = localStatus;
    }

    /**
     * Lists every field in declaration order, with BigDecimal values in their own scale. For
     * example, a quantity of 2.50 prints as 2.50. No equals or hashCode override exists, so rows
     * compare by identity.
     */
    @NonNull
    @Override
    public String toString() {
        return "ContentModel{"
                + "mQty=" + mQty
                + ",mPrice=" + mPrice
                + ",mNomenclatureId=" + mNomenclatureId
                + ",mNomenclature=" + mNomenclature
                + ",mDocument=" + mDocument
                + ",mQtyBalance=" + mQtyBalance
                + ",mName=" + mName
                + ",mImage=" + mImage
                + ",mContentType=" + mContentType
                + ",mLocalStatus=" + mLocalStatus
                + "}";
    }
}
