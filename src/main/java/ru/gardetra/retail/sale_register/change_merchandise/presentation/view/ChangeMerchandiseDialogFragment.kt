/*
 * Edits one sale position in a dialog. Params are read from the arguments, and the quantity,
 * price, unit, discount and camera views forward their input to the injected view model. LiveData
 * from the view model writes the unit, price and marking code back into the views. onViewCreated
 * first gives the view model to the router and sets the barcode action, and the view model later
 * calls back into showErrorDialog or updatePositionAndFinish. The accepted position goes to the
 * parent fragment through OnChangeMerchandiseDialogListener before the dialog closes, and closing
 * the dialog in any way tells the view model through onDialogClosed.
 */
package ru.gardetra.retail.sale_register.change_merchandise.presentation.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.Observable
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import ru.gardetra.retail.cashboxescommon.model.SerialNumbersAccounting
import ru.gardetra.retail.cashboxescommon.model.getTitle
import ru.gardetra.retail.cashboxescommon.model.nomenclature.BatchData
import ru.gardetra.retail.common.SimpleTextWatcher
import ru.gardetra.retail.common.base.BaseDialogFragment
import ru.gardetra.retail.common.helpers.barcode.BarcodeCallbackLifecycleController
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.retail.sale_register.R
import ru.gardetra.retail.sale_register.change_merchandise.presentation.router.ChangeMerchandiseRouter
import ru.gardetra.retail.sale_register.change_merchandise.presentation.viewmodel.ChangeMerchandiseViewModel
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType
import ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams
import ru.gardetra.sbis.retail_decl.cashboxes.PacksWithPrice

/**
 * Диалог изменения позиции продажи: количество, единица измерения, цена и скидка, код маркировки со сканера или камеры.
 * Результат получает родительский фрагмент, реализующий [OnChangeMerchandiseDialogListener].
 */
class ChangeMerchandiseDialogFragment : BaseDialogFragment(), ContentActionHandler {

    /**
     * Declared lateinit, so any use before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: ChangeMerchandiseViewModel

    /**
     * Receives the view model in onViewCreated, before any listener below can fire.
     */
    @Inject
    lateinit var router: ChangeMerchandiseRouter

    /**
     * Parsed from the arguments on each read; !! throws when the fragment was not created through
     * newInstance.
     */
    private val params: Params
        get() = requireArguments().getParcelable(PARAMS_KEY)!!

    /**
     * Receives this fragment; the action it calls with scanned codes is set in onViewCreated.
     */
    private val barcodeCallbackLifecycleController = BarcodeCallbackLifecycleController(this)

    override fun getTitle(): String = params.name

