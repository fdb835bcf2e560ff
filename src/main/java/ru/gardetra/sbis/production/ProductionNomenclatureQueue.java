/*
 * Mutable record of one production task entry. It holds numeric references to catalogue, sale and
 * document nomenclature, warehouse, site and executor; state, person and priority bytes; a
 * barcode; several timestamps; planned and actual quantities; a comment; a UUID key; and folder
 * fields. Every field is a nullable boxed type that defaults to null, so an unset value can be
 * told apart from zero. Objects are built either with the full constructor, or empty and then
 * filled through setters, none of which checks its argument. toString reports every field.
 */
package ru.gardetra.sbis.production;

import androidx.annotation.Nullable;

import java.util.Date;
import java.util.UUID;

public final  class ProductionNomenclatureQueue {
    /**
     * Идентификатор записи
     */
    @Nullable 
    public Long mProductionNomenclatureQueue = null;
    /**
     * Номенклатура из каталога
     * @see Nomenclature
     */
    @Nullable 
    public Integer mNomenclature = null;
    /**
     * Статусы задания
     * @see ProductionStatus
     */
    @Nullable 
    public Byte mState = null;
    /**
     * Потребитель
     */
    @Nullable 
    public Byte mPerson = null;
    /**
     * Приоритет
     */
    @Nullable 
    public Byte mPriority = null;
    /**
     * Штрихкод
     */
    @Nullable 
    public String mBarcode = null;
    /**
     * Время принятия в производство
     */
    @Nullable 
    public Date mAccepted = null;
    /**
     * Время начала изготовления
     */
    @Nullable 
    public Date mStarted = null;
    /**
     * Дата и время завершения производства
     */
    @Nullable 
    public Date mReady = null;
    /**
     * Плановое время окончания изготовления
     */
    @Nullable 
    public Date mPlanReady = null;
    /**
     * Время отгрузки со склада
     */
    @Nullable 
    public Date mServed = null;
    /**
     * Дата последнего изменения записи
     */
    @Nullable 
    public Date mDateUpdate = null;
    /**
     * Комментарий к производству 
     */
    @Nullable 
    public String mComment = null;
    /**
     * Ключевое поле
     */
    @Nullable 
    public UUID mKey = null;
    /**
     * Фактическая серийность
     */
    @Nullable 
    public Double mQuantityFact = null;
    /**
     * Плановая серийность
     */
    @Nullable 
    public Double mQuantityPlan = null;
    /**
     * Атрибуты задания на производство
     */
    @Nullable 
    public String mProperites = null;
    /**
     * Номенклатура продажи
     * @see Nomenclature
     */
    @Nullable 
    public Long mSaleNomenclature = null;
    /**
     * Склад
     * @see Warehouse
     */
    @Nullable 
    public Integer mWarehouse = null;
    /**
     * Производственный участок
     */
    @Nullable 
    public Integer mProductionSite = null;
    /**
     * Ответственный
     * @see Person
     */
    @Nullable 
    public Integer mExecutor = null;
    /**
     * Идентификатор или null папки
     */
    @Nullable 
    public Long mFolder = null;
    /**
     * Признак папки, true - папка, false - нет
     */
    @Nullable 
    public Boolean mIsFolder = null;
    /**
     * Номенклатура из документа
     * @see DocNomenclature
     */
    @Nullable 
    public Integer mDocNomenclature = null;

