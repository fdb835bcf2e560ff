/*
 * Describes one content line of a visit: four UUID references, a quantity, a price and a local
 * status, all public and nullable. Setters assign without any checks. The no-argument constructor
 * leaves every reference and number null but sets the local status to LS_SYNCHRONIZED. The full
 * constructor stores each argument as given, so a null status stays null there. VisitModel keeps a
 * list of these as its visit content.
 */
package ru.gardetra.sbis.certificates_core.generated;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.UUID;

/**
 * <p>Контент посещения</p>
 */
public final class VisitContentModel {
    public VisitContentModel() {
        mDocument = null;
        mWork = null;
        mSale = null;
        mContent = null;
        mQuantity = null;
        mPrice = null;
        // The only field given a non-null default, so code reading the status of a fresh instance
        // sees LS_SYNCHRONIZED rather than null.
        mLocalStatus = ModelLocalStatus.LS_SYNCHRONIZED;
    }

    public VisitContentModel(@Nullable UUID document, @Nullable UUID work,
                             @Nullable UUID sale, @Nullable UUID content, @Nullable BigDecimal quantity,
                             @Nullable BigDecimal price,
                             @Nullable ModelLocalStatus localStatus) {
        mDocument = document;
        mWork = work;
        mSale = sale;
        mContent = content;
        mQuantity = quantity;
        mPrice = price;
        // No default is applied here, unlike the no-argument constructor: passing null for
        // localStatus leaves the status null.
        mLocalStatus = localStatus;
    }

    @Nullable
    public UUID getContent() {
        return mContent;
    }

    @Nullable
    public UUID getDocument() {
        return mDocument;
    }

    @Nullable
    public ModelLocalStatus getLocalStatus() {
        return mLocalStatus;
    }

    @Nullable
    public BigDecimal getPrice() {
        return mPrice;
    }

    @Nullable
    public BigDecimal getQuantity() {
        return mQuantity;
    }

    @Nullable
    public UUID getSale() {
        return mSale;
    }

    @Nullable
    public UUID getWork() {
        return mWork;
    }

    public void setContent(@Nullable UUID content) {
        mContent = content;
    }

    public void setDocument(@Nullable UUID document) {
        mDocument = document;
    }

    public void setLocalStatus(@Nullable ModelLocalStatus localStatus) {
        mLocalStatus = localStatus;
    }

    public void setPrice(@Nullable BigDecimal price) {
        mPrice = price;
    }

    public void setQuantity(@Nullable BigDecimal quantity) {
        mQuantity = quantity;
    }

    public void setSale(@Nullable UUID sale) {
        mSale = sale;
    }

    public void setWork(@Nullable UUID work) {
        mWork = work;
    }

    @Override
    public String toString() {
        // Prints all seven fields in declaration order. This is the form that shows up inside
        // VisitModel's toString when its content list is printed.
        return "VisitContentModel{mDocument=" + mDocument + ",mWork=" + mWork + ",mSale=" + mSale + ",mContent=" +
                mContent + ",mQuantity=" + mQuantity + ",mPrice=" + mPrice + ",mLocalStatus=" + mLocalStatus + "}";
    }


    /** <p>Документ о посещении</p> */
    @Nullable
    public UUID mDocument;
    /** <p>Записи расписания</p> */
    @Nullable
    public UUID mWork;
    /** <p>Id услуги по скидке</p> */
    @Nullable
    public UUID mSale;
    /** <p>Id услуги</p> */
    @Nullable
    public UUID mContent;
    /** <p>Количество услуг в записи</p> */
    @Nullable
    public BigDecimal mQuantity;
    /** <p>Цена услуг в записи</p> */
    @Nullable
    public BigDecimal mPrice;
    /** <p>Локальный статус</p> */
    @Nullable
    public ModelLocalStatus mLocalStatus;
}
