package ru.gardetra.retail.presto_feature.utils

import androidx.lifecycle.LifecycleOwner
import ru.gardetra.retail.common.view.adapter.RetailPopupMenuAdapter
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem
import ru.gardetra.sbis.design_dialogs.DefaultPopupMenu

/**
 * Интерфейс, позволяющий использовать обработку жизненного цикла для отображения ПМО.
 */
interface PopupMenuProvider<ITEM : BaseRetailPopupMenuItem> : LifecycleOwner {

    /* Действие, по созданию меню */
    val createPopupMenuAction: () -> DefaultPopupMenu

    /* Действие, по созданию адаптера */
    val createPopupMenuAdapterAction: () -> RetailPopupMenuAdapter<ITEM>

    /* Действие, по нажатию на пункт меню */
    val onItemClick: ((ITEM) -> Unit)
}
