/*
 * Mutable holder for one discount's settings: what it applies to, how it was assigned, its value,
 * the time, date and calendar windows, and the lists of warehouses, payment types, thresholds and
 * nomenclature it is tied to. It is filled either all at once through the full constructor, or by
 * starting from the no-argument constructor and calling setters. Name, type, target and assign
 * type start with non-null defaults, and only their setters reject null; every other field may
 * stay null. toString reports every field in declaration order.
 */
package ru.gardetra.sbis.pricing.generated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public final  class DiscountInfoModel {
    /**
     * Наименование скидки
     */
    @NonNull 
    public String mName = "";
    /**
     * Тип, к которому будет применяться скидка
     * @see PriceEntityType
     */
    @NonNull 
    public PriceEntityType mType = PriceEntityType.PRICELIST_HIERARCHIC;
    /**
     * Цель скидки
     */
    @NonNull 
    public DiscountTarget mTarget = DiscountTarget.NOMENCLATURE;
    /**
     * Способ, которым скидка была назначена
     */
    @NonNull 
    public DiscountAssignType mAssignType = DiscountAssignType.AUTO;
    /**
     * Числовое значение сидки
     */
    @Nullable 
    public BigDecimal mValue = null;
    /**
     * Время начала действия скидки
     */
    @Nullable 
    public Date mStartTime = null;
    /**
     * Время моменета дезактивации скидки
     */
    @Nullable 
    public Date mExpireTime = null;
    /**
     * Дата начала действия скидки
     */
    @Nullable 
    public Date mStartDate = null;
    /**
     * Дата дезактивации скидки
     */
    @Nullable 
    public Date mExpireDate = null;
    /**
     * Список дней недели
     */
    @Nullable 
    public ArrayList<Integer> mActiveWeekDays = null;
    /**
     * Список дней месяца
     */
    @Nullable 
    public ArrayList<Integer> mActiveMonthDays = null;
    /**
     * Список привязанных складов
     */
    @Nullable 
    public ArrayList<String> mLinkedWarehouses = null;
    /**
     * Список способ оплаты
     */
    @Nullable 
    public ArrayList<DiscountPaymentType> mPaymentType = null;
    /**
     * Список порогов
     */
    @Nullable 
    public ArrayList<DiscountThreshold> mThresholds = null;
    /**
     * Список номенклатур
     */
    @Nullable 
    public ArrayList<String> mNomenclatureList = null;
    /**
     * Тип списка номенклатур
     */
    @Nullable 
    public NomenclatureListType mNomenclaturesType = null;

    /**
     * Assigns all sixteen fields straight from the arguments and, unlike the setters, performs no
     * null checks. Lists and dates are kept as the same references the caller passed, so later
     * edits the caller makes to them show through this object.
     */
    public DiscountInfoModel(
            @NonNull String name,
            @NonNull PriceEntityType type,
            @NonNull DiscountTarget target,
            @NonNull DiscountAssignType assignType,
            @Nullable BigDecimal value,
            @Nullable Date startTime,
            @Nullable Date expireTime,
            @Nullable Date startDate,
            @Nullable Date expireDate,
            @Nullable ArrayList<Integer> activeWeekDays,
            @Nullable ArrayList<Integer> activeMonthDays,
            @Nullable ArrayList<String> linkedWarehouses,
            @Nullable ArrayList<DiscountPaymentType> paymentType,
            @Nullable ArrayList<DiscountThreshold> thresholds,
            @Nullable ArrayList<String> nomenclatureList,
            @Nullable NomenclatureListType nomenclaturesType) {
        this.mName = name;
        this.mType = type;
        this.mTarget = target;
        this.mAssignType = assignType;
        this.mValue = value;
        this.mStartTime = startTime;
        this.mExpireTime = expireTime;
        this.mStartDate = startDate;
        this.mExpireDate = expireDate;
        this.mActiveWeekDays = activeWeekDays;
        this.mActiveMonthDays = activeMonthDays;
        this.mLinkedWarehouses = linkedWarehouses;
        this.mPaymentType = paymentType;
        this.mThresholds = thresholds;
        this.mNomenclatureList = nomenclatureList;
        this.mNomenclaturesType = nomenclaturesType;
    }

    /**
     * Leaves every field at its initializer: an empty name, PRICELIST_HIERARCHIC type,
     * NOMENCLATURE target, AUTO assign type, and null for the remaining twelve.
     */
    public DiscountInfoModel() {
    }

    @Override
    public String toString() {
        // StringBuilder prints a null field as the text null, so an unset value reads mValue=null.
        // Lists use their own toString, so a list holding 1, 3 and 5 appears as [1, 3, 5].
        return  new StringBuilder()
         .append("DiscountInfoModel{")
         .append("mName=").append(mName)
         .append(",mType=").append(mType)
         .append(",mTarget=").append(mTarget)
         .append(",mAssignType=").append(mAssignType)
         .append(",mValue=").append(mValue)
         .append(",mStartTime=").append(mStartTime)
         .append(",mExpireTime=").append(mExpireTime)
         .append(",mStartDate=").append(mStartDate)
         .append(",mExpireDate=").append(mExpireDate)
         .append(",mActiveWeekDays=").append(mActiveWeekDays)
         .append(",mActiveMonthDays=").append(mActiveMonthDays)
         .append(",mLinkedWarehouses=").append(mLinkedWarehouses)
         .append(",mPaymentType=").append(mPaymentType)
         .append(",mThresholds=").append(mThresholds)
         .append(",mNomenclatureList=").append(mNomenclatureList)
         .append(",mNomenclaturesType=").append(mNomenclaturesType)
         .append("}")
         .toString();
    }

    /**
     * Getters return the fields as stored. A non-null field can still read null if the full
     * constructor was given null for it, because only the setters guard against that.
     */
    @NonNull
    public String getName() {
        return this.mName;
    }

    @NonNull
    public PriceEntityType getType() {
        return this.mType;
    }

    @NonNull
    public DiscountTarget getTarget() {
        return this.mTarget;
    }

    @NonNull
    public DiscountAssignType getAssignType() {
        return this.mAssignType;
    }

    @Nullable
    public BigDecimal getValue() {
        return this.mValue;
    }

    @Nullable
    public Date getStartTime() {
        return this.mStartTime;
    }

    @Nullable
    public Date getExpireTime() {
        return this.mExpireTime;
    }

    @Nullable
    public Date getStartDate() {
        return this.mStartDate;
    }

    @Nullable
    public Date getExpireDate() {
        return this.mExpireDate;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this model too.
     */
    @Nullable
    public ArrayList<Integer> getActiveWeekDays() {
        return this.mActiveWeekDays;
    }

    @Nullable
    public ArrayList<Integer> getActiveMonthDays() {
        return this.mActiveMonthDays;
    }

    @Nullable
    public ArrayList<String> getLinkedWarehouses() {
        return this.mLinkedWarehouses;
    }

    @Nullable
    public ArrayList<DiscountPaymentType> getPaymentType() {
        return this.mPaymentType;
    }

    @Nullable
    public ArrayList<DiscountThreshold> getThresholds() {
        return this.mThresholds;
    }

    @Nullable
    public ArrayList<java.lang.String> getNomenclatureList() {
        return this.mNomenclatureList;
    }

    @Nullable
    public NomenclatureListType getNomenclaturesType() {
        return this.mNomenclaturesType;
    }

    /**
     * Throws IllegalArgumentException before assigning, so a rejected call leaves the previous
     * name in place. The next three setters use the same guard for their fields.
     */
    public void setName(@NonNull String name) {
        if(name == null) {
            throw new IllegalArgumentException("Setting nonnull field mName to null.");
        }
        this.mName = name;
    }

    public void setType(@NonNull PriceEntityType type) {
        if(type == null) {
            throw new IllegalArgumentException("Setting nonnull field mType to null.");
        }
        this.mType = type;
    }

    public void setTarget(@NonNull DiscountTarget target) {
        if(target == null) {
            throw new IllegalArgumentException("Setting nonnull field mTarget to null.");
        }
        this.mTarget = target;
    }

    public void setAssignType(@NonNull DiscountAssignType assignType) {
        if(assignType == null) {
            throw new IllegalArgumentException("Setting nonnull field mAssignType to null.");
        }
        this.mAssignType = assignType;
    }

    /**
     * From here on, setters accept null, which clears the field. No range or consistency checks
     * are made; for example, an expire date earlier than the start date is stored as given.
     */
    public void setValue(@Nullable BigDecimal value) {
        this.mValue = value;
    }

    public void setStartTime(@Nullable Date startTime) {
        this.mStartTime = startTime;
    }

    public void setExpireTime(@Nullable Date expireTime) {
        this.mExpireTime = expireTime;
    }

    public void setStartDate(@Nullable Date startDate) {
        this.mStartDate = startDate;
    }

    public void setExpireDate(@Nullable Date expireDate) {
        this.mExpireDate = expireDate;
    }

    /**
     * An empty list and null remain distinct values here, and toString shows them as [] and null
     * respectively.
     */
    public void setActiveWeekDays(@Nullable ArrayList<Integer> activeWeekDays) {
        this.mActiveWeekDays = activeWeekDays;
    }

    public void setActiveMonthDays(@Nullable ArrayList<Integer> activeMonthDays) {
        this.mActiveMonthDays = activeMonthDays;
    }

    public void setLinkedWarehouses(@Nullable ArrayList<String> linkedWarehouses) {
        this.mLinkedWarehouses = linkedWarehouses;
    }

    public void setPaymentType(@Nullable ArrayList<DiscountPaymentType> paymentType) {
        this.mPaymentType = paymentType;
    }

    public void setThresholds(@Nullable ArrayList<DiscountThreshold> thresholds) {
        this.mThresholds = thresholds;
    }

    public void setNomenclatureList(@Nullable ArrayList<java.lang.String> nomenclatureList) {
        this.mNomenclatureList = nomenclatureList;
    }

    public void setNomenclaturesType(@Nullable NomenclatureListType nomenclaturesType) {
        this.mNomenclaturesType = nomenclaturesType;
    }


}
