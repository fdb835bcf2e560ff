/*
 * Shows the active or given sale and turns the view model's events into dialogs. Results from
 * those dialogs return to the view model through listener callbacks and onContentAction. An item
 * from the barcode field, the scanner, the catalog or the new-position dialog goes to the view
 * model. It comes back as Event.CheckNomenclature and passes through checkAndAdd and the
 * unsupported-goods check. It then goes to the marking code dialog, the serial number dialog, or
 * is added directly. viewModel is created in onViewCreated, so every callback that uses it needs
 * the view to exist. The scanner callback is active only between onResume and onPause. The catalog
 * subscription lasts from onViewCreated to onDestroyView.
 */
package ru.gardetra.retail.sale_register.register.presentation.view

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import io.reactivex.disposables.Disposable
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.cashboxescommon.unsupported_nomenclatures_checker.showErrorIfNomenclatureNotSupported
import ru.gardetra.retail.cashboxescommon.model.BarcodeInfo
import ru.gardetra.retail.cashboxescommon.model.nomenclature.OnScannedNomenclatureSelectedListener
import ru.gardetra.retail.cashboxescommon.model.nomenclature.ScannedNomenclatureVm
import ru.gardetra.retail.cashboxescommon.unified_retail_price_dialog.UnifiedRetailPriceDialogFragment
import ru.gardetra.retail.common.BaseFragment
import ru.gardetra.retail.sale_register.scanned_nomenclature.presentation.ScannedNomenclatureDialogFragment
import ru.gardetra.retail.sale_register.threshold_retail_price_dialog.ThresholdRetailPriceDialogFragment
import ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler
import ru.gardetra.retail.common.ViewModelFactory
import ru.gardetra.retail.common.view.RightPanelManager
import ru.gardetra.retail.sale_register.InputByPriceView
import ru.gardetra.retail.sale_register.R
import ru.gardetra.retail.sale_register.filled_register.presentation.viewmodel.ButtonsViewModel
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.retail.sale_register.discount_document.presentation.view.SelectDiscountDocumentDialogFragment
import ru.gardetra.retail.cashboxes.ui.host.presentation.router.HostRouter
import ru.gardetra.retail.cashboxescommon.model.DiscountCardSearchInfo
import ru.gardetra.retail.sale_register.new_position_dialog.view.NewPositionDialogFragment
import ru.gardetra.retail.sale_register.register.presentation.router.EXPIRED_WARNING_SKIP_ACTION
import ru.gardetra.retail.sale_register.register.presentation.router.NOMENCLATURES_BALANCE_NOT_ENOUGH_WARNING_SKIP_ACTION
import ru.gardetra.retail.sale_register.register.presentation.router.NegativeSaleRouter
import ru.gardetra.retail.sale_register.register.presentation.router.SaleUnsupportedNomenclaturesRouter
import ru.gardetra.retail.sale_register.register.presentation.viewmodel.RegisterSaleViewModel
import ru.gardetra.retail.sale_register.register.presentation.viewmodel.RegisterSaleViewModel.Event
import ru.gardetra.sbis.catalog.CatalogSingletonComponentHolder
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature
import ru.gardetra.sbis.catalog_decl.catalog.Pack
import ru.gardetra.sbis.catalog_decl.catalog.Packs
import ru.gardetra.sbis.crud.sbis.pricing.model.mapper.toNomenclatureType
import ru.gardetra.sbis.pricing.generated.PricelistNomenclatureModel
import ru.gardetra.sbis.retail_presto.g.SaleModel
import androidx.fragment.app.DialogFragment
import java.math.BigDecimal
import ru.gardetra.retail.cashboxescommon.interactor.CatalogModelMapper
import ru.gardetra.retail.cashboxescommon.model.SerialNumbersAccounting
import ru.gardetra.retail.cashboxescommon.ui.PositionInfo
import ru.gardetra.retail.sale_register.marked_product_dialog.OnMarketProductDialogListener
import ru.gardetra.retail.sale_register.marked_product_dialog.view.MARKED_PRODUCT_CONTINUE_WITHOUT_CODE_ACTION
import ru.gardetra.retail.sale_register.marked_product_dialog.view.ScanMarkedCodeDialog
import ru.gardetra.retail.sale_register.marked_product_dialog.view.ScanMarkedCodeDialogFullResult
import ru.gardetra.retail.sale_register.serial_number_dialog.presentation.view.OnChangeSerialNumberDialogListener
import ru.gardetra.retail.sale_register.serial_number_dialog.presentation.view.SerialNumberDialogFragment
import ru.gardetra.sbis.catalog_decl.catalog.SubAccounting
import ru.gardetra.sbis.catalog_decl.catalog.isMarked
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams
import ru.gardetra.retail.cashboxescommon.model.nomenclature.BatchData
import ru.gardetra.retail.sale_register.change_merchandise.presentation.view.ChangeMerchandiseDialogFragment
import ru.gardetra.retail.sale_register.change_merchandise.presentation.view.OnChangeMerchandiseDialogListener
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType
import ru.gardetra.retail.common.helpers.barcode.BarcodeScannerListener
import ru.gardetra.retail.cashboxescommon.utils.ScanFromCameraButtonHelper
import ru.gardetra.retail.sale_register.marked_product_dialog.view.MARKED_PRODUCT_SCAN_BY_CAMERA_REQUIRED
import android.content.Intent

