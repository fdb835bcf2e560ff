/*
 * Sets up the filter panel's RecyclerView. applyParams builds a ViewModelAdapter with two cell
 * types, checkbox rows for MarkVm and text rows for MenuTextItemVm. It then attaches a vertical
 * LinearLayoutManager and a divider decoration built by getDecorationData. The class holds no
 * state, so one injected instance can set up any number of lists.
 */
package ru.gardetra.sbis.video_monitoring.view.danger_action_type_screen.base

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import ru.gardetra.sbis.base_components.ItemsDecorationData
import ru.gardetra.sbis.base_components.adapter.ItemTypeSpecificDecoration
import ru.gardetra.sbis.base_components.adapter.vmadapter.ViewModelAdapter
import ru.gardetra.sbis.video_monitoring.R
import ru.gardetra.sbis.video_monitoring.view.danger_action_type_screen.cells.MarkVm
import ru.gardetra.sbis.video_monitoring.view.danger_action_type_screen.cells.MenuTextItemVm

/** Параметры RecyclerView панели фильтров. */
class FilterPanelRecyclerviewParams @Inject constructor() {

    /**
     * Декоратор с разделителями для элементов [MarkVm] и [MenuTextItemVm].
     */
    private fun getDecorationData(context: Context): ItemTypeSpecificDecoration {

        // One drawable instance is shared by both decoration entries, so both item types get
        // identical dividers.
        val divider = ContextCompat.getDrawable(context, R.drawable.video_monitoring_simple_item_divider)
        return ItemTypeSpecificDecoration(
            listOf(
                ItemsDecorationData(listOf(MarkVm::class.java), divider),
                ItemsDecorationData(listOf(MenuTextItemVm::class.java), divider)
            ),
            drawAfterLastItem = false
        )
    }

    /**
     * Установка параметров для RecyclerView.
     */
    fun applyParams(recyclerView: RecyclerView, context: Context) {
        val rvAdapter = ViewModelAdapter().apply {
            cell<MarkVm>(
                R.layout.video_monitoring_item_panel_checkbox,
                areItemsTheSame = MarkVm.areItemsTheSame
            )
            // Two text rows count as the same item when their text.get() values are equal, so rows
            // with duplicate text are matched to each other when the list is diffed.
            cell<MenuTextItemVm>(
                R.layout.video_monitoring_item_menu_text,
                areItemsTheSame = { new, old -> new.text.get() == old.text.get() }
            )
        }

        // With only a context, LinearLayoutManager lays items out vertically.
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = rvAdapter
        // RecyclerView keeps every decoration that is added to it, so applyParams should run once
        // per RecyclerView.
        recyclerView.addItemDecoration(getDecorationData(context))
    }
}
