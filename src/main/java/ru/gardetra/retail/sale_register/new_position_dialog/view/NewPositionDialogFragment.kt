/*
 * Hosts the form for creating a catalog nomenclature. On accept the field texts go to the view
 * model, and its type, price unit, error and created values drive the labels, the error line and
 * the result. A finished dialog posts a Bundle under RESULT_KEY to its parent fragment manager and
 * asks the router to dismiss it. Content actions from nested dialogs can also finish it, carrying
 * only a marking code. The progress dialog and the units menu are kept in fields so they can be
 * closed when the view goes away.
 */
package ru.gardetra.retail.sale_register.new_position_dialog.view

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import ru.gardetra.retail.common.ViewModelFactory
import ru.gardetra.retail.common.base.BaseDialogFragment
import ru.gardetra.retail.sale_register.R
import ru.gardetra.retail.sale_register.new_position_dialog.INVALID_BARCODE_CONFIRMED_AS_VALID
import ru.gardetra.retail.sale_register.new_position_dialog.MERCH_ALREADY_EXISTS_CONTINUE
import ru.gardetra.retail.sale_register.new_position_dialog.NewPositionDialogParams
import ru.gardetra.retail.sale_register.new_position_dialog.NewPositionDialogRouter
import ru.gardetra.retail.sale_register.new_position_dialog.data.NewPositionPriceUnit
import ru.gardetra.retail.sale_register.new_position_dialog.viewmodel.NewPositionDialogViewModel
import ru.gardetra.retail.sale_register.nomenclature_type.presentation.view.titleRes
import ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams

/**
 * Диалог создания отсутствующей в каталоге номенклатуры. Созданная номенклатура (или код маркировки товара, который уже
 * есть) уходит результатом [RESULT_KEY] родительскому фрагменту. Предупреждения о коде показывает [router].
 */
internal class NewPositionDialogFragment : BaseDialogFragment(), HasAndroidInjector, ContentActionHandler {

    @Inject
    lateinit var vmFactory: ViewModelFactory<NewPositionDialogViewModel>

    @Inject
    lateinit var router: NewPositionDialogRouter

    /** Инжектор панели типов. */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Looked up on each access; ViewModelProvider returns the instance already stored for this
     * fragment instead of creating another one.
     */
    private val viewModel: NewPositionDialogViewModel
        get() = ViewModelProvider(this, vmFactory)[NewPositionDialogViewModel::class.java]

    /**
     * Held so that a second show or the destruction of the view can dismiss it.
     */
    @Suppress("DEPRECATION")
    private var progressDialog: ProgressDialog? = null

    private var unitsMenu: PopupMenu? = null

    /**
     * Returning the injected dispatcher lets dagger-android inject fragments nested in this
     * dialog.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun getTitle(): String = getString(R.string.sale_register_new_position_dialog_title)

    override fun getActionOnCancel(): () -> Unit = { router.dismiss() }

    /**
     * Passes the raw texts of name, price, code and unit count in that order, without parsing
     * them.
     */
    override fun getActionOnAccept(): () -> Unit = {
        val view = requireView()
        viewModel.onAcceptClicked(
            view.requireViewById<EditText>(R.id.sale_register_new_position_name).text.toString(),
            view.requireViewById<EditText>(R.id.sale_register_new_position_price).text.toString(),
            view.requireViewById<EditText>(R.id.sale_register_new_position_code).text.toString(),
            view.requireViewById<EditText>(R.id.sale_register_new_position_unit_count).text.toString()
        )
    }

