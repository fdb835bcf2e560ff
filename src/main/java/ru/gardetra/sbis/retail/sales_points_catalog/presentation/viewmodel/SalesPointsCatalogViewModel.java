package ru.gardetra.sbis.retail.sales_points_catalog.presentation.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Pair;

/**
 * ViewModel каталога точек продаж.
 */
public class SalesPointsCatalogViewModel extends ViewModel {

    /** Событие изменения выбранных точек продаж. */
    private final MutableLiveData<Object> onSelectedSalesPointsChange = new MutableLiveData<>();

    /** Открытая папка: id её родителя и её название; null в корне. */
    private final MutableLiveData<Pair<String, String>> parentFolder = new MutableLiveData<>();

    public MutableLiveData<Object> getOnSelectedSalesPointsChange() {
        return onSelectedSalesPointsChange;
    }

    public MutableLiveData<Pair<String, String>> getParentFolder() {
        return parentFolder;
    }
}
