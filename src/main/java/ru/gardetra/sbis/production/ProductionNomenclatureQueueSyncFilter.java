/*
 * Mutable holder of sync criteria: a mode string, two Long id lists kept non-null by their
 * setters, and three optional lists of ids or keys. The mode and the two required lists start as
 * an empty string and empty lists, so a default-built object already meets their @NonNull marks.
 * Setters for those three fields reject null with IllegalArgumentException. The all-argument
 * constructor and the public fields assign without any check. toString prints every field.
 */
package ru.gardetra.sbis.production;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Фильтр очереди вывода блюд
 */
public final class ProductionNomenclatureQueueSyncFilter {
	/**
	 * Режим синхронизации
	 */
	@NonNull
	public String mMode = "";
	/**
	 * Организации
	 */
	@NonNull
	public java.util.ArrayList<Long> mCompanies = new java.util.ArrayList<>();
	/**
	 * Склады
	 */
	@NonNull
	public java.util.ArrayList<Long> mWarehouses = new java.util.ArrayList<>();
	/**
	 * Цехи
	 */
	@Nullable public java.util.ArrayList<Long> mProductionSites = null;
	/**
	 * Идентификаторы нарядов
	 */
	@Nullable public java.util.ArrayList<Long> mProductionNomenclatureQueues = null;
	/**
	 * Ключи
	 */
	@Nullable public java.util.ArrayList<java.util.UUID> mKeys = null;

	/**
	 * Returns the stored list itself, so edits by the caller change this filter's companies.
	 */
	@NonNull
	public java.util.ArrayList<Long> getCompanies()
	{
		return mCompanies;
	}
	@Nullable
	public java.util.ArrayList<java.util.UUID> getKeys()
	{
		return mKeys;
	}
	@NonNull
	public String getMode()
	{
		return mMode;
	}
	@Nullable
	public java.util.ArrayList<Long> getProductionNomenclatureQueues()
	{
		return mProductionNomenclatureQueues;
	}
	@Nullable
	public java.util.ArrayList<Long> getProductionSites()
	{
		return mProductionSites;
	}
	@NonNull
	public java.util.ArrayList<Long> getWarehouses()
	{
		return mWarehouses;
	}
	/**
	 * The null check runs before assignment, so a rejected call leaves the previous list in place.
	 */
	public void setCompanies(@NonNull java.util.ArrayList<Long> companies)
	{
		if (companies == null)
			throw new IllegalArgumentException("Setting nonnull field mCompanies to null.");
		mCompanies = companies;
	}
	public void setKeys(@Nullable java.util.ArrayList<java.util.UUID> keys)
	{
		mKeys = keys;
	}
	/**
	 * An empty string passes the check; only null is refused.
	 */
	public void setMode(@NonNull String mode)
	{
		if (mode == null)
			throw new IllegalArgumentException("Setting nonnull field mMode to null.");
		mMode = mode;
	}
	public void setProductionNomenclatureQueues(@Nullable java.util.ArrayList<Long> productionNomenclatureQueues)
	{
		mProductionNomenclatureQueues = productionNomenclatureQueues;
	}
	public void setProductionSites(@Nullable java.util.ArrayList<Long> productionSites)
	{
		mProductionSites = productionSites;
	}
	/**
	 * Same rule as setCompanies: null throws and the old list stays.
	 */
	public void setWarehouses(@NonNull java.util.ArrayList<Long> warehouses)
	{
		if (warehouses == null)
			throw new IllegalArgumentException("Setting nonnull field mWarehouses to null.");
		mWarehouses = warehouses;
	}
	/**
	 * Keeps the field initializers: an empty mode, empty companies and warehouses lists, and null
	 * for the three optional lists.
	 */
	public ProductionNomenclatureQueueSyncFilter()
	{
	}
	/**
	 * Example: a default object prints
	 * ProductionNomenclatureQueueSyncFilter{mMode=,mCompanies=[],mWarehouses=[],mProductionSites=null,mProductionNomenclatureQueues=null,mKeys=null},
	 * since an empty ArrayList prints as [].
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("ProductionNomenclatureQueueSyncFilter{");
		sb.append("mMode=").append(mMode).append(",");
		sb.append("mCompanies=").append(mCompanies).append(",");
		sb.append("mWarehouses=").append(mWarehouses).append(",");
		sb.append("mProductionSites=").append(mProductionSites).append(",");
		sb.append("mProductionNomenclatureQueues=").append(mProductionNomenclatureQueues).append(",");
		sb.append("mKeys=").append(mKeys).append("}");
		return sb.toString();
	}

	/**
	 * Stores the arguments in declaration order and runs none of the setter checks. Callers must
	 * pass a non-null mode, companies and warehouses themselves.
	 */
	public ProductionNomenclatureQueueSyncFilter(@NonNull String mode, @NonNull java.util.ArrayList<Long> companies, @NonNull java.util.ArrayList<Long> warehouses, @Nullable java.util.ArrayList<Long> productionSites, @Nullable java.util.ArrayList<Long> productionNomenclatureQueues, @Nullable java.util.ArrayList<java.util.UUID> keys) {
		mMode = mode;
		mCompanies = companies;
		mWarehouses = warehouses;
		mProductionSites = productionSites;
		mProductionNomenclatureQueues = productionNomenclatureQueues;
		mKeys = keys;
	}
}
