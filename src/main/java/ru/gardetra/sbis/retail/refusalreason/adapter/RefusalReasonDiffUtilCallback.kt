package ru.gardetra.sbis.retail.refusalreason.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.gardetra.sbis.crud.sale.model.RefusalReason

/**
 * Сравнение причин отказа в списке: одна и та же причина - один идентификатор.
 */
object RefusalReasonDiffUtilCallback : DiffUtil.ItemCallback<RefusalReason>() {

    override fun areItemsTheSame(oldItem: RefusalReason, newItem: RefusalReason): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: RefusalReason, newItem: RefusalReason): Boolean = oldItem == newItem
}
