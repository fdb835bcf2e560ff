package ru.gardetra.retail.sale_register.mp_group_list

import androidx.databinding.ObservableBoolean

/**
 * Вью модель элемента списка выбора маркируемой продукции [mpGroup].
 */
internal class MpGroupsListItemVm(val mpGroup: MpGroup) {

    /** Элемент выбран. */
    val isSelected = ObservableBoolean()
}
