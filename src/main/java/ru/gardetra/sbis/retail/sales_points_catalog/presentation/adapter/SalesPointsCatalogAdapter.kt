/*
 * Shows catalog rows built in code as a horizontal LinearLayout of check box, folder arrow and
 * name, indented by the nesting level of the parent folder. The selection, opened folders, loaded
 * folders and all click handling live in the dependency, which must be set before rows can bind;
 * the adapter only reads that state and calls back into it. Single mode and search mode change
 * which controls each row shows.
 */
package ru.gardetra.sbis.retail.sales_points_catalog.presentation.adapter

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.crud.devices.settings.model.SalesItem
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint
import ru.gardetra.sbis.mvp.adapter.BaseTwoWayPaginationAdapter
import ru.gardetra.sbis.retail.sales_points_catalog.contract.internal.SalesPointsCatalogAdapterDependency

/**
 * Адаптер каталога точек продаж. В множественном режиме у строки есть отметка выбора, папка
 * раскрывается стрелкой на месте; в одиночном режиме нажатие выбирает точку.
 */
class SalesPointsCatalogAdapter : BaseTwoWayPaginationAdapter<BaseItem<SalesItem>>() {

    private var dependency: SalesPointsCatalogAdapterDependency? = null
    private var singleMode = false

    /** Идёт поиск: папки не раскрываются. */
    var isFindMode = false
        set(value) {
            if (field != value) {
                field = value
                // Rebinds every row so each arrow reflects the new search state.
                notifyDataSetChanged()
            }
        }

    fun setSalesPointsCatalogAdapterDependency(dependency: SalesPointsCatalogAdapterDependency) {
        this.dependency = dependency
    }

    /**
     * Does not rebind anything; rows pick up the new mode when they are next bound.
     */
    fun setSingleMode(singleMode: Boolean) {
        this.singleMode = singleMode
    }

    override fun getItemViewType(position: Int) = getItem(position).type

    /**
     * Every view type gets the same holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SalesPointViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (getItem(position).data as? SalesPoint)?.let { (holder as SalesPointViewHolder).bind(it) }
    }

    private inner class SalesPointViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LinearLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    ) {
        private val paddingStep = parent.resources.displayMetrics.density.times(INDENT_DP).toInt()
        private val checkBox = CheckBox(parent.context)
        private val arrow = TextView(parent.context)
        private val name = TextView(parent.context)

        init {
            (itemView as LinearLayout).apply {
                addView(checkBox)
                addView(arrow)
                addView(name)
            }
        }

        fun bind(salesPoint: SalesPoint) {
            // Without a dependency, the row is left as it was.
            val dependency = dependency ?: return
            // Example: a point whose parent folder is open at level 1 gets level 2. A point with
            // no parent, or whose parent is not in openedFolders, gets level 0.
            val level = salesPoint.parentFolderId?.let { dependency.openedFolders[it]?.plus(1) } ?: 0
            // At density 2.0 the step is 48 px, so level 2 is indented by 96 px.
            itemView.setPaddingRelative(paddingStep * level, 0, 0, 0)
            name.text = salesPoint.name

            // The listener is cleared first so that setting isChecked below cannot report the
            // previous point of a recycled row through the old listener.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isVisible = !singleMode
            checkBox.isChecked = dependency.selectedSalesPoint.contains(salesPoint)
            checkBox.setOnCheckedChangeListener { _, isChecked -> dependency.onItemCheck(isChecked, salesPoint) }

            // Стрелка есть у папки, пока она не загружена пустой.
            val canOpen = salesPoint.isFolder && !singleMode && !isFindMode &&
                !dependency.loadDataItemSet.contains(salesPoint.id)
            arrow.isVisible = canOpen
            arrow.text = if (dependency.openedFolders.containsKey(salesPoint.id)) ARROW_OPENED else ARROW_CLOSED
            // The position is read at click time, so it reflects any moves made since binding.
            arrow.setOnClickListener { dependency.onOpenOrCloseFolderClick(salesPoint, bindingAdapterPosition) }

            // In multiple mode, a click on a non-folder toggles the check box, which reaches
            // onItemCheck through the check listener set above.
            name.setOnClickListener {
                when {
                    salesPoint.isFolder -> dependency.onFolderItemClick(salesPoint.id)
                    singleMode -> dependency.onItemClick(salesPoint)
                    else -> checkBox.toggle()
                }
            }
        }
    }

    private companion object {
        const val INDENT_DP = 24f
        const val ARROW_OPENED = "▾ "
        const val ARROW_CLOSED = "▸ "
    }
}