    override fun inflateHeaderExtra(inflater: LayoutInflater, container: LinearLayout) = Unit

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        inflater.inflate(R.layout.sale_register_change_merchandise_dialog_content, container, true)
    }

    /**
     * Cancel only dismisses, and onDismiss still notifies the view model.
     */
    override fun getActionOnCancel(): () -> Unit = { dismiss() }

    /**
     * Passes the raw field text, so the view model parses it and handles empty or bad input.
     */
    override fun getActionOnAccept(): () -> Unit = {
        viewModel.onAcceptClick(requireView().requireViewById<EditText>(R.id.sale_register_change_merchandise_quantity).text.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the listeners and observers below, which can lead the view model to act
        // through the router.
        router.setViewModel(viewModel)
        barcodeCallbackLifecycleController.setAction(viewModel::onMarkedCodeScanned)
        val quantityField = view.requireViewById<EditText>(R.id.sale_register_change_merchandise_quantity)
        // Only on first creation, so text restored after recreation is kept. stripTrailingZeros
        // turns 2.500 into 2.5, and toPlainString writes 10.00 as 10, not 1E+1.
        if (savedInstanceState == null) quantityField.setText(params.quantity.stripTrailingZeros().toPlainString())
        quantityField.setOnClickListener(viewModel::onQuantityClick)
        val priceField = view.requireViewById<EditText>(R.id.sale_register_change_merchandise_price)
        // Every edit, including setText from the price observer, reaches onPriceChanged as text.
        priceField.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) = viewModel.onPriceChanged(s.toString())
        })
        val unitView = view.requireViewById<TextView>(R.id.sale_register_change_merchandise_unit)
        unitView.setOnClickListener(viewModel::onMeasureUnitClick)
        val discountView = view.requireViewById<TextView>(R.id.sale_register_change_merchandise_discount)
        discountView.setOnClickListener(viewModel::onDiscountClick)
        val priceInfoView = view.requireViewById<TextView>(R.id.sale_register_change_merchandise_price_info)
        priceInfoView.setOnClickListener(viewModel::onPriceInfoClick)
        // Shows the title of the pack that is currently selected.
        viewModel.selectedPack.observe(viewLifecycleOwner) { unitView.text = it.getTitle() }
        // setText would fire the watcher above and send the price back to the view model. The
        // comparison is by text, so a price of 150.00 replaces a typed 150.
        viewModel.price.observe(viewLifecycleOwner) { price ->
            // Цену, которую ввели в поле, не переписываем.
            if (priceField.text.toString() != price.toPlainString()) priceField.setText(price.toPlainString())
            // The catalog price hint is rebuilt with each price update, using the view model's
            // catalogPrice at that moment.
            priceInfoView.text = getString(R.string.sale_register_change_merchandise_catalog_price, viewModel.catalogPrice.toPlainString())
        }
        val markedCodeView = view.requireViewById<TextView>(R.id.sale_register_change_merchandise_marked_code)
        val cameraButton = view.requireViewById<TextView>(R.id.sale_register_change_merchandise_scan_by_camera)
        // Decided once when the view is created; isMarked is not observed.
        view.requireViewById<View>(R.id.sale_register_change_merchandise_marked_code_panel).visibility = if (viewModel.isMarked) View.VISIBLE else View.GONE
        cameraButton.setOnClickListener { viewModel.onScanByCameraClick() }
        val cameraVisible = viewModel.isScanFromCameraButtonVisible
        // The field is read on every run, so each call reflects the current value.
        val showCameraButton = { cameraButton.visibility = if (cameraVisible.get()) View.VISIBLE else View.GONE }
        showCameraButton()
        // After the first call above, every later change of the flag shows or hides the button
        // again.
        cameraVisible.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = showCameraButton()
        })
        // A null code shows the no-code text instead.
        viewModel.markedCode.observe(viewLifecycleOwner) { code ->
            markedCodeView.text = code?.let { getString(R.string.sale_register_change_merchandise_marked_code, it) }
                ?: getString(R.string.sale_register_change_merchandise_no_marked_code)
        }
        // Posted so it runs after the current layout pass, once the views set up above are
        // attached.
        view.post { viewModel.onViewShown(markedCodeView) }
    }

    /** Код, отсканированный камерой. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The view model gets the request code as well, so it can pick out its own camera request.
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onCameraResult(requestCode, data)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs for accept and cancel alike, since both end in dismiss.
        viewModel.onDialogClosed()
        super.onDismiss(dialog)
    }

    /** Кнопки диалогов поверх этого: цена МРЦ, продолжение без кода маркировки, дробное количество. */
    override fun onContentAction(actionId: String, data: Bundle?) = viewModel.onContentAction(actionId)

    /** Поверх диалога нет своей цифровой клавиатуры: цену вводят системной. */
    fun isNumericKeyboardHidden(): Boolean = true

    /**
     * Shown in the child fragment manager with a single OK button that only closes it.
     */
    fun showErrorDialog(errorTitle: String, errorMessage: String) {
        AlertDialogFragment.newInstance(AlertDialogFragment.Params(
            type = AlertDialogFragment.AlertDialogType.ERROR,
            title = errorTitle,
            message = errorMessage,
            buttons = listOf(AlertDialogFragment.ButtonParams(getString(ru.gardetra.sbis.common.R.string.dialog_button_ok), isAccent = true, dismissOnClick = true))
        )).show(childFragmentManager, AlertDialogFragment::class.java.name)
    }

    /** Передать позицию родителю и закрыть диалог. */
    fun updatePositionAndFinish(
        quantity: BigDecimal,
        price: BigDecimal,
        catalogPrice: BigDecimal,
        comment: String?,
        selectedPackWithPrice: PacksWithPrice?,
        batchData: BatchData?,
        markedGoodsParams: MarkedGoodsParams?,
        needEnterQuantity: Boolean,
        operationType: NomenclatureType?,
        isDefaultPack: Boolean
    ) {
        // Read once into a local, so the arguments are parsed a single time. Below,
        // nomenclatureUuid falls back to positionId, the sum is price × quantity (120 × 2.5 =
        // 300.0), and the marked flag is true only when markedGoodsParams is not null. The cast
        // throws ClassCastException when the parent does not implement the listener.
        val params = params
        (parentFragment as OnChangeMerchandiseDialogListener).onPositionUpdated(
            params.positionId, params.nomenclatureUuid ?: params.positionId, params.name, quantity, price,
            price.multiply(quantity), false, markedGoodsParams != null, null, SerialNumbersAccounting.NONE,
            selectedPackWithPrice?.packs, batchData, null, markedGoodsParams, false, false, operationType, null, null, false
        )
        // Dismissing after the parent has the position also triggers onDismiss and the view
        // model's onDialogClosed.
        dismiss()
    }

    companion object {

        /**
         * The argument key for Params; newInstance writes it and the params getter reads it.
         */
        private const val PARAMS_KEY = "params"

        /**
         * Позиция [positionId] продажи с номенклатурой [nomenclatureId] ([nomenclatureUuid] в каталоге): количество
         * [quantity] единиц [unit] (null - штук) по цене [price]; у табака - МРЦ [maxRetailPrice]; учет серийных
         * номеров [serialNumbersAccounting]; код маркировки позиции [markingCode], null - кода нет.
         */
        @Parcelize
        class Params(
            val positionId: UUID,
            val nomenclatureId: Long?,
            val nomenclatureUuid: UUID?,
            val name: String,
            val quantity: BigDecimal,
            val price: BigDecimal,
            val unit: String?,
            val maxRetailPrice: BigDecimal?,
            val markedProductionGroup: String?,
            val createNewPosition: Boolean = false,
            val serialNumbersAccounting: SerialNumbersAccounting = SerialNumbersAccounting.NONE,
            val markingCode: String? = null
        ) : Parcelable

        /**
         * The only way to create the dialog with its Params, which the params getter requires.
         */
        fun newInstance(params: Params) = ChangeMerchandiseDialogFragment().apply {
            arguments = Bundle().apply { putParcelable(PARAMS_KEY, params) }
        }
    }
}
