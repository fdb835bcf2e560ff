/*
 * Routes requests from the sales list to their screens. A receipt opens in the side frame, while
 * the single-sale, filter and shift screens go through the host router. The toolbar popup menu is
 * shown by the injected list fragment.
 */
package ru.gardetra.retail.cashboxes.ui.sales_list.presentation

import android.view.View
import ru.gardetra.retail.cashboxes.ui.host.presentation.router.HostRouter
import ru.gardetra.retail.cashboxes.ui.host.presentation.router.util.SideFrameFragmentDisplayer
import ru.gardetra.retail.cashboxes.ui.refund.positions.ReceiptFragment
import ru.gardetra.retail.cashboxes.ui.sales_filter.data.SalesFilter
import ru.gardetra.retail.cashboxes.ui.sales_list.presentation.view.SalesListFragment
import ru.gardetra.retail.cashboxescommon.model.OperationKkmCard
import javax.inject.Inject

class SalesListRouter @Inject constructor(private val hostRouter: HostRouter,
                                          private val sideFrameFragmentDisplayer: SideFrameFragmentDisplayer,
                                          private val salesListFragment: SalesListFragment) {

    fun showReceiptInSideFrame(operationKkmCard: OperationKkmCard) {
        // The tag is the receipt fragment's canonical class name, so every receipt shares one tag.
        // The lambda builds the fragment from the card's uuid.
        sideFrameFragmentDisplayer.showFragmentInSideFrame(tag = ReceiptFragment::class.java.canonicalName!!) {
            ReceiptFragment.newInstance(operationKkmCard.uuid)
        }
    }

    fun showSale() = hostRouter.showSingleSaleScreen()

    fun showSalesFilter(salesFilter: SalesFilter) = hostRouter.showSalesFilter(salesFilter)

    fun showShifts() = hostRouter.showShifts()

    /**
     * The popup menu is not host navigation, so the anchor view goes straight to the injected
     * fragment.
     */
    fun showToolbarPopupMenu(view: View) = salesListFragment.showToolbarPopupMenu(view)
}
