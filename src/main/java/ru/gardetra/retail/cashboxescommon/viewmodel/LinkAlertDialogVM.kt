package ru.gardetra.retail.cashboxescommon.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.gardetra.retail.cashboxescommon.model.nomenclature.NomenclatureNameAndUUID
import ru.gardetra.retail.cashboxescommon.ui.serial_number.router.LinkAlertDialogRouter

/** Товары диалога со ссылками на номенклатуру: нажатие открывает её карточку. */
class LinkAlertDialogVM @Inject constructor(private val router: LinkAlertDialogRouter) : ViewModel() {

    private var nomenclatureNameAndUUIDs: List<NomenclatureNameAndUUID> = emptyList()
    private val _items = MutableLiveData<List<LinkAlertDialogItem>>()
    val items: LiveData<List<LinkAlertDialogItem>> = _items

    fun setNomenclatureNameAndUUIDs(items: List<NomenclatureNameAndUUID>) {
        nomenclatureNameAndUUIDs = items
    }

    fun initItems() {
        _items.value = nomenclatureNameAndUUIDs.map { LinkAlertDialogItem(it.name) { router.showNomenclature(it.uuid) } }
    }
}

/** Строка диалога: наименование номенклатуры и переход к её карточке. */
class LinkAlertDialogItem(val name: String, val onClick: () -> Unit)
