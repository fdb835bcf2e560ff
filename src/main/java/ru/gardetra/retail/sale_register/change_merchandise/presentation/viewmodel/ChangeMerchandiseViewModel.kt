package ru.gardetra.retail.sale_register.change_merchandise.presentation.viewmodel

import android.content.Intent
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import ru.gardetra.retail.cashboxescommon.interactor.ProductCodeInteractor
import ru.gardetra.retail.cashboxescommon.markingcode.MarkingCodeValidator
import ru.gardetra.retail.cashboxescommon.model.NomenclaturePack
import ru.gardetra.retail.cashboxescommon.model.SerialNumbersAccounting
import ru.gardetra.retail.cashboxescommon.model.getTitle
import ru.gardetra.retail.cashboxescommon.repository.PacksRepository
import ru.gardetra.retail.cashboxescommon.repository.devices.ScalesCommandWrapper
import ru.gardetra.retail.cashboxescommon.utils.ScanFromCameraButtonHelper
import ru.gardetra.retail.cashboxescommon.utils.extensions.toPriceBigDecimal
import ru.gardetra.retail.sale_register.R
import ru.gardetra.retail.sale_register.ScanSkipHelper
import ru.gardetra.retail.sale_register.marked_product_dialog.view.MARKED_PRODUCT_CONTINUE_WITHOUT_CODE_ACTION
import ru.gardetra.retail.sale_register.change_merchandise.presentation.router.ChangeMerchandiseRouter
import ru.gardetra.retail.sale_register.change_merchandise.presentation.view.ChangeMerchandiseDialogFragment
import ru.gardetra.retail.sale_register.change_merchandise.presentation.view.DiscountMenu
import ru.gardetra.retail.sale_register.threshold_retail_price_dialog.ThresholdRetailPriceDialogFragment
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.retail.cashboxescommon.model.checkTobaccoPrice
import ru.gardetra.sbis.crud.payment_settings.model.DEFAULT_TOBACCO_MRC
import ru.gardetra.sbis.crud.sbis.pricing.model.mapper.toNomenclatureType
import ru.gardetra.sbis.pricing.generated.SubAccounting
import ru.gardetra.sbis.retail_decl.cashboxes.CheckTobaccoPrice
import ru.gardetra.sbis.retail_decl.cashboxes.CheckUnifiedMinimumTobaccoPrice
import ru.gardetra.sbis.retail_decl.cashboxes.PacksWithPrice
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams
import ru.gardetra.sbis.retail_decl.cashboxes.SaleFeature
import ru.gardetra.sbis.retail_decl.cashboxes.loyalty.LoyaltyProgram
import timber.log.Timber

/**
 * Изменение позиции продажи: количество, единица измерения ([nomenclaturePacks]), цена, скидка от цены каталога;
 * у табака тултип цены предлагает МРЦ. Маркированная позиция без кода ждет его со сканера или камеры: код проверяется
 * для ее товара и уходит с позицией.
 */
