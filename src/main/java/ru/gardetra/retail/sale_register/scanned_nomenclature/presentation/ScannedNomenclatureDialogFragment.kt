/*
 * Shows a dialog that lists the nomenclature items found by a scan and lets the user pick one.
 * newInstance puts the item list and optional barcode info into the fragment arguments, and
 * inflateContent reads them back, fills a fresh adapter and sizes the price column to fit the
 * widest price. A click on an item passes that item and the barcode info to the injected listener,
 * then closes the dialog. The adapter and the price column manager exist only for the current view
 * and are released in onDestroyView.
 */
package ru.gardetra.retail.sale_register.scanned_nomenclature.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import javax.inject.Inject

import ru.gardetra.retail.cashboxescommon.model.BarcodeInfo
import ru.gardetra.retail.cashboxescommon.model.nomenclature.OnScannedNomenclatureSelectedListener
import ru.gardetra.retail.cashboxescommon.model.nomenclature.ScannedNomenclatureVm
import ru.gardetra.retail.common.base.BaseDialogFragment
import ru.gardetra.retail.common.helpers.MoneyColumnManager
import ru.gardetra.retail.common.helpers.MoneyColumnManagerFactory
import ru.gardetra.retail.sale_register.R
import ru.gardetra.retail.sale_register.databinding.SaleRegisterScannedNomenclatureDialogContentBinding
import ru.gardetra.retail.sale_register.databinding.SaleRegisterScannedNomenclatureItemBinding
import ru.gardetra.sbis.design.list_utils.decoration.SimpleDividerItemDecoration

/**
 * Диалоговое окно выбора номенклатуры, полученной после сканирования.
 */
class ScannedNomenclatureDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var listener: OnScannedNomenclatureSelectedListener

    @Inject
    lateinit var moneyColumnManagerFactory: MoneyColumnManagerFactory

    private var nomenclaturesAdapter: ScannedNomenclatureAdapter? = null

    /**
     * Read from the arguments on every access, and null when newInstance got null info.
     */
    private val barcodeInfo: BarcodeInfo?
        get() = requireArguments().getParcelable(NOMENCLATURE_BARCODE_INFO_KEY)

    // Каждой номенклатуре назначается действие: уведомить слушателя о выборе и закрыть диалог
    private val nomenclatureList: List<ScannedNomenclatureVm>
        get() = requireArguments().getParcelableArrayList<ScannedNomenclatureVm>(NOMENCLATURE_LIST_KEY)!!.onEach {
            // Every read of this getter unparcels a new list from the Bundle and attaches the
            // click action again, so callers should read it once per view; the !! expects the list
            // key that newInstance always writes.
            it.setActionOnClick {
                // barcodeInfo is read when the click happens, not when the list is built.
                listener.onScannedNomenclatureSelected(
                    nomenclature = it,
                    barcodeInfo = barcodeInfo,
                )
                // The listener is notified first, so it gets the choice before the dialog closes.
                dismiss()
            }
        }

    private var priceColumnManager: MoneyColumnManager<SaleRegisterScannedNomenclatureItemBinding, ScannedNomenclatureVm>? =
        null
    /**
     * Creates the manager on first access and caches it; it dereferences nomenclaturesAdapter with
     * !!, so it must first be read after inflateContent has created the adapter.
     */
    private val priceColumnManagerInit: MoneyColumnManager<SaleRegisterScannedNomenclatureItemBinding, ScannedNomenclatureVm>?
        get() {
            if (priceColumnManager == null) {
                priceColumnManager = moneyColumnManagerFactory.createForMoneyView(
                    adapter = nomenclaturesAdapter!!,
                    priceProvider = { it.priceBigDecimal },
                    moneyViewStyleResId = R.style.SaleRegister_ScannedNomenclatureItemPrice,
                    columnSizeCalculator = { binding, maxValue ->
                        binding.saleRegisterPrice.measureText(maxValue).toInt()
                    },
                    columnSizeApplier = { binding, width ->
                        binding.saleRegisterPrice.width = width
                    },
                    context = context,
                )
            }

            return priceColumnManager
        }

    override fun getTitle(): String {
        return this.resources.getString(R.string.sale_register_scanned_nomenclature_dialog_title)
    }

    override fun inflateHeaderExtra(inflater: LayoutInflater, container: LinearLayout) {}

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        val binding = SaleRegisterScannedNomenclatureDialogContentBinding.inflate(
            inflater, container, true
        ).apply {
            // A new adapter is made for each view, because onDestroyView drops the previous one.
            nomenclaturesAdapter = ScannedNomenclatureAdapter()
            saleRegisterNomenclatureList.apply {
                addItemDecoration(
                    SimpleDividerItemDecoration(
                        context = requireContext(),
                        dividerDrawableResId = ru.gardetra.retail.common.R.drawable.retail_divider
                    )
                )
                adapter = nomenclaturesAdapter
            }
        }

        // Read once, so the adapter and the width calculation use the same item instances with
        // their click actions.
        val nomenclatures = nomenclatureList

        nomenclaturesAdapter?.reload(nomenclatures)

        // Must run after the adapter exists, because the first access to priceColumnManagerInit
        // builds the manager around that adapter.
        priceColumnManagerInit?.calcAndApplyColumnWidth(nomenclatures)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        nomenclaturesAdapter = null
        priceColumnManagerInit?.dispose()
        // Clearing the cache makes the next inflateContent build a manager for the new adapter.
        priceColumnManager = null
    }

    companion object {

        const val NOMENCLATURE_LIST_KEY = "NOMENCLATURE_LIST_KEY"
        const val NOMENCLATURE_BARCODE_INFO_KEY = "NOMENCLATURE_BARCODE_INFO_KEY"

        fun newInstance(
            nomenclatureList: List<ScannedNomenclatureVm>,
            info: BarcodeInfo?,
        ): ScannedNomenclatureDialogFragment =
            ScannedNomenclatureDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(NOMENCLATURE_BARCODE_INFO_KEY, info)
                    // putParcelableArrayList requires an ArrayList, so the list is copied into
                    // one.
                    putParcelableArrayList(NOMENCLATURE_LIST_KEY, nomenclatureList.toCollection(ArrayList()))
                }
            }
    }
}