    /**
     * Copies the twenty-four arguments into the fields in declaration order with no checks.
     * Argument order must match exactly, because neighbouring parameters share types: the six Date
     * values from accepted to dateUpdate, and warehouse, productionSite and executor, which are
     * all Integer. Swapping two of them still compiles.
     */
    public ProductionNomenclatureQueue(
            @Nullable Long productionNomenclatureQueue,
            @Nullable Integer nomenclature,
            @Nullable Byte state,
            @Nullable Byte person,
            @Nullable Byte priority,
            @Nullable String barcode,
            @Nullable Date accepted,
            @Nullable Date started,
            @Nullable Date ready,
            @Nullable Date planReady,
            @Nullable Date served,
            @Nullable Date dateUpdate,
            @Nullable String comment,
            @Nullable UUID key,
            @Nullable Double quantityFact,
            @Nullable Double quantityPlan,
            @Nullable String properites,
            @Nullable Long saleNomenclature,
            @Nullable Integer warehouse,
            @Nullable Integer productionSite,
            @Nullable Integer executor,
            @Nullable Long folder,
            @Nullable Boolean isFolder,
            @Nullable Integer docNomenclature) {
        // The record identifier stays null until supplied, so "not set" is distinct from an
        // identifier of 0.
        this.mProductionNomenclatureQueue = productionNomenclatureQueue;
        this.mNomenclature = nomenclature;
        this.mState = state;
        this.mPerson = person;
        this.mPriority = priority;
        this.mBarcode = barcode;
        // Date objects are mutable and are stored as the caller's references, so changing one of
        // these dates afterwards also changes this record.
        this.mAccepted = accepted;
        this.mStarted = started;
        this.mReady = ready;
        this.mPlanReady = planReady;
        this.mServed = served;
        this.mDateUpdate = dateUpdate;
        this.mComment = comment;
        this.mKey = key;
        // Quantities are Double, so fractional amounts such as 2.5 fit. Fact and plan are set
        // independently, and nothing relates one to the other.
        this.mQuantityFact = quantityFact;
        this.mQuantityPlan = quantityPlan;
        this.mProperites = properites;
        this.mSaleNomenclature = saleNomenclature;
        this.mWarehouse = warehouse;
        this.mProductionSite = productionSite;
        this.mExecutor = executor;
        // mFolder and mIsFolder are assigned separately, and the class does not keep them
        // consistent; isFolder true together with a null folder can be stored.
        this.mFolder = folder;
        this.mIsFolder = isFolder;
        this.mDocNomenclature = docNomenclature;
    }

    /**
     * Every field stays null, so getters on a fresh object return null. Unboxing such a result
     * into a primitive, for example long id = getProductionNomenclatureQueue(), throws
     * NullPointerException.
     */
    public ProductionNomenclatureQueue() {
    }

    @Override
    public String toString() {
        // Null fields print as null, the UUID in its standard 36-character form, and each Date
        // through Date.toString, which formats in the default time zone.
        return  new StringBuilder()
         .append("ProductionNomenclatureQueue{")
         .append("mProductionNomenclatureQueue=").append(mProductionNomenclatureQueue)
         .append(",mNomenclature=").append(mNomenclature)
         .append(",mState=").append(mState)
         .append(",mPerson=").append(mPerson)
         .append(",mPriority=").append(mPriority)
         .append(",mBarcode=").append(mBarcode)
         .append(",mAccepted=").append(mAccepted)
         .append(",mStarted=").append(mStarted)
         .append(",mReady=").append(mReady)
         .append(",mPlanReady=").append(mPlanReady)
         .append(",mServed=").append(mServed)
         .append(",mDateUpdate=").append(mDateUpdate)
         .append(",mComment=").append(mComment)
         .append(",mKey=").append(mKey)
         .append(",mQuantityFact=").append(mQuantityFact)
         .append(",mQuantityPlan=").append(mQuantityPlan)
         .append(",mProperites=").append(mProperites)
         .append(",mSaleNomenclature=").append(mSaleNomenclature)
         .append(",mWarehouse=").append(mWarehouse)
         .append(",mProductionSite=").append(mProductionSite)
         .append(",mExecutor=").append(mExecutor)
         .append(",mFolder=").append(mFolder)
         .append(",mIsFolder=").append(mIsFolder)
         .append(",mDocNomenclature=").append(mDocNomenclature)
         .append("}")
         .toString();
    }

    /**
     * Getters return the boxed field as stored, so comparing two results with == compares
     * references. Use equals to compare Long, Integer and Double values.
     */
    @Nullable
    public Long getProductionNomenclatureQueue() {
        return this.mProductionNomenclatureQueue;
    }

    @Nullable
    public Integer getNomenclature() {
        return this.mNomenclature;
    }

    /**
     * State is held as a Byte here, while ProductionNomenclatureQueueListFilter keeps its states
     * as Short, so values must be widened or narrowed when the two are compared.
     */
    @Nullable
    public Byte getState() {
        return this.mState;
    }

    @Nullable
    public Byte getPerson() {
        return this.mPerson;
    }

    @Nullable
    public Byte getPriority() {
        return this.mPriority;
    }

    @Nullable
    public String getBarcode() {
        return this.mBarcode;
    }