class ChangeMerchandiseViewModel(
    private val router: ChangeMerchandiseRouter,
    private val discountMenu: DiscountMenu,
    private val resourceProvider: ResourceProvider,
    private val params: ChangeMerchandiseDialogFragment.Companion.Params,
    nomenclaturePacks: List<NomenclaturePack>,
    private val productCodeInteractor: ProductCodeInteractor,
    private val scanFromCameraButtonHelper: ScanFromCameraButtonHelper,
    private val markingCodeValidator: MarkingCodeValidator,
    private val scalesCommandWrapper: ScalesCommandWrapper,
    private val packsRepository: PacksRepository,
    private val isSale: Boolean,
    private val scanSkipHelper: ScanSkipHelper
) : ViewModel(), DiscountMenu.OnDiscountSelectedListener, SaleFeature.DiscountTooltipActionsListener {

    private val packs: List<PacksWithPrice> = nomenclaturePacks.map { it.packsWithPrice }

    private val disposables = CompositeDisposable()

    /** Позиция маркированного товара. */
    val isMarked: Boolean
        get() = params.markedProductionGroup != null

    /** Видимость кнопки сканирования кода камерой. */
    val isScanFromCameraButtonVisible: ObservableBoolean
        get() = scanFromCameraButtonHelper.isScanFromCameraButtonVisible()

    /** Код маркировки, отсканированный в диалоге. */
    private var scannedMarkedGoodsParams: MarkedGoodsParams? = null

    private val _markedCode = MutableLiveData(params.markingCode)
    /** Код маркировки позиции: прежний или отсканированный; null - кода нет. */
    val markedCode: LiveData<String?> = _markedCode

    init {
        if (isMarked) disposables.add(scanFromCameraButtonHelper.checkActiveHardwareDevice())
    }

    private val _selectedPack = MutableLiveData(packs.firstOrNull { it.packs?.pack?.title == params.unit } ?: packs.first())
    /** Единица измерения позиции. */
    val selectedPack: LiveData<PacksWithPrice> = _selectedPack

    private val _price = MutableLiveData(params.price)
    /** Цена единицы с учетом скидки. */
    val price: LiveData<BigDecimal> = _price

    /** Цена каталога выбранной единицы. */
    val catalogPrice: BigDecimal
        get() = _selectedPack.value!!.price

    fun onPriceChanged(text: String) {
        val price = text.toPriceBigDecimal()
        if (price.compareTo(_price.value) != 0) _price.value = price
    }

    fun onDiscountClick(anchor: View) = discountMenu.show(anchor, this)

    /** Скидка [discount] процентов от цены каталога. */
    override fun onDiscountSelected(discount: BigDecimal) {
        discountMenu.hide()
        _price.value = catalogPrice.multiply(HUNDRED - discount).divide(HUNDRED, 2, RoundingMode.HALF_UP)
    }

    /** Другая единица измерения продается по своей цене каталога. */
    fun onMeasureUnitClick(anchor: View) =
        router.showPackSelectionMenu(anchor, packs, _selectedPack.value) { pack ->
            _selectedPack.value = pack
            _price.value = pack.price
        }

    /** Тултип изменения цены: цена каталога, скидка или наценка, МРЦ. */
    fun onPriceInfoClick(anchor: View) = router.showDiscountTip(
        anchor, false, true, params.maxRetailPrice, null, catalogPrice, _price.value!!, false, false, this
    )

    override fun onSetPriceToMrcValueClick() {
        params.maxRetailPrice?.let { _price.value = it }
    }

    override fun onPlainRevertClick() {
        _price.value = catalogPrice
    }

    override fun onRevertWithConfirmationClick() = onPlainRevertClick()

    /** Скидок программ лояльности и права запоминать цену здесь нет: тултип не показывает эти действия. */
    override fun onSystemDiscountClick() = Unit

    override fun onRememberDiscountClick() = Unit

    /** Маркированной позиции без кода - подсказка отсканировать код у [markedCodeView]. */
    fun onViewShown(markedCodeView: View) {
        if (isMarked && _markedCode.value == null) router.showMarkedCodeHint(markedCodeView)
    }

    fun onScanByCameraClick() = router.showBarcodeCaptureScreen()

    /** Ответ сканирования камерой: код маркировки проверяется, как со сканера. */
    fun onCameraResult(requestCode: Int, data: Intent?) {
        if (requestCode == BARCODE_CAPTURE_REQUEST_CODE) scanFromCameraButtonHelper.tryGetBarcodeFromCameraIntent(requestCode, data)?.let(::onMarkedCodeScanned)
    }

    /** Код маркировки [code] проверяется для товара позиции: подошедший остается с позицией, иначе - ошибка. */
    fun onMarkedCodeScanned(code: String) {
        // Номенклатура позиции под тем UUID, под которым ее находит проверка кода (как в диалоге кода маркировки продажи).
        val nomenclatureUuid = params.nomenclatureId?.let { UUID(0L, it) }
        if (!isMarked || nomenclatureUuid == null) return
        router.hideMarkedCodeHint()
        disposables.add(
            productCodeInteractor.validateMarkedCodeFull(
                barcodeStr = null,
                shtrihCodeStr = code,
                priceListId = -1,
                mainNomenclatureAsMarkedIfNotFound = false,
                currentNomenclatureUUID = nomenclatureUuid,
                selectedBatch = null
            ).subscribe({ result ->
                if (markingCodeValidator.handleFullMarkedCodeValidationResult(nomenclatureUuid, params.name, code, result)) {
                    scannedMarkedGoodsParams = result.markedGoodsParams
                    _markedCode.value = result.markedGoodsParams.barcodeContainer
                }
            }, markingCodeValidator.getOnValidateMarkedCodeError(params.name))
        )
    }

    /**
     * Товар не весовой: без активных весов - подсказка об этом; с активными весами, на которых лежит груз, - что вес с
     * них не берется.
     */
    fun onQuantityClick(quantityView: View) {
        router.hideWeightTooltip()
        disposables.add(
            scalesCommandWrapper.getActiveScales().isEmpty
                .flatMapMaybe { noScales ->
                    if (noScales) Maybe.just(false) else scalesCommandWrapper.getMeasuredValue().map { true }
                }
                .subscribe({ hasActiveScales -> router.showNotWeightedProductionHint(hasActiveScales, quantityView) }, Timber::e)
        )
    }

    /** Диалог закрыт: его подсказки тоже. */
    fun onDialogClosed() {
        router.hideMarkedCodeHint()
        router.hideWeightTooltip()
    }

    override fun onCleared() = disposables.dispose()

    /** Количество, ждущее ответов на предупреждения из очереди. */
    private var acceptedQuantity: BigDecimal? = null

    /**
     * Количество - больше нуля; маркированный товар - только целое количество, у товара с серийными номерами дробное
     * количество - предупреждение в очереди диалогов. В продаже табак дороже МРЦ предлагает продать по МРЦ.
     */
    fun onAcceptClick(quantityText: String) {
        val quantity = quantityText.replace(',', '.').toBigDecimalOrNull()
        if (quantity == null || quantity.signum() <= 0) {
            router.showErrorDialog(params.name, resourceProvider.getString(R.string.sale_register_change_merchandise_wrong_quantity))
            return
        }
        val isDecimal = quantity.stripTrailingZeros().scale() > 0
        if (isDecimal && params.markedProductionGroup != null) {
            router.showWarningDialog(resourceProvider.getString(R.string.sale_register_change_merchandise_marked_decimal_quantity, params.name))
            return
        }
        val maxRetailPrice = params.maxRetailPrice
        val price = _price.value!!
        // Цена табака проверяется по настройкам продажи; МРЦ ниже единой минимальной цены: табак продается и по ней.
        val settings = router.paymentSettingsDelegate.paymentSettings
        val threshold = when (MarkedGoodsParams(markedGoodsType = SubAccounting.MARKED.toNomenclatureType(params.markedProductionGroup),
            maxRetailPrice = maxRetailPrice).checkTobaccoPrice(price, settings)) {
            CheckUnifiedMinimumTobaccoPrice -> settings.minTobaccoPrice ?: DEFAULT_TOBACCO_MRC
            CheckTobaccoPrice -> maxRetailPrice
            else -> null
        }
        if (isSale && maxRetailPrice != null && threshold != null && price > threshold) {
            router.showThresholdRetailPriceDialog(params.name, price, maxRetailPrice)
            return
        }
        acceptedQuantity = quantity
        // Маркированная позиция без кода: продолжить без него, если можно, иначе - отсканировать код.
        if (isMarked && _markedCode.value == null) {
            if (!scanSkipHelper.askToSkipScan(params.name)) {
                router.showTooltipErrorIfViewExists(
                    R.id.sale_register_change_merchandise_marked_code,
                    resourceProvider.getString(R.string.sale_register_new_position_dialog_marked_code_tooltip_text)
                )
            }
            return
        }
        router.clearDialogsQueue()
        if (isDecimal && params.serialNumbersAccounting != SerialNumbersAccounting.NONE) {
            router.addDecimalQuantityWithSerialNumberAccountingWarningDialogToQueue(params.name, params.serialNumbersAccounting)
            router.showNextDialogInQueue()
            return
        }
        finish(quantity)
    }

    /** Ответ диалога: цена МРЦ, продолжение без кода маркировки, продолжение с дробным количеством или его исправление. */
    fun onContentAction(actionId: String) {
        when (actionId) {
            ThresholdRetailPriceDialogFragment.SET_THRESHOLD_RETAIL_PRICE_ACTION_ID -> params.maxRetailPrice?.let { _price.value = it }
            MARKED_PRODUCT_CONTINUE_WITHOUT_CODE_ACTION -> acceptedQuantity?.let(::finish)
            IGNORE_ACCOUNTING_VALIDATION_WARNING -> acceptedQuantity?.let(::finish)
            FIX_ACCOUNTING_VALIDATION_WARNING -> {
                acceptedQuantity = null
                router.clearDialogsQueue()
            }
        }
    }

    private fun finish(quantity: BigDecimal) {
        val pack = _selectedPack.value!!
        router.updatePositionAndFinish(quantity, _price.value!!, catalogPrice, null, pack, null, scannedMarkedGoodsParams, false, null, pack == packs.first())
    }

    companion object {
        private val HUNDRED = BigDecimal(100)
        /** Код запроса сканирования камерой, с которым его открывает [ChangeMerchandiseRouter.showBarcodeCaptureScreen]. */
        internal const val BARCODE_CAPTURE_REQUEST_CODE = 51184
        private const val IGNORE_ACCOUNTING_VALIDATION_WARNING = "IGNORE_ACCOUNTING_VALIDATION_WARNING"
        private const val FIX_ACCOUNTING_VALIDATION_WARNING = "FIX_ACCOUNTING_VALIDATION_WARNING"

        /** Скидка программы лояльности или цена ниже каталожной - скидка, выше - наценка. */
        fun getDiscountVisibilityState(
            discountEnabled: Boolean,
            catalogPrice: BigDecimal,
            actualPrice: BigDecimal,
            initialPrice: BigDecimal,
            discountInfo: LoyaltyProgram?,
            markedGoodsParams: MarkedGoodsParams?
        ): SaleFeature.DiscountVisibilityState = when {
            !discountEnabled -> SaleFeature.DiscountVisibilityState.HIDDEN
            discountInfo != null || actualPrice < catalogPrice -> SaleFeature.DiscountVisibilityState.DISCOUNT
            actualPrice > catalogPrice -> SaleFeature.DiscountVisibilityState.MARKUP
            else -> SaleFeature.DiscountVisibilityState.HIDDEN
        }
    }
}
