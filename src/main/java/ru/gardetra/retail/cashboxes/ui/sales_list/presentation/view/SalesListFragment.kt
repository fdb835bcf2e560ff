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
import ru.gardetra.retail.cashboxes.ui.host.presentation.router.HostRouter
import ru.gardetra.retail.cashboxes.ui.refund.positions.ReceiptFragment
import ru.gardetra.retail.cashboxes.ui.sales_filter.data.SalesFilter
import ru.gardetra.retail.cashboxes.ui.sales_list.presentation.view.adapter.Operation
import ru.gardetra.retail.cashboxes.ui.sales_list.presentation.view.adapter.SalesListAdapter
import ru.gardetra.retail.cashboxescommon.livedata.shiftkkm.OperationKkmCardLiveData
import ru.gardetra.retail.cashboxescommon.model.FilterPeriod
import ru.gardetra.retail.cashboxescommon.model.OperationKkmCard
import ru.gardetra.retail.cashboxescommon.model.OperationKkmOperationType
import ru.gardetra.retail.cashboxescommon.model.shift_filter.FilterShift
import ru.gardetra.retail.cashboxescommon.model.shift_filter.ShiftFilter
import ru.gardetra.retail.common.BaseFragment
import ru.gardetra.retail.common.asTime
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.crud.sale.model.PaymentType
import ru.gardetra.sbis.retail_presto.g.CommonShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade

/**
 * Список продаж: чеки, внесения и изъятия смены (или всех смен), поиск и фильтр продаж.
 * Нажатие на операцию открывает её чек.
 */
class SalesListFragment : BaseFragment() {

    @Inject
    lateinit var hostRouter: HostRouter

    @Inject
    lateinit var shiftKkmFacade: DependencyProvider<ShiftKkmFacade>

    @Inject
    lateinit var commonShiftKkmFacade: DependencyProvider<CommonShiftKkmFacade>

    private lateinit var operations: OperationKkmCardLiveData

    private val adapter = SalesListAdapter()
    private var searchQuery: String? = null
    private var salesFilter = SalesFilter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        subtitle.setOnClickListener { showToolbarPopupMenu(it) }
        filter.setOnClickListener { hostRouter.showSalesFilter(salesFilter) }

        operations.observe(viewLifecycleOwner) { result ->
            val cards = result.data.orEmpty()
            if (shiftKey() == null) {
                shift.setText(R.string.cashboxes_saleslist_all_shifts)
            }
            adapter.setItems(cards.map { it.toOperation() })
            empty.visibility = if (cards.isEmpty()) View.VISIBLE else View.GONE
        }
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                searchQuery = s?.toString()?.takeIf { it.isNotEmpty() }
                operations.updateDataIfNeeded(searchQuery, shiftFilter())
            }
        })
    }

    /** Применить фильтр продаж, выбранный на экране фильтра. */
    fun setSalesFilter(salesFilter: SalesFilter) {
        this.salesFilter = salesFilter
        operations.updateDataIfNeeded(searchQuery, shiftFilter())
    }

    /** Меню подзаголовка: переход к сменам или к продаже. */
    fun showToolbarPopupMenu(view: View) {
        PopupMenu(requireContext(), view).apply {
            menu.add(R.string.cashboxes_saleslist_shifts).setOnMenuItemClickListener {
                hostRouter.showShifts()
                true
            }
            menu.add(R.string.cashboxes_saleslist_sale).setOnMenuItemClickListener {
                hostRouter.showSingleSaleScreen()
                true
            }
        }.show()
    }

    /** Без даты начала фильтр продаж не сужает операции. */
    private fun shiftFilter(): ShiftFilter? =
        salesFilter.fromDate?.let {
            ShiftFilter(period = FilterPeriod.CustomPeriod(it, salesFilter.toDate), filterShift = FilterShift.All)
        }

    private fun shiftKey(): UUID? = arguments?.getString(ARG_SHIFT_KEY)?.let(UUID::fromString)

    private fun OperationKkmCard.toOperation(): Operation =
        Operation(
            time = dateTime.asTime(),
            paymentType = PaymentType.UNKNOWN,
            amount = sum,
            errorString = null,
            goods = listOf(getString(operationType.titleRes())),
            searchString = searchQuery,
            isRefund = operationType == OperationKkmOperationType.SALE_RETURN
        ).also { operation ->
            operation.clickAction = { showReceipt(uuid) }
        }

    private fun showReceipt(operationKey: UUID) {
        parentFragmentManager.beginTransaction()
            .replace(id, ReceiptFragment.newInstance(operationKey))
            .addToBackStack(null)
            .commit()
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
            arguments = Bundle().apply { putString(ARG_SHIFT_KEY, shiftKey?.toString()) }
        }

        /** Название операции. */
        internal fun OperationKkmOperationType.titleRes(): Int = when (this) {
            OperationKkmOperationType.SALE -> R.string.cashboxes_saleslist_operation_sale
            OperationKkmOperationType.SALE_RETURN -> R.string.cashboxes_saleslist_operation_sale_return
            OperationKkmOperationType.PURCHASE -> R.string.cashboxes_saleslist_operation_purchase
            OperationKkmOperationType.DEPOSIT -> R.string.cashboxes_saleslist_operation_deposit
            OperationKkmOperationType.WITHDRAW -> R.string.cashboxes_saleslist_operation_withdraw
            OperationKkmOperationType.X_REPORT -> R.string.cashboxes_saleslist_operation_x_report
        }
    }
}
