/*
 * Mutable record tying together six nullable Long ids: its own id, a site, a sale warehouse, a
 * production warehouse, a device and a company. It holds ids only, not the linked objects. Values
 * come in through the constructor, setters or public fields and go out unchanged through getters
 * and toString. No method checks that the ids are present or consistent with one another.
 */
package ru.gardetra.sbis.production;

import androidx.annotation.Nullable;

/**
 * Связанные между собой: рабочее место, устройство, цехи на рабочем месте
 */
public final class ProductionWorkplace {
	/**
	 * ИД
	 */
	@Nullable public Long mProductionWorkplace = null;
	/**
	 * Цех
	 */
	@Nullable public Long mProductionSite = null;
	/**
	 * Склад отгрузки
	 */
	@Nullable public Long mWarehouseSale = null;
	/**
	 * Склад приготовления
	 */
	@Nullable public Long mWarehouseProduction = null;
	/**
	 * Устройство
	 */
	@Nullable public Long mDevice = null;
	/**
	 * Организация
	 */
	@Nullable public Long mCompany = null;

	/**
	 * Each getter returns null until its id is set. Unboxing a null Long to long throws
	 * NullPointerException.
	 */
	@Nullable
	public Long getCompany()
	{
		return mCompany;
	}
	@Nullable
	public Long getDevice()
	{
		return mDevice;
	}
	@Nullable
	public Long getProductionSite()
	{
		return mProductionSite;
	}
	@Nullable
	public Long getProductionWorkplace()
	{
		return mProductionWorkplace;
	}
	/**
	 * The production and sale warehouse ids are separate fields that may differ or be equal;
	 * nothing here relates them.
	 */
	@Nullable
	public Long getWarehouseProduction()
	{
		return mWarehouseProduction;
	}
	@Nullable
	public Long getWarehouseSale()
	{
		return mWarehouseSale;
	}
	public void setCompany(@Nullable Long company)
	{
		mCompany = company;
	}
	public void setDevice(@Nullable Long device)
	{
		mDevice = device;
	}
	public void setProductionSite(@Nullable Long productionSite)
	{
		mProductionSite = productionSite;
	}
	public void setProductionWorkplace(@Nullable Long productionWorkplace)
	{
		mProductionWorkplace = productionWorkplace;
	}
	public void setWarehouseProduction(@Nullable Long warehouseProduction)
	{
		mWarehouseProduction = warehouseProduction;
	}
	public void setWarehouseSale(@Nullable Long warehouseSale)
	{
		mWarehouseSale = warehouseSale;
	}
	public ProductionWorkplace()
	{
	}
	/**
	 * Example: ids 1 to 6 in constructor order print
	 * ProductionWorkplace{mProductionWorkplace=1,mProductionSite=2,mWarehouseSale=3,mWarehouseProduction=4,mDevice=5,mCompany=6}.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("ProductionWorkplace{");
		sb.append("mProductionWorkplace=").append(mProductionWorkplace).append(",");
		sb.append("mProductionSite=").append(mProductionSite).append(",");
		sb.append("mWarehouseSale=").append(mWarehouseSale).append(",");
		sb.append("mWarehouseProduction=").append(mWarehouseProduction).append(",");
		sb.append("mDevice=").append(mDevice).append(",");
		sb.append("mCompany=").append(mCompany).append("}");
		return sb.toString();
	}

	/**
	 * All six parameters are Long, so the compiler cannot catch arguments passed in the wrong
	 * order. Keep this order: workplace, site, sale warehouse, production warehouse, device,
	 * company.
	 */
	public ProductionWorkplace(@Nullable Long productionWorkplace, @Nullable Long productionSite, @Nullable Long warehouseSale, @Nullable Long warehouseProduction, @Nullable Long device, @Nullable Long company) {
		mProductionWorkplace = productionWorkplace;
		mProductionSite = productionSite;
		mWarehouseSale = warehouseSale;
		mWarehouseProduction = warehouseProduction;
		mDevice = device;
		mCompany = company;
	}
}
