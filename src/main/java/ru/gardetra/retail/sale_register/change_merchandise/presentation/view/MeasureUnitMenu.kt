/*
 * Shows a popup list of measure units anchored to a view, marks the current one as selected and
 * passes a tapped unit to the listener. setMenuItems stores the items and the selection, and
 * showPopupMenu turns them into MeasureUnitMenuItem rows only when it shows the menu. createMenu
 * builds the RecyclerView and its adapter, and dismissing the menu clears popupMenu.
 */
package ru.gardetra.retail.sale_register.change_merchandise.presentation.view

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.retail.cashboxescommon.model.getFraction
import ru.gardetra.retail.cashboxescommon.model.getTitle
import ru.gardetra.retail.common.popup.BaseDefaultPopupMenu
import ru.gardetra.retail.sale_register.R
import ru.gardetra.sbis.base_components.adapter.vmadapter.ViewModelAdapter
import ru.gardetra.sbis.design.utils.extentions.getActivity
import ru.gardetra.sbis.design_dialogs.DefaultPopupMenu
import ru.gardetra.sbis.retail_decl.cashboxes.PacksWithPrice

/**
 * Меню выбора единицы измерения
 */
internal class MeasureUnitMenu(
    private val fragment: Fragment,
    private val alignLeftWithAnchor: Boolean = false
) : BaseDefaultPopupMenu<OnMeasureUnitSelectedListener>() {
    /**
     * Доп. вертикальный отступ для видимой части списка
     */
    var extraTopOffset: Int = 0

    /**
     * Дополнительный горизонтальный отступ для списка
     */
    var horizontalOffset: Int = 0

    /**
     * Stays null until createView runs; until then the reload in showPopupMenu is skipped.
     */
    private var popupAdapter: ViewModelAdapter? = null
    private var menuItems: List<PacksWithPrice> = emptyList()
    private var selectedMenuItem: PacksWithPrice? = null

    /**
     * The dismiss listener sets popupMenu to null, so after a dismiss the showMenu call in
     * showPopupMenu does nothing until a new menu is set.
     */
    override fun createMenu(): DefaultPopupMenu =
        object : DefaultPopupMenu(fragment.requireActivity(), true) {
            override fun createView() = inflateRecyclerView(context).also { rv ->
                popupAdapter = createPopupMenuAdapter()

                with (rv) {
                    layoutManager = LinearLayoutManager(rv.context)
                    adapter = popupAdapter
                }
            }
        }.also { menu ->
            menu.setOnDismissListener { popupMenu = null }
        }

    /**
     * Only stores the values; the list on screen changes on the next showPopupMenu.
     */
    fun setMenuItems(menuItems: List<PacksWithPrice>, selectedMenuItem: PacksWithPrice?) {
        this.menuItems = menuItems
        this.selectedMenuItem = selectedMenuItem
    }

    override fun showPopupMenu(anchorView: View) {
        if (isActivityAlive(anchorView)) {
            // Reload and show run later on the view's queue, so items set between this call and
            // that run are still shown.
            anchorView.post {
                popupAdapter?.reload(map(menuItems))
                popupMenu?.showMenu(anchorView, alignLeftWithAnchor, horizontalOffset, extraTopOffset)
            }
        }
    }

    private fun createPopupMenuAdapter() = object : ViewModelAdapter() {
        init {
            cell<MeasureUnitMenuItem>(R.layout.sale_register_measure_unit_menu_item)
        }
    }

    private fun inflateRecyclerView(context: Context): RecyclerView {
        return View.inflate(context, ru.gardetra.retail.common.R.layout.retail_list_popup_menu, null) as RecyclerView
    }

    /**
     * Skips showing the menu when the anchor's activity is finishing.
     */
    private fun isActivityAlive(view: View) = !view.getActivity().isFinishing

    private fun map(list: List<PacksWithPrice>): List<MeasureUnitMenuItem> {
        // Both sides are copied with selected = true, so the flag does not affect equality. If
        // selectedMenuItem is null, no row is marked.
        return list.map { measureUnit ->
            MeasureUnitMenuItem(
                title = measureUnit.getTitle(),
                fraction = measureUnit.getFraction(),
                selected = measureUnit.copy(selected = true) == selectedMenuItem?.copy(selected = true)
            ) { listener?.onMeasureUnitSelected(measureUnit) }
        }
    }

}