/**
 * Экран регистрации продажи: позиции активной продажи, итог, ввод штрихкода и добавление по цене.
 */
class RegisterSaleFragment : BaseFragment(), OnScannedNomenclatureSelectedListener, OnMarketProductDialogListener,
    OnChangeSerialNumberDialogListener, ContentActionHandler, SelectDiscountDocumentDialogFragment.SelectDiscountDocumentDialogListener,
    OnChangeMerchandiseDialogListener {

    /**
     * Creates the RegisterSaleViewModel held for this fragment.
     */
    @Inject
    lateinit var vmFactory: ViewModelFactory<RegisterSaleViewModel>

    @Inject
    lateinit var buttonsVmFactory: ViewModelFactory<ButtonsViewModel>

    /**
     * Shows the expired-goods and low-balance warnings, whose "continue" actions come back to
     * onContentAction.
     */
    @Inject
    lateinit var negativeSaleRouter: NegativeSaleRouter

    @Inject
    lateinit var unsupportedNomenclaturesRouter: SaleUnsupportedNomenclaturesRouter

    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: RegisterSaleViewModel

    /** Сканер штрихкодов, который дает хост; null - коды со сканера не принимаются. */
    @JvmField
    var barcodeScannerListener: BarcodeScannerListener? = null

    /**
     * Lazy because requireContext needs an attached fragment.
     */
    private val scanFromCameraButtonHelper by lazy { ScanFromCameraButtonHelper(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sale_register_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model and its data survive a recreated view.
        viewModel = ViewModelProvider(this, vmFactory)[RegisterSaleViewModel::class.java]
        val barcodeField = view.requireViewById<EditText>(R.id.sale_register_barcode_field)
        // The field is cleared after its text is handed over. Empty text is still passed to
        // addByBarcode.
        view.requireViewById<View>(R.id.sale_register_barcode_button).setOnClickListener {
            viewModel.addByBarcode(barcodeField.text.toString())
            barcodeField.text.clear()
        }
        // Entries from the price input go straight to addByPrice.
        view.requireViewById<InputByPriceView>(R.id.sale_register_input_by_price).inputByPriceClickAction = viewModel::addByPrice
        val buttonsViewModel = ViewModelProvider(this, buttonsVmFactory)[ButtonsViewModel::class.java]
        // В альбомной ориентации кнопки стоят под чеком, рядом с вводом по цене.
        buttonsViewModel.isSmallSpace.set(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        // The paid buttons view gets both the button state and the sale view model.
        view.requireViewById<PaidRegisterButtonsView>(R.id.sale_register_paid_buttons).apply {
            setButtonsViewModel(buttonsViewModel)
            setFilledRegisterViewModel(viewModel)
        }
        // Null values are ignored. The error is reported as shown before it is displayed.
        buttonsViewModel.error.observe(viewLifecycleOwner) { error ->
            error ?: return@observe
            buttonsViewModel.onErrorShown()
            // Uses the SbisException user message unless it is empty, and otherwise the exception
            // message or an empty string.
            showEvent(Event.Error((error as? SbisException)?.errorUserMessage?.ifEmpty { null } ?: error.message.orEmpty()))
        }
        view.requireViewById<View>(R.id.sale_register_catalog_button).setOnClickListener { openCatalog() }
        // Subscribes once for each created view. onDestroyView disposes the subscription.
        observeCatalog()
        viewModel.sale.observe(viewLifecycleOwner) { showSale(view, it) }
        viewModel.event.observe(viewLifecycleOwner) { it?.let(::showEvent) }
        // The sale uuid comes from the arguments and may be null.
        viewModel.load(arguments?.getSerializable(SALE_UUID_KEY) as UUID?)
        // Товар с кодом маркировки (созданный или уже существующий) добавляется по этому коду.
        childFragmentManager.setFragmentResultListener(NewPositionDialogFragment.RESULT_KEY, viewLifecycleOwner) { _, result ->
            result.getString(NewPositionDialogFragment.RESULT_MARKING_CODE)?.let(viewModel::addByBarcode)
                ?: viewModel.onNewPositionCreated(result.getLong(NewPositionDialogFragment.RESULT_NOMENCLATURE_ID))
        }
        // The chosen card comes back through onCardSelected.
        view.requireViewById<View>(R.id.sale_register_discount_card_button).setOnClickListener {
            SelectDiscountDocumentDialogFragment().show(childFragmentManager, null)
        }
        view.requireViewById<View>(R.id.sale_register_client_button).setOnClickListener {
            // Does nothing until sale data has loaded.
            viewModel.saleData.value?.let { hostRouter.showClientScreen(it.clientData?.uuid, it.saleEntireData.saleModel.uuid) }
        }
        // Missing lines are left out. With neither a card nor a client, the text is empty.
        viewModel.saleData.observe(viewLifecycleOwner) { data ->
            view.requireViewById<TextView>(R.id.sale_register_sale_data).text = listOfNotNull(
                data.saleEntireData.discountCardNumber?.let { getString(R.string.sale_register_sale_discount_card, it) },
                data.clientData?.fio?.let { getString(R.string.sale_register_sale_client, it) }
            ).joinToString("\n")
        }
        viewModel.loadSaleData()
    }

    /** Отсканированный штрихкод добавляет товар, как введенный в поле. */
    override fun onResume() {
        super.onResume()
        // The class name is the key for registration and for removal in onPause, so scans are
        // handled only while the screen is resumed.
        barcodeScannerListener?.addBarcodeCallBack(viewModel::addByBarcode, javaClass.name)
    }

    override fun onPause() {
        barcodeScannerListener?.removeBarcodeCallBack(javaClass.name)
        super.onPause()
    }

    private fun showSale(view: View, sale: SaleModel) {
        val positions = view.requireViewById<LinearLayout>(R.id.sale_register_positions)
        // All rows are rebuilt on every sale update.
        positions.removeAllViews()
        sale.positions.forEach { position ->
            positions.addView(TextView(requireContext()).apply {
                // stripTrailingZeros shortens quantities, so 2.000 shows as "2" and 1.500 as
                // "1.5".
                text = getString(R.string.sale_register_position, position.name, position.price.toPlainString(), position.quantity.stripTrailingZeros().toPlainString(), position.sum.toPlainString())
                setOnClickListener {
                    // Changes made in this dialog come back through onPositionUpdated.
                    ChangeMerchandiseDialogFragment.newInstance(viewModel.changeMerchandiseParams(position))
                        .show(childFragmentManager, ChangeMerchandiseDialogFragment::class.java.name)
                }
            })
        }
        if (sale.positions.isEmpty()) {
            // Shown in place of rows when the sale has no positions.
            positions.addView(TextView(requireContext()).apply { setText(R.string.sale_register_empty) })
        }
        view.requireViewById<TextView>(R.id.sale_register_total).text = getString(R.string.sale_register_total, sale.total.toPlainString())
    }

    private fun showEvent(event: Event) {
        // The event is marked as shown before it is handled.
        viewModel.onEventShown()
        when (event) {
            is Event.Error -> AlertDialog.Builder(requireContext()).setMessage(event.message).setPositiveButton(android.R.string.ok, null).show()
            is Event.ChooseNomenclature -> ScannedNomenclatureDialogFragment.newInstance(event.items, BarcodeInfo(event.barcode))
                .show(childFragmentManager, ScannedNomenclatureDialogFragment::class.java.name)
            is Event.UnifiedRetailPrice -> UnifiedRetailPriceDialogFragment
                .newInstance(event.item.name, event.maxRetailPrice, event.unifiedMinimumPrice)
                .show(childFragmentManager, UnifiedRetailPriceDialogFragment::class.java.name)
            is Event.ThresholdRetailPrice -> ThresholdRetailPriceDialogFragment
                .newInstanceForTobacco(event.item.name, event.price, event.maxRetailPrice)
                .show(childFragmentManager, ThresholdRetailPriceDialogFragment::class.java.name)
            is Event.CheckNomenclature -> checkAndAdd(event.item)
            // Its "continue" action returns as EXPIRED_WARNING_SKIP_ACTION.
            Event.ExpiredWarning -> negativeSaleRouter.showExpiredError()
            is Event.BalanceNotEnough -> negativeSaleRouter.showNomenclaturesBalanceNotEnoughWarning(event.missing)
            is Event.NewPosition -> NewPositionDialogFragment.newInstance(event.barcode, event.markedGoodsParams).show(childFragmentManager, null)
            is Event.Pay -> hostRouter.showPaymentScreen(event.saleBasic, null)
        }
    }

    /**
     * A nomenclature chosen among scan matches goes through the same checks as the one in
     * CheckNomenclature.
     */
    override fun onScannedNomenclatureSelected(nomenclature: ScannedNomenclatureVm, barcodeInfo: BarcodeInfo?) =
        checkAndAdd(nomenclature)

    /** Выбор цены табака в [UnifiedRetailPriceDialogFragment] и [ThresholdRetailPriceDialogFragment], "Продолжить" в предупреждениях [NegativeSaleRouter]. */
    override fun onContentAction(actionId: String, data: Bundle?) {
        // The two tobacco price actions are matched by literal string ids.
        when (actionId) {
            "SET_UNIFIED_MINIMUM_PRICE_ACTION_ID" -> viewModel.onUnifiedRetailPriceChosen(unifiedMinimumPrice = true)
            "SET_THRESHOLD_RETAIL_PRICE_ACTION_ID" -> viewModel.onUnifiedRetailPriceChosen(unifiedMinimumPrice = false)
            // "Продолжить" в предупреждениях перед оплатой: просрочка пропускается, остаток еще проверяется.
            EXPIRED_WARNING_SKIP_ACTION -> viewModel.pay(checkExpired = false)
            // Skipping the balance warning also skips the expiry check again, because that check
            // was already passed to reach it.
            NOMENCLATURES_BALANCE_NOT_ENOUGH_WARNING_SKIP_ACTION -> viewModel.pay(checkExpired = false, checkBalance = false)
            // Товар без кода маркировки, если его группу еще можно продавать без кода.
            MARKED_PRODUCT_CONTINUE_WITHOUT_CODE_ACTION ->
                data?.getParcelable<ScanMarkedCodeDialogFullResult>(ScanMarkedCodeDialog.SCAN_MARKED_PRODUCT_DIALOG_RESULT_KEY)
                    ?.positionInfo?.nomenclatureId?.let(viewModel::addNomenclatureById)
            // Код маркировки сканируется камерой; он вернется в onActivityResult.
            MARKED_PRODUCT_SCAN_BY_CAMERA_REQUIRED -> scanFromCameraButtonHelper.showBarcodeCaptureScreen(this, CAMERA_MARKED_CODE_REQUEST)
        }
    }

    /** Код, отсканированный камерой, проверяет открытый диалог кода маркировки. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A code is kept only for CAMERA_MARKED_CODE_REQUEST. Any other request yields null.
        val code = scanFromCameraButtonHelper.tryGetBarcodeFromCameraIntent(requestCode, data)
            .takeIf { requestCode == CAMERA_MARKED_CODE_REQUEST }
        // Found by the class-name tag given in askCodeOrSerialNumber.
        val dialog = childFragmentManager.findFragmentByTag(ScanMarkedCodeDialog::class.java.name) as? ScanMarkedCodeDialog
        // Without a code or an open dialog, the result goes to the default handling.
        if (code != null && dialog != null) dialog.setMarkedCodeToValidate(code) else super.onActivityResult(requestCode, resultCode, data)
    }

    /** Лекарства не продаются, табак - только упаковками, кратными 10. */
    private fun checkAndAdd(item: ScannedNomenclatureVm) {
        // true means the router showed an alert and the item is not added.
        val refused = unsupportedNomenclaturesRouter.showErrorIfNomenclatureNotSupported(
            nomenclatureTitle = item.name,
            nomenclatureType = item.nomenclatureType,
            isTestPurchase = false,
            packs = item.packs
        )
        // Adds directly only when no code or serial number dialog took over.
        if (!refused && !askCodeOrSerialNumber(item)) viewModel.addNomenclature(item)
    }

    companion object {
        /** Продажа [saleUuid]; без него - активная продажа смены. */
        fun newInstance(saleUuid: UUID?) = RegisterSaleFragment().apply {
            // A null uuid is stored as null.
            arguments = Bundle().apply { putSerializable(SALE_UUID_KEY, saleUuid) }
        }

        private const val SALE_UUID_KEY = "SALE_UUID_KEY"
        /**
         * Request code for the camera scan, matched in onActivityResult.
         */
        private const val CAMERA_MARKED_CODE_REQUEST = 51188
    }

    /**
     * Subscription to catalog choices, disposed in onDestroyView.
     */
    private var catalogChoices: Disposable? = null

    private val catalogFeature: CatalogFeature
        get() = (requireActivity().application as CatalogSingletonComponentHolder).getCatalogSingletonComponent().catalogFeature

    /** Каталог в правой панели. */
    private fun openCatalog() {
        (activity as? RightPanelManager)?.openRightPanel(catalogFeature.createChooseFromCatalogHostFragment(null, null, false))
    }

    /** Товары, выбранные в каталоге, добавляются в продажу. */
    private fun observeCatalog() {
        // Each chosen item is passed to addFromCatalog.
        catalogChoices = catalogFeature.observeChosenItems().subscribe(viewModel::addFromCatalog)
    }

    override fun onDestroyView() {
        // Stops catalog choices from reaching a view model whose view is gone.
        catalogChoices?.dispose()
        super.onDestroyView()
    }

    /**
     * Маркированный товар ждет код маркировки, товар с учетом серийных номеров - серийный номер. Код, отсканированный
     * на экране продажи, диалог проверяет так же, как отсканированный в нем.
     */
    private fun askCodeOrSerialNumber(vm: ScannedNomenclatureVm): Boolean {
        // A missing price becomes zero in the PositionInfo.
        val price = vm.priceBigDecimal ?: BigDecimal.ZERO
        when {
            // The dialog is shown with showNow so that it is attached before
            // setMarkedCodeToValidate is called and can be found later by its tag.
            vm.nomenclatureType.isMarked() -> ScanMarkedCodeDialog.newInstanceForSaleAndRefundWithoutCheck(
                PositionInfo(vm.uuid, null, vm.name, price, price, vm.nomenclatureId, vm.nomenclatureId), 1, vm.packs, type = vm.nomenclatureType
            ).let { dialog ->
                dialog.showNow(childFragmentManager, ScanMarkedCodeDialog::class.java.name)
                // A code that was already scanned goes to the dialog for checking, as if it had
                // been scanned there.
                vm.markedGoodsParams?.barcodeContainer?.let(dialog::setMarkedCodeToValidate)
            }
            // Quantity 1 with FULL accounting. The entered number comes back through
            // onSerialNumberDialogResult.
            viewModel.isSerialNumbersAccounting(vm.nomenclatureId) -> SerialNumberDialogFragment.newInstance(
                SerialNumberDialogFragment.Companion.Data(vm.uuid, vm.name, BigDecimal.ONE, null, null, "",
                    SerialNumbersAccounting.FULL, SubAccounting.SERIAL_NUMBERS)
            ).show(childFragmentManager, SerialNumberDialogFragment::class.java.name)
            else -> return false
        }
        // true tells checkAndAdd that a dialog took over the add.
        return true
    }

    /** Код отсканирован: позиция или номенклатура, найденная по коду вместо нее. */
    override fun onMarkedProductScannedCallBack(params: MarkedGoodsParams?, bundle: Bundle) {
        // A nomenclature found by the code takes precedence over the position's own. With neither,
        // nothing is added.
        val replaced = bundle.getParcelable<ScannedNomenclatureVm>(ScanMarkedCodeDialog.SCAN_MARKED_PRODUCT_DIALOG_REPLACED_NOMENCLATURE_KEY)
        val position = bundle.getParcelable<ScanMarkedCodeDialogFullResult>(ScanMarkedCodeDialog.SCAN_MARKED_PRODUCT_DIALOG_RESULT_KEY)?.positionInfo
        (replaced?.nomenclatureId ?: position?.nomenclatureId)?.let { viewModel.addNomenclatureById(it, params) }
    }

    /**
     * Removes the position chosen in a dialog.
     */
    override fun onRemovePositionDialogResult(id: UUID) = viewModel.removePosition(id)

    /**
     * Dismissing a dialog needs no action.
     */
    override fun onDialogDismissed(dialog: DialogFragment) = Unit

    /** Серийный номер введен: позиция номенклатуры [id] (UUID по ее идентификатору). */
    override fun onSerialNumberDialogResult(
        id: UUID,
        serialNumber: String,
        mark: BigDecimal,
        gtdId: Long?,
        priceId: Long?,
        priceType: String,
        salesSubAccounting: SerialNumbersAccounting
    ) = viewModel.addNomenclatureById(id.leastSignificantBits, serialNumber = serialNumber)

    /**
     * Opens the client screen and the payment screen.
     */
    @Inject
    lateinit var hostRouter: HostRouter

    /**
     * Only the card number is passed on.
     */
    override fun onCardSelected(selectedCard: DiscountCardSearchInfo) = viewModel.attachDiscountCard(selectedCard.number)

    /** Позиция изменена в [ChangeMerchandiseDialogFragment]. */
    override fun onPositionUpdated(
        positionId: UUID, nomenclatureId: UUID, name: String, quantity: BigDecimal, price: BigDecimal?, amount: BigDecimal,
        isWeighted: Boolean, isMarked: Boolean, barcode: String?, serialNumbersAccounting: SerialNumbersAccounting, packs: Packs?,
        batch: BatchData?, code: String?, markedGoodsParams: MarkedGoodsParams?, needsSerialNumbers: Boolean, isExcise: Boolean,
        nomenclatureType: NomenclatureType?, priceId: Long?, nomenclatureOwner: Long?, fixed: Boolean
    ) = viewModel.updatePosition(positionId, quantity, price ?: BigDecimal.ZERO, packs?.pack?.title, markedGoodsParams?.barcodeContainer)
}
