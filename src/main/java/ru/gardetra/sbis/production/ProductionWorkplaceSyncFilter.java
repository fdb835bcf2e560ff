/*
 * Holds one optional list of company ids, null until set, with a getter, a setter and toString.
 */
package ru.gardetra.sbis.production;

import androidx.annotation.Nullable;

/**
 * Фильтрация списка мест организации
 */
public final class ProductionWorkplaceSyncFilter {
	/**
	 * Организации
	 */
	@Nullable public java.util.ArrayList<Long> mCompanies = null;

	/**
	 * Returns the stored list itself, so changes made by the caller show through.
	 */
	@Nullable
	public java.util.ArrayList<Long> getCompanies()
	{
		return mCompanies;
	}
	public void setCompanies(@Nullable java.util.ArrayList<Long> companies)
	{
		mCompanies = companies;
	}
	public ProductionWorkplaceSyncFilter()
	{
	}
	/**
	 * Prints mCompanies=null when unset, or the list such as [1, 2] for ids 1 and 2.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("ProductionWorkplaceSyncFilter{");
		sb.append("mCompanies=").append(mCompanies).append("}");
		return sb.toString();
	}

	public ProductionWorkplaceSyncFilter(@Nullable java.util.ArrayList<Long> companies) {
		mCompanies = companies;
	}
}
