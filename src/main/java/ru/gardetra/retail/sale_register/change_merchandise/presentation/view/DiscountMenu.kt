/*
 * Builds a popup menu for picking a discount percentage: a header, four preset percentages and a
 * footer with a custom-value field. createMenu fills a RecyclerView-based popup from
 * createViewModels, and each item's click lambda forwards a BigDecimal to the listener. The open
 * menu is held in a RestoreMenuDelegate so restorePopupMenu can reattach it to the anchor view,
 * and dismissal clears that reference.
 */
package ru.gardetra.retail.sale_register.change_merchandise.presentation.view

import android.content.Context
import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.math.BigDecimal

import ru.gardetra.retail.cashboxescommon.utils.extensions.roundHalfUp
import ru.gardetra.retail.cashboxescommon.utils.extensions.toPriceBigDecimal
import ru.gardetra.retail.common.popup.BaseDefaultPopupMenu
import ru.gardetra.retail.common.popup.RestoreMenuDelegate
import ru.gardetra.retail.sale_register.BR
import ru.gardetra.retail.sale_register.R
import ru.gardetra.sbis.base_components.adapter.vmadapter.ViewModelAdapter
import ru.gardetra.sbis.design_dialogs.DefaultPopupMenu

class DiscountMenu(val fragment: Fragment) : BaseDefaultPopupMenu<DiscountMenu.OnDiscountSelectedListener>() {

    private val restoreMenuDelegate: RestoreMenuDelegate = object : RestoreMenuDelegate(fragment) {
        override fun restorePopupMenu() {
            // Looks the anchor up again by its id; if the view is gone, nothing is shown.
            val anchorView = fragment.requireView().findViewById<View>(anchorViewId)
            anchorView?.let(::show)
        }
    }

    /**
     * Each preset lambda sends the same value as its percent. A null listener makes every click do
     * nothing.
     */
    private fun createViewModels(): List<Any> = listOf(
        DiscountHeaderMenuItemVm(),
        DiscountRegularMenuItemVm(
            percent = 2,
            actionOnClick = { listener?.onDiscountSelected(BigDecimal(2)) }
        ),
        DiscountRegularMenuItemVm(
            percent = 5,
            actionOnClick = { listener?.onDiscountSelected(BigDecimal(5)) }
        ),
        DiscountRegularMenuItemVm(
            percent = 10,
            actionOnClick = { listener?.onDiscountSelected(BigDecimal(10)) }
        ),
        DiscountRegularMenuItemVm(
            percent = 15,
            actionOnClick = { listener?.onDiscountSelected(BigDecimal(15)) }
        ),
        DiscountFooterMenuItemVm(
            actionOnClick = { customPercent ->
                val discount = if (customPercent <= BigDecimal(100)) customPercent.roundHalfUp(1)
                else BigDecimal(100)
                listener?.onDiscountSelected(discount)
            }
        )
    )


    /**
     * The menu is kept in the delegate rather than a local field, so the restore path sees the
     * same instance.
     */
    override var popupMenu: DefaultPopupMenu?
        get() = restoreMenuDelegate.popupMenu
        set(value) {
            restoreMenuDelegate.popupMenu = value
        }

    override fun createMenu(): DefaultPopupMenu = DiscountsPopupMenu(fragment.requireActivity()).apply {
        val adapter = DiscountsPopupAdapter()
        setAdapter(adapter)
        adapter.reload(createViewModels())
        // Clearing on dismiss keeps the delegate from restoring a menu the user already closed.
        setOnDismissListener { this@DiscountMenu.popupMenu = null }
    }

    override fun showPopupMenu(anchorView: View) {
        // Showing is deferred to the anchor's message queue instead of running inside the current
        // call.
        anchorView.post { popupMenu?.showMenu(anchorView, true) }
    }

    class DiscountHeaderMenuItemVm

    data class DiscountRegularMenuItemVm(val percent: Int, val actionOnClick: () -> Unit)

    data class DiscountFooterMenuItemVm(val actionOnClick: (BigDecimal) -> Unit) : BaseObservable() {

        @get:Bindable
        var customPercent: String = ""
            set(value) {
                // The equality check skips redundant notifications when the same text is set
                // again.
                if (field != value) {
                    field = value
                    notifyPropertyChanged(BR.customPercent)
                    // Visibility is derived from the text, so it must be re-notified whenever the
                    // text changes.
                    notifyPropertyChanged(BR.applyButtonVisible)
                }
            }

        /**
         * Reads customPercent at click time, so the latest typed value is used.
         */
        val actionOnApplyButtonClick: () -> Unit = { actionOnClick.invoke(customPercent.toPriceBigDecimal()) }

        @get:Bindable
        val isApplyButtonVisible: Boolean
            get() = !customPercent.isBlank() && (customPercent.toDoubleOrNull() ?: 0.0) > 0.0
    }

    /**
     * Кастомное поповер меню списка доступных скидок.
     */
    inner class DiscountsPopupMenu(context: Context) : DefaultPopupMenu(context, true) {

        override fun createView(): View {
            // Assigns the inherited mRecyclerView so the base popup's setAdapter can use it.
            mRecyclerView = View.inflate(context, ru.gardetra.retail.common.R.layout.retail_list_popup_menu, null) as RecyclerView
            mRecyclerView.layoutManager = LinearLayoutManager(context)
            return mRecyclerView
        }
    }

    class DiscountsPopupAdapter : ViewModelAdapter() {

        init {
            // Each type produced by createViewModels gets its own layout here.
            cell<DiscountHeaderMenuItemVm>(R.layout.sale_register_item_header_discounts_popup_menu)
            cell<DiscountRegularMenuItemVm>(R.layout.sale_register_item_regular_discounts_popup_menu)
            cell<DiscountFooterMenuItemVm>(R.layout.sale_register_item_footer_discounts_popup_menu)
        }
    }

    interface OnDiscountSelectedListener {
        fun onDiscountSelected(discount: BigDecimal)
    }
}
