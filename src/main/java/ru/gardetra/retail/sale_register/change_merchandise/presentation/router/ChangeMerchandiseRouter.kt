/*
 * Routes the change-merchandise dialog's UI actions to the fragment, tooltips, menus and dialogs,
 * and extends the marking-code validation router with a displayer built on the same fragment. The
 * router keeps each open tooltip and the pack menu in its own field, so the matching hide method
 * can close it and clear the field. Warning dialogs go through a DialogQueueDelegate: some methods
 * add to the queue and show at once, while
 * addDecimalQuantityWithSerialNumberAccountingWarningDialogToQueue only adds, so the caller then
 * has to call showNextDialogInQueue. Results such as the updated position go back through the
 * fragment.
 */
package ru.gardetra.retail.sale_register.change_merchandise.presentation.router

import android.view.View
import androidx.annotation.IdRes
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import ru.gardetra.retail.cashboxescommon.shared.PaymentSettingsDelegate
import ru.gardetra.retail.cashboxescommon.markingcode.MarkingCodeValidationRouter
import ru.gardetra.retail.cashboxescommon.markingcode.MarkingCodeValidator
import ru.gardetra.retail.cashboxescommon.model.SerialNumbersAccounting
import ru.gardetra.retail.cashboxescommon.model.mapToDeclaration
import ru.gardetra.retail.cashboxescommon.model.nomenclature.BatchData
import ru.gardetra.retail.cashboxescommon.model.nomenclature.ScannedNomenclatureVm
import ru.gardetra.retail.cashboxescommon.router.DialogQueueDelegate
import ru.gardetra.retail.cashboxescommon.ui.DiscountTooltipCreator
import ru.gardetra.retail.cashboxescommon.ui.marked_code.MarkedCodeValidationInfoDialogDisplayer
import ru.gardetra.retail.cashboxescommon.utils.TooltipHelper
import ru.gardetra.retail.common.helpers.BarcodeCaptureHelper
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.retail.sale_register.R
import ru.gardetra.retail.sale_register.change_merchandise.presentation.view.ChangeMerchandiseDialogFragment
import ru.gardetra.retail.sale_register.change_merchandise.presentation.view.MeasureUnitMenu
import ru.gardetra.retail.sale_register.change_merchandise.presentation.view.OnMeasureUnitSelectedListener
import ru.gardetra.retail.sale_register.change_merchandise.presentation.viewmodel.ChangeMerchandiseViewModel
import ru.gardetra.retail.sale_register.discounts.view.showDiscountInfoWindow
import ru.gardetra.retail.sale_register.threshold_retail_price_dialog.ThresholdRetailPriceDialogFragment
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.design.retail_views.tooltip.Tooltip
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams
import ru.gardetra.sbis.retail_decl.cashboxes.PacksWithPrice
import ru.gardetra.sbis.retail_decl.cashboxes.SaleFeature
import ru.gardetra.sbis.retail_decl.cashboxes.loyalty.LoyaltyProgram

/**
 * Маршрутизатор диалога с настройками позиции.
 */
