/*
 * Shows the operations of one shift, or of all shifts when no shift key is given, grouped by day
 * in a RecyclerView. A live data object made in onCreate loads the cards for the shift key and
 * four operation types. Each result replaces the cards and rebuilds the rows. Search text and the
 * sales filter both reach the live data through updateDataIfNeeded, together with a shift filter
 * built from the dates. showItems regroups the cards by day and uses shownDay, which day headers
 * set and breadcrumbs clear.
 */
package ru.gardetra.retail.cashboxes.ui.sales_list.presentation.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.ui.sales_filter.data.SalesFilter
import ru.gardetra.retail.cashboxes.ui.sales_list.presentation.SalesListRouter
import ru.gardetra.retail.cashboxes.ui.sales_list.presentation.view.adapter.Breadcrumbs
import ru.gardetra.retail.cashboxes.ui.sales_list.presentation.view.adapter.DayHeader
import ru.gardetra.retail.cashboxes.ui.sales_list.presentation.view.adapter.Operation
import ru.gardetra.retail.cashboxes.ui.sales_list.presentation.view.adapter.SalesListAdapter
import ru.gardetra.retail.cashboxescommon.livedata.shiftkkm.OperationKkmCardLiveData
import ru.gardetra.retail.cashboxescommon.model.FilterPeriod
import ru.gardetra.retail.cashboxescommon.model.OperationKkmCard
import ru.gardetra.retail.cashboxescommon.model.OperationKkmOperationType
import ru.gardetra.retail.cashboxescommon.model.shift_filter.FilterShift
import ru.gardetra.retail.cashboxescommon.model.shift_filter.ShiftFilter
import ru.gardetra.retail.common.BaseFragment
import ru.gardetra.retail.common.asDayMonthYear
import ru.gardetra.retail.common.asTime
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.retail_presto.g.CommonShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade

/**
 * Список продаж по дням: чеки, внесения и изъятия смены (или всех смен), поиск и фильтр продаж.
 * Нажатие на день оставляет в списке только его, крошки возвращают все дни; нажатие на операцию
 * открывает её чек в боковой панели.
 */
class SalesListFragment : BaseFragment() {

    @Inject
    lateinit var router: SalesListRouter

    @Inject
    lateinit var shiftKkmFacade: DependencyProvider<ShiftKkmFacade>

    @Inject
    lateinit var commonShiftKkmFacade: DependencyProvider<CommonShiftKkmFacade>

    private lateinit var operations: OperationKkmCardLiveData

    private val adapter = SalesListAdapter()
    private var searchQuery: String? = null
    private var salesFilter = SalesFilter()
    private var cards: List<OperationKkmCard> = emptyList()

    /** День (дата без времени), операции которого показаны; null - все дни. */
    private var shownDay: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance, so it outlives view recreation; the views re-observe
        // it in onViewCreated.
        operations = OperationKkmCardLiveData(commonShiftKkmFacade, shiftKkmFacade, DEFAULT_OPERATION_TYPES, shiftKey())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cashboxes_sales_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val subtitle = view.requireViewById<TextView>(R.id.cashboxes_sales_list_subtitle)
        val shift = view.requireViewById<TextView>(R.id.cashboxes_sales_list_shift)
        val search = view.requireViewById<EditText>(R.id.cashboxes_sales_list_search)
        val filter = view.requireViewById<Button>(R.id.cashboxes_sales_list_filter)
        val empty = view.requireViewById<TextView>(R.id.cashboxes_sales_list_empty)
        val list = view.requireViewById<RecyclerView>(R.id.cashboxes_sales_list_list)

        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // The subtitle click goes through the router, which receives the anchor view.
        subtitle.setOnClickListener { router.showToolbarPopupMenu(it) }
        // The router opens the filter screen with the current filter; setSalesFilter receives the
        // chosen one.
        filter.setOnClickListener { router.showSalesFilter(salesFilter) }

