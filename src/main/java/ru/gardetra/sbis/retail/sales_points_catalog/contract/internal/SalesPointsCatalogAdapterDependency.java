package ru.gardetra.sbis.retail.sales_points_catalog.contract.internal;

import java.util.Map;
import java.util.Set;

import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint;

/**
 * Что адаптер каталога берёт у презентера: выбор, раскрытые папки и действия со строками.
 */
public interface SalesPointsCatalogAdapterDependency {

    /** Выбранные точки продаж. */
    Set<SalesPoint> getSelectedSalesPoint();

    /** Раскрытые папки: id папки и её уровень вложенности. */
    Map<String, Integer> getOpenedFolders();

    /** Папки, загруженные пустыми. */
    Set<String> getLoadDataItemSet();

    void onItemCheck(boolean isSelect, SalesPoint salesPoint);

    void onItemClick(SalesPoint salesPoint);

    void onOpenOrCloseFolderClick(SalesPoint salesPoint, int position);

    void onFolderItemClick(String id);
}
