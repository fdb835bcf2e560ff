package ru.gardetra.sbis.retail.sales_point_list.presentation.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.gardetra.sbis.design.breadcrumbs.breadcrumbs.model.BreadCrumb

/**
 * ViewModel списка точек продаж.
 */
internal class SalesPointListViewModel : ViewModel() {

    /**
     * Хлебные крошки
     */
    val breadcrumb = MutableLiveData<List<BreadCrumb>>()

    /**
     * Признак видимости поиска.
     */
    val searchField = ObservableBoolean()

    /**
     * Признак видимости заглушки, отображающей отсутствие сети.
     */
    val isNoNetworkStubShown = MutableLiveData<Boolean>()
}