        // Observing with viewLifecycleOwner ties the subscription to the view. Null data becomes
        // an empty list.
        operations.observe(viewLifecycleOwner) { result ->
            cards = result.data.orEmpty()
            // With a shift key set, the shift text is not changed here.
            if (shiftKey() == null) {
                shift.setText(R.string.cashboxes_saleslist_all_shifts)
            }
            showItems()
            // The empty text depends on all loaded cards, not on the rows of the selected day.
            empty.visibility = if (cards.isEmpty()) View.VISIBLE else View.GONE
        }
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // An empty field gives a null query, so clearing the search drops it.
                searchQuery = s?.toString()?.takeIf { it.isNotEmpty() }
                // This runs on every edit and passes the current sales filter along with the text.
                operations.updateDataIfNeeded(searchQuery, shiftFilter())
            }
        })
    }

    /** Применить фильтр продаж, выбранный на экране фильтра. */
    fun setSalesFilter(salesFilter: SalesFilter) {
        // The filter is stored so later searches send it too.
        this.salesFilter = salesFilter
        operations.updateDataIfNeeded(searchQuery, shiftFilter())
    }

    /** Меню подзаголовка: переход к сменам или к продаже. */
    fun showToolbarPopupMenu(view: View) {
        PopupMenu(requireContext(), view).apply {
            // Returning true marks the click as handled.
            menu.add(R.string.cashboxes_saleslist_shifts).setOnMenuItemClickListener {
                router.showShifts()
                true
            }
            menu.add(R.string.cashboxes_saleslist_sale).setOnMenuItemClickListener {
                router.showSale()
                true
            }
        }.show()
    }

    /** Без даты начала фильтр продаж не сужает операции. */
    private fun shiftFilter(): ShiftFilter? =
        salesFilter.fromDate?.let {
            // With fromDate set and toDate null, the period is open-ended; a toDate without a
            // fromDate gives no filter at all.
            ShiftFilter(period = FilterPeriod.CustomPeriod(it, salesFilter.toDate), filterShift = FilterShift.All)
        }

    /**
     * A missing or null argument gives null, which means all shifts.
     */
    private fun shiftKey(): UUID? = arguments?.getString(ARG_SHIFT_KEY)?.let(UUID::fromString)

    /** Заголовок каждого дня и его операции; у выбранного дня - крошки и только его операции. */
    private fun showItems() {
        // Cards are grouped by their day string in the order the days first appear. If the
        // selected day is no longer among the groups, for example after a search, shownDay resets
        // and all days show. On 01.03 and 02.03, tapping 02.03 leaves [Breadcrumbs(02.03), its
        // operations]; tapping the breadcrumbs brings back both days.
        val items = mutableListOf<Any>()
        cards.groupBy { it.dateTime.asDayMonthYear() }
            .also { days -> if (days.keys.none { it == shownDay }) shownDay = null }
            .filterKeys { shownDay == null || it == shownDay }
            .forEach { (day, dayCards) ->
                items.add(
                    if (shownDay == null) DayHeader(dayCards.first().dateTime) { shownDay = day; showItems() }
                    else Breadcrumbs(dayCards.first().dateTime) { shownDay = null; showItems() }
                )
                items.addAll(dayCards.map { it.toOperation() })
            }
        // The adapter gets the whole list each time and redraws everything.
        adapter.setItems(items)
    }

    /** Внесения и изъятия без товаров подписаны видом операции. */
    private fun OperationKkmCard.toOperation(): Operation =
        Operation(
            time = dateTime.asTime(),
            paymentType = paymentType,
            amount = sum,
            errorString = null,
            goods = goods.ifEmpty { listOf(getString(operationType.titleRes())) },
            searchString = searchQuery,
            isRefund = operationType == OperationKkmOperationType.SALE_RETURN
        ).also { operation ->
            operation.clickAction = { router.showReceiptInSideFrame(this) }
        }

    companion object {
        private const val ARG_SHIFT_KEY = "shiftKey"

        /** Чеки, возвраты, внесения и изъятия. */
        private val DEFAULT_OPERATION_TYPES = listOf(
            OperationKkmOperationType.SALE,
            OperationKkmOperationType.SALE_RETURN,
            OperationKkmOperationType.DEPOSIT,
            OperationKkmOperationType.WITHDRAW
        )

        /** Продажи смены [shiftKey]; null - продажи всех смен. */
        @JvmStatic
        fun newInstance(shiftKey: UUID?): SalesListFragment = SalesListFragment().apply {
            // A null shift key is stored as a null string, which shiftKey() reads back as null.
            arguments = Bundle().apply { putString(ARG_SHIFT_KEY, shiftKey?.toString()) }
        }

        /** Название операции. */
        internal fun OperationKkmOperationType.titleRes(): Int = when (this) {
            // This is internal so ReceiptFragment can title receipts with it; each of the six
            // types has its own string.
            OperationKkmOperationType.SALE -> R.string.cashboxes_saleslist_operation_sale
            OperationKkmOperationType.SALE_RETURN -> R.string.cashboxes_saleslist_operation_sale_return
            OperationKkmOperationType.PURCHASE -> R.string.cashboxes_saleslist_operation_purchase
            OperationKkmOperationType.DEPOSIT -> R.string.cashboxes_saleslist_operation_deposit
            OperationKkmOperationType.WITHDRAW -> R.string.cashboxes_saleslist_operation_withdraw
            OperationKkmOperationType.X_REPORT -> R.string.cashboxes_saleslist_operation_x_report
        }
    }
}
