package ru.gardetra.retail.cashboxescommon.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.gardetra.retail.cashboxescommon.model.nomenclature.NomenclatureNameAndUUID

/** Товары диалога со ссылками на номенклатуру. */
class LinkAlertDialogVM @Inject constructor() : ViewModel() {

    private var nomenclatureNameAndUUIDs: List<NomenclatureNameAndUUID> = emptyList()
    private val _items = MutableLiveData<List<NomenclatureNameAndUUID>>()
    val items: LiveData<List<NomenclatureNameAndUUID>> = _items

    fun setNomenclatureNameAndUUIDs(items: List<NomenclatureNameAndUUID>) {
        nomenclatureNameAndUUIDs = items
    }

    fun initItems() {
        _items.value = nomenclatureNameAndUUIDs
    }
}
