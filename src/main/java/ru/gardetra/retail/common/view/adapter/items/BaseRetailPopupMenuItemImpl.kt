package ru.gardetra.retail.common.view.adapter.items

import ru.gardetra.retail.common.R

/** Базовая реализация модели для элементов всплывающего меню. */
class BaseRetailPopupMenuItemImpl(
    override val stringName: String = "",
    override val isTitle: Boolean = false,
    override val stringResId: Int = 0,
    override val typeId: Int = R.id.retail_popup_menu_selection_type_id
) : BaseRetailPopupMenuItem