class ChangeMerchandiseRouter @Inject constructor(
        private val fragment: ChangeMerchandiseDialogFragment,
        private val barcodeCaptureHelper: BarcodeCaptureHelper,
        val resourceProvider: ResourceProvider,
        @Named("IS_SALE") private val isSale: Boolean,
        val paymentSettingsDelegate: PaymentSettingsDelegate
) : MarkingCodeValidationRouter(
        MarkedCodeValidationInfoDialogDisplayer(fragment),
        resourceProvider,
        isSale
        ) {

    /**
     * The queue belongs to this router and is created with the same fragment. All queued warning
     * dialogs in this class pass through it.
     */
    private val dialogQueue = DialogQueueDelegate(fragment)

    /**
     * lateinit, so this is unset until setViewModel is called after injection.
     */
    private lateinit var viewModel: ChangeMerchandiseViewModel
    /**
     * Each of these nullable fields holds the tooltip or menu that is currently shown, or null
     * once its hide method has run.
     */
    private var priceChangeTooltip: Tooltip? = null
    private var scanMarkedCodeTooltip: Tooltip? = null
    private var measureUnitMenu: MeasureUnitMenu? = null
    private var weightTooltip: Tooltip? = null

    /**
     * Устанавливаем viewModel, которая введена через Dagger.
     */
    fun setViewModel(viewModel: ChangeMerchandiseViewModel) {
        this.viewModel = viewModel
    }

    /**
     * Возвращает флаг того, открыт данный диалог в рамках продажи или возврата.
     */
    fun isSale(): Boolean {
        return isSale
    }

    /**
     * Переводит на экран захвата штрихкода.
     */
    fun showBarcodeCaptureScreen() {
        // The request code is the constant from ChangeMerchandiseViewModel, so the capture result
        // can be matched by that value.
        barcodeCaptureHelper.showBarcodeCaptureScreen(fragment, ChangeMerchandiseViewModel.BARCODE_CAPTURE_REQUEST_CODE)
    }

    /**
     * Отображает панель ошибки.
     *
     * @param errorTitle   заголовок.
     * @param errorMessage текст сообщения ошибки.
     */
    fun showErrorDialog(errorTitle: String, errorMessage: String) {
        fragment.showErrorDialog(errorTitle, errorMessage)
    }

    /**
     * Обновляет данные позиции.
     *
     * @param quantity                       количество товара.
     * @param price полная цена позиции (с учетом скидки и наценки).
     * @param catalogPrice                   розничная цена.
     * @param comment                        комментарий.
     * @param selectedPackWithPrice                    единица измерения.
     * @param markedGoodsParams              параметры ШК.
     * @param needEnterQuantity              флаг необходимости ввода количества и цены.
     * @param operationType                  тип операции.
     * @param isDefaultPack                      по умолчанию.
     */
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
        isDefaultPack: Boolean) {
        // Passes all ten values to the fragment unchanged and in the same order.
        fragment.updatePositionAndFinish(
            quantity,
            price,
            catalogPrice,
            comment,
            selectedPackWithPrice,
            batchData,
            markedGoodsParams,
            needEnterQuantity,
            operationType,
            isDefaultPack
        )
    }

    fun showPackSelectionMenu(
            anchorView: View,
            packs: List<PacksWithPrice>,
            selectedPack: PacksWithPrice?,
            packSelectedAction: (PacksWithPrice) -> Unit
    ) {
        // The context is null when the fragment is not attached, and then the menu is shown with
        // zero offsets.
        val context = fragment.context
        val resources = fragment.context?.resources

        measureUnitMenu = MeasureUnitMenu(fragment, true).apply {
            setMenuItems(packs, selectedPack)

            // The offset is the negative pixel size of retail_medium_padding. For example, a 16 px
            // dimension gives -16 as both the top and horizontal offset.
            val margin = if (context != null && resources != null) {
                -resources.getDimensionPixelSize(ru.gardetra.retail.common.R.dimen.retail_medium_padding)
            } else 0

            extraTopOffset = margin
            horizontalOffset = margin

            // The menu goes into measureUnitMenu before it is shown, so hideMeasureUnitMenu can
            // close it at any time.
            show(anchorView, object : OnMeasureUnitSelectedListener {
                override fun onMeasureUnitSelected(measureUnit: PacksWithPrice) {
                    hide()
                    // The menu is hidden on every choice, but the callback runs only when the
                    // chosen pack differs from selectedPack by equals. Picking the current pack
                    // again just closes the menu.
                    if (measureUnit != selectedPack) {
                        packSelectedAction(measureUnit)
                    }
                }
            })
        }
    }

    fun hideMeasureUnitMenu() {
        // Resets the listener as well, so a late selection can't call packSelectedAction. Clearing
        // the field makes a second call do nothing.
        measureUnitMenu?.hideAndResetListener()
        measureUnitMenu = null
    }

    /**
     * Отображает тултип с ошибкой для элемента с указанным id.
     *
     * @param anchorViewId id элемента, около которого будет показан тултип.
     * @param errorMessage сообщение об ошибке.
     */
    fun showTooltipErrorIfViewExists(@IdRes anchorViewId: Int, errorMessage: String) {
        // Nothing is shown when the fragment has no view. Otherwise the work is posted to the
        // view's message queue and runs after the current pass.
        fragment.view?.let {
            it.post {
                // Shares scanMarkedCodeTooltip with showMarkedCodeHint, so an error tooltip
                // replaces a marked-code hint that is showing, and the reverse.
                scanMarkedCodeTooltip?.hide()
                scanMarkedCodeTooltip = TooltipHelper.showErrorTooltip(fragment, it.findViewById<View>(anchorViewId)!!, errorMessage)
            }
        }
    }

    /**
     * Отображает информацию о скидке.
     */
    fun showDiscountInfoPanel(discountInfo: LoyaltyProgram) {
        showDiscountInfoWindow(fragment.childFragmentManager, discountInfo)
    }

    /**
     * Отображает диалог с предложением установить цену за вес маркированного товара.
     *
     * @param name           наименования товара.
     * @param price          розничная цена.
     * @param maxRetailPrice максимальная розничная цена.
     */
    fun showThresholdRetailPriceDialog(name: String, price: BigDecimal, maxRetailPrice: BigDecimal) {
        // The dialog is added to the child fragment manager, with its class name as the tag.
        ThresholdRetailPriceDialogFragment
            .newInstanceForTobacco(name, price, maxRetailPrice)
            .show(fragment.childFragmentManager, ThresholdRetailPriceDialogFragment::class.java.name)
    }

    /**
     * Отображает предупреждение.
     *
     * @param errorMessage сообщение.
     */
    fun showWarningDialog(errorMessage: String) {
        // There is a single OK button, and its action id is "USER_ACCEPT_SERIAL_NUMBER_WARNING".
        val buttons: List<AlertDialogFragment.ButtonParams> = listOf(
            AlertDialogFragment.ButtonParams(
                fragment.getString(ru.gardetra.sbis.design.retail.R.string.retail_button_ok),
                true,
                "USER_ACCEPT_SERIAL_NUMBER_WARNING",
                true
            )
        )
        val params = AlertDialogFragment.Params(AlertDialogFragment.AlertDialogType.NEUTRAL, errorMessage, buttons)
        // The warning joins the queue behind any dialogs already added, and showNextDialogInQueue
        // then asks the queue to show the next one.
        dialogQueue.addDialogToQueue(AlertDialogFragment.newInstance(params))
        dialogQueue.showNextDialogInQueue()
    }

    /**
     * Отображает тултип поля изменения цены товара.
     */
    fun showDiscountTip(
        anchorView: View,
        isPositionValid: Boolean,
        isFinishingErrorClearAvailable: Boolean,
        markedGoodsDiscount: BigDecimal?,
        loyaltyProgram: LoyaltyProgram?,
        catalogPrice: BigDecimal,
        currentPrice: BigDecimal,
        isLoyaltyZeroingAvailable: Boolean,
        isZeroPriceEntryAllowed: Boolean,
        listener: SaleFeature.DiscountTooltipActionsListener
    ) {
        val paymentSettings = paymentSettingsDelegate.paymentSettings
        // Falls back to false when the payment settings or their marking settings are null.
        val isPriceChangeByProductsTipAllowed = paymentSettings?.markingSettings?.skipPriceChecking ?: false
        val discountTooltip = DiscountTooltipCreator.createDiscountTip(
            fragment, anchorView, isPositionValid, isFinishingErrorClearAvailable,
            markedGoodsDiscount, loyaltyProgram, catalogPrice, currentPrice,
            isLoyaltyZeroingAvailable, isZeroPriceEntryAllowed,
            isPriceChangeByProductsTipAllowed, listener,
            if (fragment.isNumericKeyboardHidden()) Tooltip.PointerPosition.CENTER else Tooltip.PointerPosition.START
        )
        priceChangeTooltip?.hide()
        discountTooltip.show()
        // The tooltip is kept only so hideDiscountTip can close it. A repeated call hides the
        // earlier tooltip first.
        priceChangeTooltip = discountTooltip
    }

    /**
     * Clearing the field makes a repeated hide harmless, and it keeps a later showDiscountTip from
     * hiding a tooltip that is already closed.
     */
    fun hideDiscountTip() {
        priceChangeTooltip?.hide()
        priceChangeTooltip = null
    }

    /**
     * Отображает тултип с уведомлением о необходимости маркировки товара.
     */
    fun showMarkedCodeHint(view: View) {
        // This hides and then overwrites scanMarkedCodeTooltip, which may hold an error tooltip
        // from showTooltipErrorIfViewExists.
        scanMarkedCodeTooltip?.hide()
        // The hint uses the marked-code text and a DataMatrix scanner icon, and is placed above
        // the given view.
        scanMarkedCodeTooltip = Tooltip
            .on(fragment, view)
            .setState(Tooltip.State.DEFAULT)
            .setText(fragment.getString(R.string.sale_register_new_position_dialog_marked_code_tooltip_text))
            .setRightIconRes(ru.gardetra.retail.common.R.drawable.retail_ic_scanner_datamatrix)
            .setPosition(Tooltip.Position.TOP)
            .setPointerPosition(Tooltip.PointerPosition.START)
        scanMarkedCodeTooltip?.show()
    }

    /**
     * Hides whatever scanMarkedCodeTooltip holds, which can be the error tooltip from
     * showTooltipErrorIfViewExists rather than the hint.
     */
    fun hideMarkedCodeHint() {
        scanMarkedCodeTooltip?.hide()
        scanMarkedCodeTooltip = null
    }

    fun showNotWeightedProductionHint(hasActiveScales: Boolean, view: View) {
        // When hasActiveScales is true the full hint text is used, and otherwise the short one.
        val text = if (hasActiveScales) {
            fragment.getString(R.string.sale_register_not_weighted_production_hint_full_text)
        } else fragment.getString(R.string.sale_register_not_weighted_production_hint_text)

        // The field is replaced with the new tooltip, so hideWeightTooltip closes only the most
        // recent one.
        weightTooltip = Tooltip
            .on(fragment, view)
            .setState(Tooltip.State.DEFAULT)
            .setText(text)
            .setPosition(Tooltip.Position.TOP)
            .setPointerPosition(Tooltip.PointerPosition.START)
        weightTooltip?.show()
    }

    fun hideWeightTooltip() {
        weightTooltip?.hide()
        weightTooltip = null
    }

    /**
     * Overrides the base behaviour and sends the mismatch error to the displayer given to the base
     * constructor, passing all arguments through with false as the last one.
     */
    override fun showMarkedCodeMismatchError(
        positionTitle: String,
        position: UUID?,
        forceAddCodeAction: String,
        replaceActionId: String,
        markedCode: ScannedNomenclatureVm?,
        markedGoodsParams: MarkedGoodsParams,
        validationInfo: MarkingCodeValidator.InfoForContinueSerialValidation?
    ) {
        validationInfoDialogDisplayer.showMarkedCodeNotMatchError(
            positionTitle,
            position,
            forceAddCodeAction,
            replaceActionId,
            markedCode,
            markedGoodsParams,
            validationInfo,
            false
        )
    }

    /**
     * Only adds the dialog to the queue and does not show it. The caller has to call
     * showNextDialogInQueue afterwards.
     */
    fun addDecimalQuantityWithSerialNumberAccountingWarningDialogToQueue(
        merchName: String,
        serialNumbersAccounting: SerialNumbersAccounting
    ) {
        // The serial-number accounting value is converted with mapToDeclaration. The two action
        // ids tell apart the ignore and fix choices in the dialog.
        dialogQueue.addDialogToQueue(
            validationInfoDialogDisplayer.createDecimalQuantityWithSerialNumberAccountWarningDialog(
                merchName,
                serialNumbersAccounting.mapToDeclaration(),
                "IGNORE_ACCOUNTING_VALIDATION_WARNING",
                "FIX_ACCOUNTING_VALIDATION_WARNING"
            )
        )
    }

    /**
     * Shows the next queued dialog through the delegate.
     */
    fun showNextDialogInQueue() {
        dialogQueue.showNextDialogInQueue()
    }

    /**
     * Drops the dialogs still waiting in the queue, so a later showNextDialogInQueue won't show
     * them.
     */
    fun clearDialogsQueue() {
        dialogQueue.clearDialogsQueue()
    }

}
