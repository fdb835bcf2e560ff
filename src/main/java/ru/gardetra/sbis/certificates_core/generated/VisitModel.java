/*
 * Holds one visit as public fields: identifying data, date-time, the deal and its type, sums, a
 * registration flag, a local status and a list of VisitContentModel lines. The content list is the
 * one field kept non-null: the no-argument constructor creates an empty ArrayList and
 * setVisitContent rejects null, while every other setter assigns as given. The no-argument
 * constructor also presets the local status to LS_SYNCHRONIZED, as VisitContentModel does. The
 * list is shared by reference, so edits made through it change this model.
 */
package ru.gardetra.sbis.certificates_core.generated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * <p>Информация о посещении</p>
 */
public final class VisitModel {
    public VisitModel() {
        mId = null;
        mName = null;
        mVisitDateTime = null;
        mSale = null;
        mTypeSale = null;
        mDocument = null;
        mVisitSum = null;
        mMaxVisitSum = null;
        mWork = null;
        // A new empty list instead of null, so a fresh instance returns a usable list from
        // getVisitContent that lines can be added to at once.
        mVisitContent = new ArrayList<VisitContentModel>();
        mIsRegistered = null;
        // Same default as VisitContentModel's no-argument constructor. The full constructor keeps
        // whatever status it is given, including null.
        mLocalStatus = ModelLocalStatus.LS_SYNCHRONIZED;
    }

    public VisitModel(@Nullable Integer id, @Nullable String name,
                      @Nullable Date visitDateTime, @Nullable UUID sale, @Nullable EnumTypeSale typeSale,
                      @Nullable UUID document, @Nullable BigDecimal visitSum, @Nullable BigDecimal maxVisitSum,
                      @Nullable UUID work, @NonNull ArrayList<VisitContentModel> visitContent,
                      @Nullable Boolean isRegistered,
                      @Nullable ModelLocalStatus localStatus) {
        mId = id;
        mName = name;
        mVisitDateTime = visitDateTime;
        mSale = sale;
        mTypeSale = typeSale;
        mDocument = document;
        mVisitSum = visitSum;
        mMaxVisitSum = maxVisitSum;
        mWork = work;
        // Stores the caller's list reference, not a copy. Lines added to or removed from that list
        // later appear in this model, and changes made here appear in the caller's list.
        mVisitContent = visitContent;
        mIsRegistered = isRegistered;
        mLocalStatus = localStatus;
    }

    @Nullable
    public UUID getDocument() {
        return mDocument;
    }

    @Nullable
    public Integer getId() {
        return mId;
    }

    @Nullable
    public Boolean getIsRegistered() {
        return mIsRegistered;
    }

    @Nullable
    public ModelLocalStatus getLocalStatus() {
        return mLocalStatus;
    }

    @Nullable
    public BigDecimal getMaxVisitSum() {
        return mMaxVisitSum;
    }

    @Nullable
    public String getName() {
        return mName;
    }

    @Nullable
    public UUID getSale() {
        return mSale;
    }

    @Nullable
    public EnumTypeSale getTypeSale() {
        return mTypeSale;
    }

    @NonNull
    public ArrayList<VisitContentModel> getVisitContent() {
        // Returns the stored list itself, so adding or removing lines on the result edits this
        // visit's content directly.
        return mVisitContent;
    }

    @Nullable
    public Date getVisitDateTime() {
        return mVisitDateTime;
    }

    @Nullable
    public BigDecimal getVisitSum() {
        return mVisitSum;
    }

    @Nullable
    public UUID getWork() {
        return mWork;
    }

    public void setDocument(@Nullable UUID document) {
        mDocument = document;
    }

    public void setId(@Nullable Integer id) {
        mId = id;
    }

    public void setIsRegistered(@Nullable Boolean isRegistered) {
        mIsRegistered = isRegistered;
    }

    public void setLocalStatus(@Nullable ModelLocalStatus localStatus) {
        mLocalStatus = localStatus;
    }

    public void setMaxVisitSum(@Nullable BigDecimal maxVisitSum) {
        mMaxVisitSum = maxVisitSum;
    }

    public void setName(@Nullable String name) {
        mName = name;
    }

    public void setSale(@Nullable UUID sale) {
        mSale = sale;
    }

    public void setTypeSale(@Nullable EnumTypeSale typeSale) {
        mTypeSale = typeSale;
    }

    public void setVisitContent(@NonNull ArrayList<VisitContentModel> visitContent) {
        // The only setter in this class that checks its argument. It throws
        // IllegalArgumentException naming the field, so the @NonNull list cannot be replaced by
        // null through a setter.
        if (visitContent == null) {
            throw new IllegalArgumentException("Setting nonnull field mVisitContent to null.");
        }
        mVisitContent = visitContent;
    }

    public void setVisitDateTime(@Nullable Date visitDateTime) {
        mVisitDateTime = visitDateTime;
    }

    public void setVisitSum(@Nullable BigDecimal visitSum) {
        mVisitSum = visitSum;
    }

    public void setWork(@Nullable UUID work) {
        mWork = work;
    }

    @Override
    public String toString() {
        // Concatenating mVisitContent calls ArrayList.toString, which prints each line through
        // VisitContentModel.toString inside brackets, for example
        // mVisitContent=[VisitContentModel{...}, VisitContentModel{...}]. One call therefore dumps
        // the whole visit with its lines.
        return "VisitModel{mId=" + mId + ",mName=" + mName + ",mVisitDateTime=" + mVisitDateTime + ",mSale=" + mSale +
                ",mTypeSale=" + mTypeSale + ",mDocument=" + mDocument + ",mVisitSum=" + mVisitSum +
                ",mMaxVisitSum=" + mMaxVisitSum + ",mWork=" + mWork + ",mVisitContent=" + mVisitContent +
                ",mIsRegistered=" + mIsRegistered + ",mLocalStatus=" + mLocalStatus + "}";
    }


    /** <p>Регистрационный номер посещения</p> */
    @Nullable
    public Integer mId;
    /** <p>Название посещения</p> */
    @Nullable
    public String mName;
    /** <p>Дата и время посещения</p> */
    @Nullable
    public Date mVisitDateTime;
    /** <p>Идентификатор сделки</p> */
    @Nullable
    public UUID mSale;
    /** <p>Тип сделки</p> */
    @Nullable
    public EnumTypeSale mTypeSale;
    /** <p>Идентификатор документа</p> */
    @Nullable
    public UUID mDocument;
    /** <p>Сумма посещения</p> */
    @Nullable
    public BigDecimal mVisitSum;
    /** <p>Максимальная сумма посещения</p> */
    @Nullable
    public BigDecimal mMaxVisitSum;
    /** <p>Записи планировщика</p> */
    @Nullable
    public UUID mWork;
    /** <p>Контент посещения</p> */
    @NonNull
    public ArrayList<VisitContentModel> mVisitContent;
    /** <p>Признак зарегистрированного посещения</p> */
    @Nullable
    public Boolean mIsRegistered;
    /** <p>Локальный статус</p> */
    @Nullable
    public ModelLocalStatus mLocalStatus;
}
