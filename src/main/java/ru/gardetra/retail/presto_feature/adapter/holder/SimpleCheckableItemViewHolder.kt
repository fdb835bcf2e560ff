/*
 * Binds a SimpleCheckableItem to a checkbox row and reports taps on it. The constructor inflates
 * the row layout, and the adapter calls bind for each item shown. Each tap sends an
 * OnCheckboxClicked event, carrying the item id, to the shared listener.
 */
package ru.gardetra.retail.presto_feature.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.retail.presto_feature.adapter.ObservableCollectionItemClickEvent.OnCheckboxClicked
import ru.gardetra.retail.presto_feature.adapter.OnObservableCollectionItemClickEventListener
import ru.gardetra.retail.presto_feature.databinding.PrestoFeatureSimpleCheckableItemBinding
import ru.gardetra.retail.presto_feature.model.list_items.SimpleCheckableItem
import ru.gardetra.sbis.design.checkbox.SbisCheckboxView
import ru.gardetra.sbis.design.checkbox.models.SbisCheckboxContent
import ru.gardetra.sbis.design.checkbox.models.SbisCheckboxValue

/**
 * Холдер для [SimpleCheckableItem].
 */
class SimpleCheckableItemViewHolder(
    private val itemBinding: PrestoFeatureSimpleCheckableItemBinding,
    private val clickEventListener: OnObservableCollectionItemClickEventListener
) : RecyclerView.ViewHolder(itemBinding.root) {

    /** Конструктор для создания ViewHolderа по родительской [ViewGroup]. */
    constructor(
        parent: ViewGroup,
        clickEventListener: OnObservableCollectionItemClickEventListener
    ) : this(
        PrestoFeatureSimpleCheckableItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        clickEventListener
    )

    /** Чекбокс. */
    private val checkBox: SbisCheckboxView by lazy { itemBinding.simpleCheckableItemCheckbox }

    /**
     * Привязка данных.
     *
     * @param item элемент списка
     */
    fun bind(item: SimpleCheckableItem) {
        with(checkBox) {
            setContent(SbisCheckboxContent.TextContent(item.name))
            // The checked state is set on every bind, so a recycled holder never keeps the
            // previous item's state.
            isChecked = item.checked
            // The listener is replaced on every bind, so a recycled holder reports the id of the
            // item it now shows.
            setOnClickListener {
                clickEventListener.onItemEvent(createOnCheckboxClickedEvent(item))
            }
        }
    }

    private fun createOnCheckboxClickedEvent(item: SimpleCheckableItem): OnCheckboxClicked {
        // The state is read from the view at click time, not from item.checked. Only CHECKED gives
        // true, and any other value gives false.
        return OnCheckboxClicked(checkBox.value == SbisCheckboxValue.CHECKED, item.id)
    }
}
