/*
 * Mutable holder of seven nullable criteria: three id or key lists, a list of state codes, a start
 * and end Date, and one state code. Values come in through the all-argument constructor, the
 * setters or the public fields directly, and every getter hands back the stored object unchanged.
 * The class never validates or combines the criteria. toString renders every field, null included,
 * for logging.
 */
package ru.gardetra.sbis.production;

import androidx.annotation.Nullable;

/**
 * Структура для фильтрации изменений состояния для блюд(нарядов)
 */
public final class ProductionNomenclatureQueueSetStateFilter {
	/**
	 * Номенклатуры
	 */
	@Nullable public java.util.ArrayList<Long> mSaleNomenclatures = null;
	/**
	 * Ключи
	 */
	@Nullable public java.util.ArrayList<java.util.UUID> mKeys = null;
	/**
	 * Список состояний
	 */
	@Nullable public java.util.ArrayList<Short> mStates = null;
	/**
	 * Склады
	 */
	@Nullable public java.util.ArrayList<Long> mWarehouses = null;
	/**
	 * Дата период начала
	 */
	@Nullable public java.util.Date mDateStart = null;
	/**
	 * Дата период окончания
	 */
	@Nullable public java.util.Date mDateEnd = null;
	/**
	 * Состояние
	 */
	@Nullable public Short mState = null;

	/**
	 * Getters and setters run no checks, so any field may hold and return null. Unboxing
	 * getState() to a short without a null test throws NullPointerException.
	 */
	@Nullable
	public java.util.Date getDateEnd()
	{
		return mDateEnd;
	}
	@Nullable
	public java.util.Date getDateStart()
	{
		return mDateStart;
	}
	/**
	 * Returns the stored list itself, not a copy. Adding to or clearing the result also changes
	 * this filter.
	 */
	@Nullable
	public java.util.ArrayList<java.util.UUID> getKeys()
	{
		return mKeys;
	}
	@Nullable
	public java.util.ArrayList<Long> getSaleNomenclatures()
	{
		return mSaleNomenclatures;
	}
	@Nullable
	public Short getState()
	{
		return mState;
	}
	@Nullable
	public java.util.ArrayList<Short> getStates()
	{
		return mStates;
	}
	@Nullable
	public java.util.ArrayList<Long> getWarehouses()
	{
		return mWarehouses;
	}
	/**
	 * Setters keep the caller's reference. java.util.Date is mutable, so a Date the caller changes
	 * later is seen here too.
	 */
	public void setDateEnd(@Nullable java.util.Date dateEnd)
	{
		mDateEnd = dateEnd;
	}
	public void setDateStart(@Nullable java.util.Date dateStart)
	{
		mDateStart = dateStart;
	}
	public void setKeys(@Nullable java.util.ArrayList<java.util.UUID> keys)
	{
		mKeys = keys;
	}
	public void setSaleNomenclatures(@Nullable java.util.ArrayList<Long> saleNomenclatures)
	{
		mSaleNomenclatures = saleNomenclatures;
	}
	public void setState(@Nullable Short state)
	{
		mState = state;
	}
	public void setStates(@Nullable java.util.ArrayList<Short> states)
	{
		mStates = states;
	}
	public void setWarehouses(@Nullable java.util.ArrayList<Long> warehouses)
	{
		mWarehouses = warehouses;
	}
	/**
	 * Leaves every field null, as its initializer sets it.
	 */
	public ProductionNomenclatureQueueSetStateFilter()
	{
	}
	/**
	 * Fields are written in declaration order, separated by commas. append(Object) prints null as
	 * the text null, so a default object starts
	 * ProductionNomenclatureQueueSetStateFilter{mSaleNomenclatures=null,mKeys=null and ends
	 * mState=null}.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("ProductionNomenclatureQueueSetStateFilter{");
		sb.append("mSaleNomenclatures=").append(mSaleNomenclatures).append(",");
		sb.append("mKeys=").append(mKeys).append(",");
		sb.append("mStates=").append(mStates).append(",");
		sb.append("mWarehouses=").append(mWarehouses).append(",");
		sb.append("mDateStart=").append(mDateStart).append(",");
		sb.append("mDateEnd=").append(mDateEnd).append(",");
		sb.append("mState=").append(mState).append("}");
		return sb.toString();
	}

	/**
	 * Arguments are assigned in field declaration order. Two Long lists and two Dates share types,
	 * so the compiler cannot catch them being swapped.
	 */
	public ProductionNomenclatureQueueSetStateFilter(@Nullable java.util.ArrayList<Long> saleNomenclatures, @Nullable java.util.ArrayList<java.util.UUID> keys, @Nullable java.util.ArrayList<Short> states, @Nullable java.util.ArrayList<Long> warehouses, @Nullable java.util.Date dateStart, @Nullable java.util.Date dateEnd, @Nullable Short state) {
		mSaleNomenclatures = saleNomenclatures;
		mKeys = keys;
		mStates = states;
		mWarehouses = warehouses;
		mDateStart = dateStart;
		mDateEnd = dateEnd;
		mState = state;
	}
}