    override fun inflateHeaderExtra(inflater: LayoutInflater, container: LinearLayout) = Unit

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        inflater.inflate(R.layout.sale_register_new_position_dialog_content, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills in the code only on first creation, so a recreated dialog keeps what the user
        // typed.
        if (savedInstanceState == null) {
            view.requireViewById<EditText>(R.id.sale_register_new_position_code).setText(viewModel.initialCode)
        }
        val typeView = view.requireViewById<TextView>(R.id.sale_register_new_position_type)
        // Opens the panel with the type that is currently selected.
        typeView.setOnClickListener { router.showNomenclatureTypePanel(viewModel.type.value) }
        viewModel.type.observe(viewLifecycleOwner) {
            typeView.text = getString(R.string.sale_register_new_position_dialog_type, getString(it.titleRes()))
            // Each delivered type value, including the one delivered when observation starts, pops
            // the child fragment manager's back stack; with nothing on the stack the pop has no
            // effect.
            childFragmentManager.popBackStack()
        }
        val unitView = view.requireViewById<TextView>(R.id.sale_register_new_position_unit)
        unitView.setOnClickListener { router.showUnitsMenu() }
        viewModel.priceUnit.observe(viewLifecycleOwner) {
            // A null unit shows the automatic unit title.
            unitView.text = getString(R.string.sale_register_new_position_dialog_price_unit, it?.let(::unitTitle) ?: getString(R.string.sale_register_new_position_dialog_unit_auto))
        }
        val errorView = view.requireViewById<TextView>(R.id.sale_register_new_position_error)
        viewModel.error.observe(viewLifecycleOwner) {
            errorView.text = it
            // Null or empty text hides the line.
            errorView.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.created.observe(viewLifecycleOwner) {
            // A created nomenclature ends the dialog with its id and the marking code held by the
            // view model.
            finish(bundleOf(RESULT_NOMENCLATURE_ID to it.id, RESULT_MARKING_CODE to viewModel.markingCode))
        }
    }

    /** Подтверждение нераспознанного штрихкода; продажа товара, который уже есть, с кодом маркировки. */
    override fun onContentAction(actionId: String, data: Bundle?) {
        // Any other action id is ignored.
        when (actionId) {
            INVALID_BARCODE_CONFIRMED_AS_VALID -> viewModel.onInvalidBarcodeConfirmed()
            // Ends without a nomenclature id; the code is null when no data bundle came with the
            // action.
            MERCH_ALREADY_EXISTS_CONTINUE -> finish(bundleOf(RESULT_MARKING_CODE to data?.getString("MARKING_CODE_KEY")))
        }
    }

    override fun onDestroyView() {
        // Both popups are closed here, so neither window outlives the view it was anchored to.
        hideProgressDialog()
        hideUnitsMenu()
        super.onDestroyView()
    }

    @Suppress("DEPRECATION")
    fun showProgressDialog(title: String, message: String?) {
        // Closing the previous one first keeps at most one progress dialog open.
        hideProgressDialog()
        progressDialog = ProgressDialog.show(requireContext(), title, message)
    }

    fun hideProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /** Меню единиц, к которой относится цена. */
    fun showUnitsMenu() {
        // Anchored to the unit label, with one item for each price unit in enum order.
        unitsMenu = PopupMenu(requireContext(), requireView().requireViewById(R.id.sale_register_new_position_unit)).apply {
            NewPositionPriceUnit.values().forEach { unit ->
                menu.add(unitTitle(unit)).setOnMenuItemClickListener {
                    viewModel.onPriceUnitSelected(unit)
                    // Returning true marks the click as handled.
                    true
                }
            }
            show()
        }
    }

    fun hideUnitsMenu() {
        unitsMenu?.dismiss()
        unitsMenu = null
    }

    private fun unitTitle(unit: NewPositionPriceUnit): String = getString(
        when (unit) {
            NewPositionPriceUnit.PIECE -> R.string.sale_register_new_position_dialog_unit_piece
            NewPositionPriceUnit.BLOCK -> R.string.sale_register_new_position_dialog_unit_block
            NewPositionPriceUnit.PACKAGE -> R.string.sale_register_new_position_dialog_unit_package
            NewPositionPriceUnit.KILOGRAM -> R.string.sale_register_new_position_dialog_unit_kilogram
        }
    )

    private fun finish(result: Bundle) {
        // The result reaches the listener registered for RESULT_KEY on the manager that holds this
        // dialog, and then the router closes the dialog.
        parentFragmentManager.setFragmentResult(RESULT_KEY, result)
        router.dismiss()
    }

    companion object {
        /** Ключ результата: создана номенклатура [RESULT_NOMENCLATURE_ID]; [RESULT_MARKING_CODE] - код маркировки для продажи. */
        const val RESULT_KEY = "NEW_POSITION_CREATED"
        const val RESULT_NOMENCLATURE_ID = "NOMENCLATURE_ID"
        const val RESULT_MARKING_CODE = "MARKING_CODE"

        /** Диалог с предзаполненным штрихкодом [barcode], который не нашелся в каталоге, или с данными кода маркировки. */
        fun newInstance(barcode: String, markedGoodsParams: MarkedGoodsParams? = null) = NewPositionDialogFragment().apply {
            // Marking code parameters take priority, and in that case the barcode is not stored.
            arguments = bundleOf(
                "NEW_POSITION_DIALOG_PARAMS" to (markedGoodsParams?.let { NewPositionDialogParams.CreateWithMarkedInfo(it) }
                    ?: NewPositionDialogParams.CreateWithBarcode(barcode))
            )
        }
    }
}