    @Nullable
    public Date getAccepted() {
        return this.mAccepted;
    }

    @Nullable
    public Date getStarted() {
        return this.mStarted;
    }

    @Nullable
    public Date getReady() {
        return this.mReady;
    }

    @Nullable
    public Date getPlanReady() {
        return this.mPlanReady;
    }

    @Nullable
    public Date getServed() {
        return this.mServed;
    }

    @Nullable
    public Date getDateUpdate() {
        return this.mDateUpdate;
    }

    @Nullable
    public String getComment() {
        return this.mComment;
    }

    @Nullable
    public java.util.UUID getKey() {
        return this.mKey;
    }

    @Nullable
    public Double getQuantityFact() {
        return this.mQuantityFact;
    }

    @Nullable
    public Double getQuantityPlan() {
        return this.mQuantityPlan;
    }

    @Nullable
    public String getProperites() {
        return this.mProperites;
    }

    @Nullable
    public Long getSaleNomenclature() {
        return this.mSaleNomenclature;
    }

    @Nullable
    public Integer getWarehouse() {
        return this.mWarehouse;
    }

    @Nullable
    public Integer getProductionSite() {
        return this.mProductionSite;
    }

    @Nullable
    public Integer getExecutor() {
        return this.mExecutor;
    }

    @Nullable
    public Long getFolder() {
        return this.mFolder;
    }

    @Nullable
    public Boolean getIsFolder() {
        return this.mIsFolder;
    }

    @Nullable
    public Integer getDocNomenclature() {
        return this.mDocNomenclature;
    }

    /**
     * Setters store any value, including null, with no validation. Null clears the field, and
     * nothing checks that timestamps are in order; a start time earlier than the acceptance time
     * is stored as given.
     */
    public void setProductionNomenclatureQueue(@Nullable Long productionNomenclatureQueue) {
        this.mProductionNomenclatureQueue = productionNomenclatureQueue;
    }

    public void setNomenclature(@Nullable Integer nomenclature) {
        this.mNomenclature = nomenclature;
    }

    public void setState(@Nullable Byte state) {
        this.mState = state;
    }

    public void setPerson(@Nullable Byte person) {
        this.mPerson = person;
    }

    public void setPriority(@Nullable Byte priority) {
        this.mPriority = priority;
    }

    public void setBarcode(@Nullable String barcode) {
        this.mBarcode = barcode;
    }

    public void setAccepted(@Nullable Date accepted) {
        this.mAccepted = accepted;
    }

    public void setStarted(@Nullable Date started) {
        this.mStarted = started;
    }

    public void setReady(@Nullable Date ready) {
        this.mReady = ready;
    }

    public void setPlanReady(@Nullable Date planReady) {
        this.mPlanReady = planReady;
    }

    public void setServed(@Nullable Date served) {
        this.mServed = served;
    }

    public void setDateUpdate(@Nullable Date dateUpdate) {
        this.mDateUpdate = dateUpdate;
    }

    public void setComment(@Nullable String comment) {
        this.mComment = comment;
    }

    public void setKey(@Nullable java.util.UUID key) {
        this.mKey = key;
    }

    public void setQuantityFact(@Nullable Double quantityFact) {
        this.mQuantityFact = quantityFact;
    }

    public void setQuantityPlan(@Nullable Double quantityPlan) {
        this.mQuantityPlan = quantityPlan;
    }

    public void setProperites(@Nullable String properites) {
        this.mProperites = properites;
    }

    public void setSaleNomenclature(@Nullable Long saleNomenclature) {
        this.mSaleNomenclature = saleNomenclature;
    }

    public void setWarehouse(@Nullable Integer warehouse) {
        this.mWarehouse = warehouse;
    }

    public void setProductionSite(@Nullable Integer productionSite) {
        this.mProductionSite = productionSite;
    }

    public void setExecutor(@Nullable Integer executor) {
        this.mExecutor = executor;
    }

    public void setFolder(@Nullable Long folder) {
        this.mFolder = folder;
    }

    public void setIsFolder(@Nullable Boolean isFolder) {
        this.mIsFolder = isFolder;
    }

    public void setDocNomenclature(@Nullable Integer docNomenclature) {
        this.mDocNomenclature = docNomenclature;
    }


}
