/*
 * Mutable record of one entry: a Long id, a name, two Boolean flags and an Integer count of
 * minutes, all nullable and null until set. It is filled through the constructor, setters or
 * public fields. Getters return the stored values, and toString prints all of them.
 */
package ru.gardetra.sbis.production;

import androidx.annotation.Nullable;

/**
 * Цех
 */
public final class ProductionSite {
	/**
	 * ИД
	 */
	@Nullable public Long mProductionSite = null;
	/**
	 * Наименование
	 */
	@Nullable public String mName = null;
	/**
	 * Отображать на Сбис.Пикинг
	 */
	@Nullable public Boolean mVisible = null;
	/**
	 * Время приготовления, мин
	 */
	@Nullable public Integer mCookingTime = null;
	/**
	 * На удалении
	 */
	@Nullable public Boolean mDeleted = null;

	/**
	 * Returns null when no time was set. Callers that unbox it to int must check for null first or
	 * get a NullPointerException.
	 */
	@Nullable
	public Integer getCookingTime()
	{
		return mCookingTime;
	}
	/**
	 * Boolean flags here are tri-state: null, true or false. Unboxing a null one throws
	 * NullPointerException.
	 */
	@Nullable
	public Boolean getDeleted()
	{
		return mDeleted;
	}
	@Nullable
	public String getName()
	{
		return mName;
	}
	@Nullable
	public Long getProductionSite()
	{
		return mProductionSite;
	}
	@Nullable
	public Boolean getVisible()
	{
		return mVisible;
	}
	public void setCookingTime(@Nullable Integer cookingTime)
	{
		mCookingTime = cookingTime;
	}
	public void setDeleted(@Nullable Boolean deleted)
	{
		mDeleted = deleted;
	}
	public void setName(@Nullable String name)
	{
		mName = name;
	}
	public void setProductionSite(@Nullable Long productionSite)
	{
		mProductionSite = productionSite;
	}
	public void setVisible(@Nullable Boolean visible)
	{
		mVisible = visible;
	}
	public ProductionSite()
	{
	}
	/**
	 * Example: new ProductionSite(7L, "Hot", true, 15, false) prints
	 * ProductionSite{mProductionSite=7,mName=Hot,mVisible=true,mCookingTime=15,mDeleted=false}.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("ProductionSite{");
		sb.append("mProductionSite=").append(mProductionSite).append(",");
		sb.append("mName=").append(mName).append(",");
		sb.append("mVisible=").append(mVisible).append(",");
		sb.append("mCookingTime=").append(mCookingTime).append(",");
		sb.append("mDeleted=").append(mDeleted).append("}");
		return sb.toString();
	}

	/**
	 * Arguments map to fields in declaration order: id, name, visible flag, minutes, deleted flag.
	 */
	public ProductionSite(@Nullable Long productionSite, @Nullable String name, @Nullable Boolean visible, @Nullable Integer cookingTime, @Nullable Boolean deleted) {
		mProductionSite = productionSite;
		mName = name;
		mVisible = visible;
		mCookingTime = cookingTime;
		mDeleted = deleted;
	}
}
