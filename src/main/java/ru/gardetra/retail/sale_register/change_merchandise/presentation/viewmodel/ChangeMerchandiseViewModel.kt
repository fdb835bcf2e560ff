package ru.gardetra.retail.sale_register.change_merchandise.presentation.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.math.BigDecimal
import java.math.RoundingMode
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
import ru.gardetra.retail.sale_register.change_merchandise.presentation.router.ChangeMerchandiseRouter
import ru.gardetra.retail.sale_register.change_merchandise.presentation.view.ChangeMerchandiseDialogFragment
import ru.gardetra.retail.sale_register.change_merchandise.presentation.view.DiscountMenu
import ru.gardetra.retail.sale_register.threshold_retail_price_dialog.ThresholdRetailPriceDialogFragment
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.declaration.cashboxes.UNIFIED_MINIMUM_TOBACCO_PRICE
import ru.gardetra.sbis.retail_decl.cashboxes.PacksWithPrice
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams
import ru.gardetra.sbis.retail_decl.cashboxes.SaleFeature
import ru.gardetra.sbis.retail_decl.cashboxes.loyalty.LoyaltyProgram

/**
 * Изменение позиции продажи: количество, единица измерения ([nomenclaturePacks]), цена, скидка от цены каталога;
 * у табака тултип цены предлагает МРЦ.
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
        // МРЦ ниже единой минимальной цены: табак продается и по единой минимальной цене.
        val threshold = maxRetailPrice?.let { if (it < UNIFIED_MINIMUM_TOBACCO_PRICE) UNIFIED_MINIMUM_TOBACCO_PRICE else it }
        if (isSale && maxRetailPrice != null && threshold != null && price > threshold) {
            router.showThresholdRetailPriceDialog(params.name, price, maxRetailPrice)
            return
        }
        acceptedQuantity = quantity
        router.clearDialogsQueue()
        if (isDecimal && params.serialNumbersAccounting != SerialNumbersAccounting.NONE) {
            router.addDecimalQuantityWithSerialNumberAccountingWarningDialogToQueue(params.name, params.serialNumbersAccounting)
            router.showNextDialogInQueue()
            return
        }
        finish(quantity)
    }

    /** Ответ диалога: цена МРЦ, продолжение с дробным количеством или его исправление. */
    fun onContentAction(actionId: String) {
        when (actionId) {
            ThresholdRetailPriceDialogFragment.SET_THRESHOLD_RETAIL_PRICE_ACTION_ID -> params.maxRetailPrice?.let { _price.value = it }
            IGNORE_ACCOUNTING_VALIDATION_WARNING -> acceptedQuantity?.let(::finish)
            FIX_ACCOUNTING_VALIDATION_WARNING -> {
                acceptedQuantity = null
                router.clearDialogsQueue()
            }
        }
    }

    private fun finish(quantity: BigDecimal) {
        val pack = _selectedPack.value!!
        router.updatePositionAndFinish(quantity, _price.value!!, catalogPrice, null, pack, null, null, false, null, pack == packs.first())
    }

    companion object {
        private val HUNDRED = BigDecimal(100)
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
