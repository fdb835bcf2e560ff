/*
 * Adapter that renders popup menu items in RecyclerView rows. The items' typeId values serve
 * directly as view types and pick one of four holder classes. Click listeners are stored as fields
 * and may be set at any time. Holders call them through lambdas that read the fields on each
 * click, so a listener set after the holders were created still applies. The selected item and the
 * item list change only through methods that redraw the whole list.
 */
package ru.gardetra.retail.common.view.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.retail.common.R
import ru.gardetra.retail.common.view.adapter.holders.RetailPopupMenuAbstractViewHolder
import ru.gardetra.retail.common.view.adapter.holders.RetailPopupMenuSelectableItemWithAdditionalPanelViewHolder
import ru.gardetra.retail.common.view.adapter.holders.RetailPopupMenuSelectionIndicatorViewHolder
import ru.gardetra.retail.common.view.adapter.holders.RetailPopupMenuSelectionViewHolder
import ru.gardetra.retail.common.view.adapter.holders.RetailPopupMenuSimpleViewHolder
import ru.gardetra.retail.common.view.adapter.items.BaseRetailPopupMenuItem

/**
 * Адаптер всплывающего меню ритейла. Вид строки выбирается по [BaseRetailPopupMenuItem.typeId].
 *
 * @param items пункты меню.
 */
open class RetailPopupMenuAdapter<T : BaseRetailPopupMenuItem>(
    var items: List<T> = emptyList()
) : RecyclerView.Adapter<RetailPopupMenuAbstractViewHolder<T>>() {

    /**
     * Read by selection rows to mark which item is chosen; null marks none.
     */
    private var selectedItem: T? = null

    /**
     * Defaults to a no-op, so clicks before a listener is set are ignored.
     */
    private var onItemClick: (item: T) -> Unit = {}

    /**
     * Nullable, unlike the others; a close click with no listener does nothing.
     */
    private var onCloseButtonClick: (() -> Unit)? = null

    private var onSelectableItemWithPanelClick: (T, Boolean) -> Unit = { _, _ -> }

    private var onSelectableItemWithPanelApplyClick: () -> Unit = {}

    private var onSelectableItemWithPanelCloseClick: () -> Unit = {}

    /** Слушатель отметки пункта с панелью кнопок: пункт и его новое состояние. */
    fun setOnSelectableItemWithPanelClick(listener: (T, Boolean) -> Unit) {
        onSelectableItemWithPanelClick = listener
    }

    /** Слушатель кнопки «Применить» панели. */
    fun setOnSelectableItemWithPanelApplyClick(listener: () -> Unit) {
        onSelectableItemWithPanelApplyClick = listener
    }

    /** Слушатель кнопки «Закрыть» панели. */
    fun setOnSelectableItemWithPanelCloseClick(listener: () -> Unit) {
        onSelectableItemWithPanelCloseClick = listener
    }

    /** Слушатель кнопки закрытия в пунктах с [BaseRetailPopupMenuItem.showCloseButton]. */
    fun setOnCloseButtonClick(onCloseButtonClick: () -> Unit) {
        this.onCloseButtonClick = onCloseButtonClick
    }

    /** Слушатель нажатия на пункт меню. */
    fun setOnItemClick(onItemClick: (item: T) -> Unit) {
        this.onItemClick = onItemClick
    }

    /** Отмечает выбранный пункт меню. */
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedItem(item: T?) {
        selectedItem = item
        // Rebinds every row, because both the previous and the new selection rows must change.
        notifyDataSetChanged()
    }

    /**
     * The item's typeId is returned as is, so it must be one of the ids handled in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = items[position].typeId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RetailPopupMenuAbstractViewHolder<T> =
        when (viewType) {
            // Each lambda reads the current field instead of capturing its value, so later setters
            // still reach holders already created.
            R.id.retail_popup_menu_selection_type_id -> RetailPopupMenuSelectionViewHolder<T>(parent) { onItemClick(it) }
            R.id.retail_popup_menu_simple_type_id -> RetailPopupMenuSimpleViewHolder<T>(parent, { onItemClick(it) }, { onCloseButtonClick?.invoke() })
            R.id.retail_popup_menu_selection_indicator -> RetailPopupMenuSelectionIndicatorViewHolder<T>(parent) { onItemClick(it) }
            R.id.retail_popup_menu_selectable_item_with_additional_panel -> RetailPopupMenuSelectableItemWithAdditionalPanelViewHolder<T>(
                parent, { item, isChecked -> onSelectableItemWithPanelClick(item, isChecked) },
                { onSelectableItemWithPanelApplyClick() }, { onSelectableItemWithPanelCloseClick() }
            )
            else -> throw IllegalArgumentException("Неизвестный тип пункта меню: $viewType")
        }

    override fun onBindViewHolder(holder: RetailPopupMenuAbstractViewHolder<T>, position: Int) {
        when (holder) {
            is RetailPopupMenuSelectionViewHolder -> holder.bind(items[position], selectedItem, ::setSelectedItem)
            is RetailPopupMenuSimpleViewHolder -> holder.bind(items[position], showBottomDivider = position < items.size - 1)
            is RetailPopupMenuSelectionIndicatorViewHolder -> holder.bind(items[position])
            is RetailPopupMenuSelectableItemWithAdditionalPanelViewHolder -> holder.bind(items[position])
        }
    }

    override fun getItemCount(): Int = items.size

    /** Заменяет пункты меню. */
    @SuppressLint("NotifyDataSetChanged")
    fun reload(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }
}
