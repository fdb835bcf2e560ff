/*
 * Shows the list of shifts. The view model supplies the grouped items, the filter, the subtitle
 * and flags; the adapter turns the items into rows; clicks go back to the view model or to
 * ShiftRegisterRouter. The action observer is attached in onCreate with the fragment as owner. All
 * view bindings use viewLifecycleOwner in onViewCreated, so they are bound again each time the
 * view is recreated. Every shiftFilter emission updates the filter button caption and calls
 * loadData, so choosing a period reloads the list. Tapping a shift opens a dialog whose entries
 * depend on the shift's status.
 */
package ru.gardetra.retail.cashboxes.ui.shift_register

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
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.ui.shift_register.adapter.ShiftListItem
import ru.gardetra.retail.cashboxes.ui.shift_register.adapter.ShiftRegisterAdapter
import ru.gardetra.retail.cashboxes.ui.shift_register.contract.ShiftListContract
import ru.gardetra.retail.cashboxescommon.model.shift_filter.ShiftFilterType
import ru.gardetra.retail.common.BaseFragment
import ru.gardetra.retail.common.ViewModelFactory
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmCardModel
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus

/**
 * Экран списка кассовых смен: смены по дням и точкам продаж, поиск по номеру и фильтр по периоду.
 * Нажатие на смену открывает её действия.
 */
class ShiftRegisterFragment : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<ShiftRegisterViewModel>

    @Inject
    lateinit var router: ShiftRegisterRouter

    private lateinit var viewModel: ShiftRegisterViewModel

    /**
     * Created once with the fragment, so the same adapter is reused across view recreations.
     */
    private val adapter = ShiftRegisterAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, vmFactory)[ShiftRegisterViewModel::class.java]
        // Команда приходит один раз: после возврата к списку из стека она не повторяется.
        viewModel.action.observe(this) { action ->
            when (action) {
                is ShiftListContract.UIAction.ShowShiftDetails -> showShiftActions(action.shift.shift)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cashboxes_shift_register_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val subtitle = view.requireViewById<TextView>(R.id.cashboxes_shift_register_subtitle)
        val search = view.requireViewById<EditText>(R.id.cashboxes_shift_register_search)
        val filter = view.requireViewById<Button>(R.id.cashboxes_shift_register_filter)
        val empty = view.requireViewById<TextView>(R.id.cashboxes_shift_register_empty)
        val list = view.requireViewById<RecyclerView>(R.id.cashboxes_shift_register_list)

        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // The index comes from indexOf on the current items. ShiftListItem classes do not override
        // equals, so the match is by identity. The adapter's day rows are built from those same
        // objects.
        adapter.onDayClick = { day -> viewModel.shiftFilterItemGroupClicked(day, viewModel.items.value!!.indexOf(day)) }
        adapter.onPointClick = { day, point -> viewModel.groupByPointClick(day, point) }
        // Opens the same dialog as the ShowShiftDetails action, but directly, without a round trip
        // through the view model.
        adapter.onShiftClick = { shift -> showShiftActions(shift.shift) }

        viewModel.toolbarSubtitle.observe(viewLifecycleOwner) { value ->
            subtitle.text = value.text
            // The listener is replaced on each emission, so the latest clickAction is the one
            // used.
            subtitle.setOnClickListener { value.clickAction(it) }
        }
        viewModel.items.observe(viewLifecycleOwner) { items ->
            adapter.setItems(items.orEmpty(), viewModel.shiftFilter.value?.salePoint?.name
                ?: getString(R.string.cashboxes_shiftlist_sale_point_unknown))
            // The empty flag is read at the moment items arrive, so it follows each reload.
            empty.visibility = if (viewModel.emptyList.get()) View.VISIBLE else View.GONE
        }
        viewModel.shiftFilter.observe(viewLifecycleOwner) { shiftFilter ->
            filter.text = getString(shiftFilter.period.titleRes())
            viewModel.loadData()
        }
        viewModel.eventShowToast.observe(viewLifecycleOwner) { showToast(it) }

        // The text is restored before the watcher is added, so restoring it does not count as a
        // user search.
        search.setText(viewModel.searchQuery.get())
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Text equal to the stored query is skipped, so only real edits start a search.
                if (s.toString() != viewModel.searchQuery.get()) viewModel.onSearchViewTextChange(s.toString())
            }
        })
        filter.setOnClickListener { viewModel.showShiftFilter(ShiftFilterType.SHIFTS) }
        val openShift = view.requireViewById<Button>(R.id.cashboxes_shift_register_open_shift)
        // The open-shift button is shown only while canOpenShift is true.
        viewModel.canOpenShift.observe(viewLifecycleOwner) { openShift.visibility = if (it) View.VISIBLE else View.GONE }
        openShift.setOnClickListener { router.showDeviceCheck() }
    }

    /** Меню подзаголовка: переход к продажам. */
    fun showToolbarPopupMenu(view: View) {
        PopupMenu(requireContext(), view).apply {
            menu.add(R.string.cashboxes_shiftlist_sales).setOnMenuItemClickListener {
                // The second argument is true only when hasShiftOpened holds exactly true; a null
                // value counts as false.
                viewModel.showSalesList(false, viewModel.hasShiftOpened.value == true)
                true
            }
        }.show()
    }

    /** Действия со сменой: денежный ящик, закрытие открытой смены, её продажи. */
    private fun showShiftActions(shift: ShiftKkmCardModel) {
        // Each entry pairs a label with its action, and the dialog index points back into this
        // list. For an open shift, which=1 closes the shift. For any other status there are only
        // two entries, so which=1 opens the sales.
        val actions = mutableListOf<Pair<Int, () -> Unit>>()
        actions += R.string.cashboxes_shiftlist_open_cashbox to { viewModel.onOpenCashbox() }
        if (shift.status == ShiftStatus.OPENED) {
            actions += R.string.cashboxes_shiftlist_close_shift to { viewModel.onCloseShift() }
        }
        actions += R.string.cashboxes_shiftlist_shift_sales to { router.showShiftSales(shift) }
        // The title shows the shift number.
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.cashboxes_shiftlist_shift_title, shift.number))
            .setItems(actions.map { getString(it.first) }.toTypedArray()) { _, which -> actions[which].second() }
            .show()
    }
}
