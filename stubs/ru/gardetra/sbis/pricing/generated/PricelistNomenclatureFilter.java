// Stand-in for the native core's pricing binding: the filter of a price list's nomenclature search.
package ru.gardetra.sbis.pricing.generated;

import java.util.ArrayList;
import java.util.UUID;

public final class PricelistNomenclatureFilter {
    private String searchQuery;
    private String barcode;
    private String conditionalMarkCode;
    private String searchId;
    private Long warehouseId;
    private Long pricelistId;
    private Boolean section;
    private Boolean searchBatchesByMarkedCode;
    private Boolean calcTotal;
    private Navigation nav;
    private ArrayList<UUID> excludedFoldersUuids;

    public String getSearchQuery() { return searchQuery; }
    public void setSearchQuery(String value) { searchQuery = value; }
    public String getBarcode() { return barcode; }
    public void setBarcode(String value) { barcode = value; }
    public String getConditionalMarkCode() { return conditionalMarkCode; }
    public void setConditionalMarkCode(String value) { conditionalMarkCode = value; }
    public String getSearchId() { return searchId; }
    public void setSearchId(String value) { searchId = value; }
    public Long getWarehouseId() { return warehouseId; }
    public void setWarehouseId(Long value) { warehouseId = value; }
    public Long getPricelistId() { return pricelistId; }
    public void setPricelistId(Long value) { pricelistId = value; }
    public Boolean getSection() { return section; }
    public void setSection(Boolean value) { section = value; }
    public Boolean getSearchBatchesByMarkedCode() { return searchBatchesByMarkedCode; }
    public void setSearchBatchesByMarkedCode(Boolean value) { searchBatchesByMarkedCode = value; }
    public Boolean getCalcTotal() { return calcTotal; }
    public void setCalcTotal(Boolean value) { calcTotal = value; }
    public Navigation getNav() { return nav; }
    public void setNav(Navigation value) { nav = value; }
    public ArrayList<UUID> getExcludedFoldersUuids() { return excludedFoldersUuids; }
    public void setExcludedFoldersUuids(ArrayList<UUID> value) { excludedFoldersUuids = value; }

    private Boolean byParentId;
    private Long parentSectionId;
    private UUID parentSectionUuid;
    private ru.gardetra.sbis.model.generated.SortMode sort;

    public Boolean getByParentId() { return byParentId; }
    public void setByParentId(Boolean value) { byParentId = value; }
    public Long getParentSectionId() { return parentSectionId; }
    public void setParentSectionId(Long value) { parentSectionId = value; }
    public UUID getParentSectionUuid() { return parentSectionUuid; }
    public void setParentSectionUuid(UUID value) { parentSectionUuid = value; }
    public ru.gardetra.sbis.model.generated.SortMode getSort() { return sort; }
    public void setSort(ru.gardetra.sbis.model.generated.SortMode value) { sort = value; }
}
