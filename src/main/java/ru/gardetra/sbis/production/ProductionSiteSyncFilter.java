/*
 * Holds two optional Boolean criteria, both null until set through the constructor, setters or
 * public fields, and prints them in toString.
 */
package ru.gardetra.sbis.production;

import androidx.annotation.Nullable;

/**
 * Фильтрация списка цехов
 */
public final class ProductionSiteSyncFilter {
	/**
	 * Отображать на Сбис.Пикинг
	 */
	@Nullable public Boolean mVisible = null;
	/**
	 * На удалении
	 */
	@Nullable public Boolean mDeleted = null;

	/**
	 * Null, true and false are all possible. Unboxing a null result to boolean throws
	 * NullPointerException.
	 */
	@Nullable
	public Boolean getDeleted()
	{
		return mDeleted;
	}
	@Nullable
	public Boolean getVisible()
	{
		return mVisible;
	}
	public void setDeleted(@Nullable Boolean deleted)
	{
		mDeleted = deleted;
	}
	public void setVisible(@Nullable Boolean visible)
	{
		mVisible = visible;
	}
	public ProductionSiteSyncFilter()
	{
	}
	/**
	 * A default object prints ProductionSiteSyncFilter{mVisible=null,mDeleted=null}.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("ProductionSiteSyncFilter{");
		sb.append("mVisible=").append(mVisible).append(",");
		sb.append("mDeleted=").append(mDeleted).append("}");
		return sb.toString();
	}

	/**
	 * Takes visible first, then deleted, matching field order.
	 */
	public ProductionSiteSyncFilter(@Nullable Boolean visible, @Nullable Boolean deleted) {
		mVisible = visible;
		mDeleted = deleted;
	}
}
