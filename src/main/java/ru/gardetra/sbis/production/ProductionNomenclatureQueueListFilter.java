/*
 * Mutable set of criteria for listing production task entries: lists of sale nomenclature ids,
 * keys, states and warehouses, plus a creation date range. Each criterion is a nullable field that
 * starts as null. The constructor and setters store values by reference, with no checks or copies,
 * so a caller's later edits to a list or date change the filter.
 */
package ru.gardetra.sbis.production;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * Параметры фильтрации задания на производство списка 
 */
public final  class ProductionNomenclatureQueueListFilter {
    /**
     * Номенклатура из каталога; массив
     * @see Nomenclature
     */
    @Nullable 
    public ArrayList<Long> mSaleNomenclatures = null;
    /**
     * Ключевое поле
     */
    @Nullable 
    public ArrayList<UUID> mKeys = null;
    /**
     * Статусы задания; массив
     * @see ProductionStatus
     */
    @Nullable 
    public ArrayList<Short> mStates = null;
    /**
     * Склад; массив
     * @see Warehouse
     */
    @Nullable 
    public ArrayList<Long> mWarehouses = null;
    /**
     * Дата создания с...
     */
    @Nullable 
    public Date mDateStart = null;
    /**
     * Дата создания по...
     */
    @Nullable 
    public Date mDateEnd = null;

    /**
     * Nothing checks dateStart against dateEnd, so a range whose start comes after its end is
     * stored as given. Neighbouring list parameters saleNomenclatures and warehouses are both
     * ArrayList of Long, so swapping them still compiles.
     */
    public ProductionNomenclatureQueueListFilter(
            @Nullable ArrayList<Long> saleNomenclatures,
            @Nullable ArrayList<UUID> keys,
            @Nullable ArrayList<Short> states,
            @Nullable ArrayList<Long> warehouses,
            @Nullable Date dateStart,
            @Nullable Date dateEnd) {
        this.mSaleNomenclatures = saleNomenclatures;
        this.mKeys = keys;
        this.mStates = states;
        this.mWarehouses = warehouses;
        this.mDateStart = dateStart;
        this.mDateEnd = dateEnd;
    }

    /**
     * A fresh filter has every criterion null. Null and an empty list remain distinct values here,
     * printed by toString as null and [] respectively.
     */
    public ProductionNomenclatureQueueListFilter() {
    }

    @Override
    public String toString() {
        return  new StringBuilder()
         .append("ProductionNomenclatureQueueListFilter{")
         .append("mSaleNomenclatures=").append(mSaleNomenclatures)
         .append(",mKeys=").append(mKeys)
         .append(",mStates=").append(mStates)
         .append(",mWarehouses=").append(mWarehouses)
         .append(",mDateStart=").append(mDateStart)
         .append(",mDateEnd=").append(mDateEnd)
         .append("}")
         .toString();
    }

    @Nullable
    public ArrayList<Long> getSaleNomenclatures() {
        return this.mSaleNomenclatures;
    }

    @Nullable
    public ArrayList<java.util.UUID> getKeys() {
        return this.mKeys;
    }

    @Nullable
    public ArrayList<Short> getStates() {
        return this.mStates;
    }

    @Nullable
    public ArrayList<Long> getWarehouses() {
        return this.mWarehouses;
    }

    @Nullable
    public Date getDateStart() {
        return this.mDateStart;
    }

    @Nullable
    public Date getDateEnd() {
        return this.mDateEnd;
    }

    public void setSaleNomenclatures(@Nullable ArrayList<Long> saleNomenclatures) {
        this.mSaleNomenclatures = saleNomenclatures;
    }

    public void setKeys(@Nullable ArrayList<java.util.UUID> keys) {
        this.mKeys = keys;
    }

    /**
     * States are held as Short, while ProductionNomenclatureQueue keeps its state as Byte, so
     * callers convert between the two widths when building this list.
     */
    public void setStates(@Nullable ArrayList<Short> states) {
        this.mStates = states;
    }

    public void setWarehouses(@Nullable ArrayList<Long> warehouses) {
        this.mWarehouses = warehouses;
    }

    public void setDateStart(@Nullable Date dateStart) {
        this.mDateStart = dateStart;
    }

    public void setDateEnd(@Nullable Date dateEnd) {
        this.mDateEnd = dateEnd;
    }


}
