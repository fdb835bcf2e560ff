@file:JvmName("ListSectionExtKt")

package ru.gardetra.sbis.base_components.adapter.sectioned.content

import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.common.R

/**
 * Возвращает позицию текущего ViewHolder в текущей секции или item в общем списке,
 * когда адаптер основан на [AbstractMultiSectionAdapter].
 */
fun RecyclerView.ViewHolder.getAdapterPositionInSection(): Int =
    adapterPosition - (itemView.getTag(R.id.multi_section_adapter_section_offset) as Int? ?: 0)
