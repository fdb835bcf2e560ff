/*
 * Implements the refund-side sale feature that links screens editing a sale position to the sale
 * repository, packs, settings, scales and the marking-code and serial-number validators. Position
 * data is read by UUID from SaleRepository, combined with pack, batch and marked-goods data into
 * SaleNomenclatureData, and written back through setNomenclatureData. Retail settings are fetched
 * per call to build restrictions, check tobacco prices and configure the discount tooltip.
 * Serial-number results cross between the shared CommonValidateSerialResult and the generated
 * ValidateSerialResult by storing the state as its enum ordinal. Several methods wait
 * synchronously on Rx sources with blockingGet, so they hold the calling thread until the data
 * arrives.
 */
package ru.gardetra.retail.cashboxes.ui.feature

import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.util.UUID

import javax.inject.Inject

import kotlin.Unit

import ru.gardetra.retail.cashboxescommon.CashboxesScope
import ru.gardetra.retail.cashboxescommon.SaleFeatureCommon
import ru.gardetra.retail.cashboxescommon.ZERO_MONEY_VALUE
import ru.gardetra.retail.cashboxescommon.interactor.ProductCodeInteractor
import ru.gardetra.retail.cashboxescommon.markingcode.MarkingCodeRequestSimpleDialog
import ru.gardetra.retail.cashboxescommon.markingcode.MarkingCodeValidatorFactory
import ru.gardetra.retail.cashboxescommon.model.checkTobaccoPrice
import ru.gardetra.retail.cashboxescommon.model.salemobile.toDomain
import ru.gardetra.retail.cashboxescommon.repository.BatchRepository
import ru.gardetra.retail.cashboxescommon.repository.NomTypeParamsRepository
import ru.gardetra.retail.cashboxescommon.repository.PacksRepository
import ru.gardetra.retail.cashboxescommon.repository.devices.ScalesCommandWrapper
import ru.gardetra.retail.cashboxescommon.repository.salemobile.ProductCodeRepository
import ru.gardetra.retail.cashboxescommon.ui.DiscountTooltipCreator
import ru.gardetra.retail.cashboxescommon.ui.serial_number.SerialNumberValidationHandler
import ru.gardetra.retail.cashboxescommon.ui.serial_number.SerialNumberValidationInfoDialogDisplayer
import ru.gardetra.retail.cashboxescommon.viewmodel.toMarkedGoodsParams
import ru.gardetra.retail.sale_register.R
import ru.gardetra.retail.sale_register.change_merchandise.presentation.view.DiscountMenu
import ru.gardetra.retail.sale_register.change_merchandise.presentation.view.MeasureUnitMenu
import ru.gardetra.retail.sale_register.change_merchandise.presentation.view.OnMeasureUnitSelectedListener
import ru.gardetra.retail.sale_register.change_merchandise.presentation.viewmodel.ChangeMerchandiseViewModel
import ru.gardetra.retail.sale_register.filled_register.data.SaleRepository
import ru.gardetra.retail.sale_register.threshold_retail_price_dialog.ThresholdRetailPriceDialogFragment
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.catalog_decl.catalog.SubAccounting
import ru.gardetra.sbis.catalog_decl.catalog.isSubAccountingWithSn
import ru.gardetra.sbis.crud.payment_settings.model.PriceType
import ru.gardetra.sbis.crud.sbis.pricing.model.mapper.isMarked
import ru.gardetra.sbis.crud.sbis.pricing.model.mapper.toNomenclatureType
import ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings.RetailSaleSettingsCommandWrapper
import ru.gardetra.sbis.crud.sbis.retail_settings.model.RetailSettings
import ru.gardetra.sbis.design.retail_views.tooltip.Tooltip
import ru.gardetra.sbis.retail_decl.cashboxes.CheckTobaccoPriceResult
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams
import ru.gardetra.sbis.retail_decl.cashboxes.MarkingCodeValidationInfo
import ru.gardetra.sbis.retail_decl.cashboxes.MeasuredValueInside
import ru.gardetra.sbis.retail_decl.cashboxes.PacksWithPrice
import ru.gardetra.sbis.retail_decl.cashboxes.RefundSaleFeature
import ru.gardetra.sbis.retail_decl.cashboxes.SaleFeature.CommonValidateSerialResult
import ru.gardetra.sbis.retail_decl.cashboxes.SaleFeature.DiscountTooltipActionsListener
import ru.gardetra.sbis.retail_decl.cashboxes.SaleFeature.DiscountVisibilityState
import ru.gardetra.sbis.retail_decl.cashboxes.SaleFeature.PriceListHolder
import ru.gardetra.sbis.retail_decl.cashboxes.SaleFeature.SaleNomenclatureData
import ru.gardetra.sbis.retail_decl.cashboxes.SaleFeature.SaleNomenclatureRestrictions
import ru.gardetra.sbis.retail_decl.cashboxes.SaleFeature.SerialNumbersAccounting
import ru.gardetra.sbis.retail_decl.cashboxes.loyalty.LoyaltyProgram
import ru.gardetra.sbis.sale.mobile.generated.BasicSaleNomenclature
import ru.gardetra.sbis.sale.mobile.generated.ValidateSerialResult
import ru.gardetra.sbis.sale.mobile.generated.ValidateSerialState

import timber.log.Timber

/**
 * One instance per CashboxesScope; batchRepository and nomTypeParamsRepository are not kept as
 * fields and go only to the SaleFeatureCommon constructor.
 */
@CashboxesScope
internal class RefundSaleFeatureImpl @Inject constructor(
    private val saleSettingsCommandWrapper: RetailSaleSettingsCommandWrapper,
    private val productCodeRepository: ProductCodeRepository,
    private val packsRepository: PacksRepository,
    private val priceListHolder: PriceListHolder,
    private val markingCodeValidatorFactory: MarkingCodeValidatorFactory,
    private val productCodeInteractor: ProductCodeInteractor,
    private val saleRepository: SaleRepository,
    private val scalesCommandWrapper: ScalesCommandWrapper,
    batchRepository: BatchRepository,
    nomTypeParamsRepository: NomTypeParamsRepository,
) : SaleFeatureCommon(batchRepository, nomTypeParamsRepository), RefundSaleFeature {
    override fun getPriceListHolder(): PriceListHolder = priceListHolder

    override fun getNomenclatureRestrictions(): Single<SaleNomenclatureRestrictions> {
        // Fetches payment settings on each subscription, so changed limits are picked up the next
        // time this is called.
        return saleSettingsCommandWrapper.getPaymentSettings()
            .map {
                // The first limit is the fixed constant 99_999_999.99 whatever the settings say;
                // the count and payment limits come from sale settings and the minimum tobacco
                // price from the top-level settings object.
                SaleNomenclatureRestrictions (
                    99_999_999.99,
                    it.saleSettings.maxNomenclatureCount.value,
                    it.saleSettings.maxNomenclaturePayment.value,
                    it.minTobaccoPrice
                )
            }
    }

    override fun checkTobaccoPrice(markedGoodsParams: MarkedGoodsParams, price: BigDecimal): Maybe<CheckTobaccoPriceResult> {
        // Loads settings on each call and lets the MarkedGoodsParams extension compare the price
        // against them; toMaybe turns the Single into a Maybe that emits one result or the error
        // from loading.
        return saleSettingsCommandWrapper.getPaymentSettings()
            .map { markedGoodsParams.checkTobaccoPrice(price, it) }
            .toMaybe()
    }

    override fun validateMarkingCode(
        uuid: UUID,
        markingCode: String,
        markingCodeValidationInfo: MarkingCodeValidationInfo,
        fragment: Fragment
    ): Boolean {
        // Blocks the caller until the io-scheduler read returns the position.
        val nomenclature = getNomenclatureByBlocking(uuid)

        // The validator is built with the fragment and the flag true; the info must be a
        // ProductCodeInteractor.FullValidateInfoResult, because any other
        // MarkingCodeValidationInfo makes the cast throw ClassCastException, and a position
        // without nomenclatureKey throws on the non-null assertion.
        return markingCodeValidatorFactory.create(fragment, true).handleFullMarkedCodeValidationResult(
            nomenclature.nomenclatureKey!!,
            nomenclature.name,
            markingCode,
            markingCodeValidationInfo as ProductCodeInteractor.FullValidateInfoResult
        )
    }

    override fun getMarkingCodeValidationInfo(uuid: UUID?, markingCode: String): Single<MarkingCodeValidationInfo> {
        // The position is read on the calling thread with no scheduler, unlike
        // getNomenclatureByBlocking.
        val nomenclature: BasicSaleNomenclature? = uuid
            ?.let { saleRepository.getNomenclature(it) }

        // Validation is keyed by the position's nomenclature key and its parcel id as the batch
        // id, with validateIfCheckDisabled false; the trailing map { it } only widens the emitted
        // type to MarkingCodeValidationInfo.
        return productCodeInteractor.validateMarkedCodeFull(
            nomenclatureUuid = uuid,
            markedCode = markingCode,
            priceListId = priceListId,
            validateIfCheckDisabled = false,
            nomenclatureKey = nomenclature?.nomenclatureKey!!,
            parcelBatchId = nomenclature.parcelId?.toLong()
        ).map { it }
    }

    /**
     * Shows the check's error for the position's name.
     */
    override fun handleGetMarkingCodeValidationInfoErrors(uuid: UUID, fragment: Fragment, throwable: Throwable) {
        // Reads the position synchronously to get the name that the validator's error handler
        // shows with the throwable.
        val nomenclature = saleRepository.getNomenclature(uuid)
        markingCodeValidatorFactory.create(fragment, true).getOnValidateMarkedCodeError(nomenclature.name)(throwable)
    }

    /**
     * Wraps the repository read in a Single on Schedulers.io() and waits for it, so the caller
     * gets the position directly; errors from the read are rethrown by blockingGet.
     */
    private fun getNomenclatureByBlocking(nomenclatureUuid: UUID): BasicSaleNomenclature {
        return Single.fromCallable { saleRepository.getNomenclature(nomenclatureUuid) }
            .subscribeOn(Schedulers.io())
            .blockingGet()
    }

    override fun handleSerialNumberValidationResult(
        result: CommonValidateSerialResult,
        fragment: Fragment,
        forceSkipValidationActionName: String,
        defaultActionName: String
    ): Boolean {
        // The two action names are the result keys the dialogs use for the force-skip and default
        // choices.
        val displayer = SerialNumberValidationInfoDialogDisplayer(
            fragment,
            forceSkipValidationActionName,
            defaultActionName
        )
        val handler = SerialNumberValidationHandler(displayer)
        val controllerResult = result.toController()
        // When the serial number does not match the pattern, the backend state and text are
        // overridden with UNKNOWN_ERROR and the localized wrong-serial message, so the handler
        // reports the pattern mismatch whatever the backend returned.
        if (!result.isSerialNumberPatternMatching) {
            controllerResult.resultState = ValidateSerialState.UNKNOWN_ERROR
            controllerResult.resultText = fragment.getString(R.string.sale_register_serial_number_input_wrong_serial_number)
        }

        // Returns the handler's verdict; the extra bundle carries the original serial number and
        // the pattern flag so dialog results can be tied back to this input.
        return handler.handleSerialValidationResult(
            controllerResult,
            false,
            SerialNumberValidationHandler.createAdditionalParamsBundleForSerialValidationResult(
                result.serialNumber,
                false,
                isMatchingPattern = result.isSerialNumberPatternMatching
            )
        )
    }

    override fun getMeasuredValue(): Maybe<MeasuredValueInside> {
        // Forwards the current scales reading unchanged.
        return scalesCommandWrapper.getMeasuredValue()
    }

    override fun getDiscountVisibilityState(
        discountEnabled: Boolean,
        catalogPrice: BigDecimal,
        actualPrice: BigDecimal,
        initialPrice: BigDecimal,
        discountInfo: LoyaltyProgram?,
        markedGoodsParams: MarkedGoodsParams?
    ): DiscountVisibilityState {
        // Delegates to the static rule in ChangeMerchandiseViewModel, so refund and
        // change-merchandise screens decide discount visibility the same way.
        return ChangeMerchandiseViewModel.getDiscountVisibilityState(
            discountEnabled,
            catalogPrice,
            actualPrice,
            initialPrice,
            discountInfo,
            markedGoodsParams
        )
    }

    /**
     * Builds the tobacco variant of the threshold-price dialog; the caller is responsible for
     * showing it.
     */
    override fun getTobaccoMaxRetailPriceDialog(
        name: String,
        price: BigDecimal,
        maxRetailPrice: BigDecimal
    ): DialogFragment = ThresholdRetailPriceDialogFragment.newInstanceForTobacco(
        name,
        price,
        maxRetailPrice
    )

    override fun getMarkingCodeRequestDialog(isMarkingCodeRequired: Boolean, isMarkingCodeSkipReasonAllowed: Boolean): DialogFragment =
        MarkingCodeRequestSimpleDialog.newInstance(isMarkingCodeRequired, isMarkingCodeSkipReasonAllowed)

    /**
     * Builds the editing state of one refund position from the repository, the pack list, batch
     * data and, for marked goods, the product info service.
     */
    override fun getNomenclatureData(operationUUID: UUID, positionUuid: UUID): SaleNomenclatureData {
        val basicSaleNomenclature = saleRepository.getNomenclature(positionUuid)
        // Pair whose first element is the indicated batch and second the decimal quantity, both
        // copied into the result.
        val actualBatchData = basicSaleNomenclature.getBatchAndBalance()
        // Only the first pack the user explicitly selected is kept; if none is selected the result
        // has no selected pack.
        val selectedPacksWithPrice = packsRepository.getAvailablePacksWithSelectedStatus(
            productId = basicSaleNomenclature.nomenclatureKey!!,
            saleNomenclatureUuid = basicSaleNomenclature.saleNomenclatureKey!!,
            saleOperationUuid = operationUUID,
            priceListId = priceListId,
            parcelBatchId = actualBatchData.first?.batch?.batchId
        ).firstOrNull { it.isSelectedByUser }

        // The product info request blocks the caller; no product code means null params, and a
        // non-null error in the pair's second element drops the params too.
        val nomenclatureType = toNomenclatureType(basicSaleNomenclature.subAccountingType, basicSaleNomenclature.markedGoodsType)
        // параметры маркировки берём, только если информация о товаре получена без ошибки
        val params: MarkedGoodsParams? = basicSaleNomenclature.productCode
            ?.let { productCodeInteractor.getProductInfo(markedCode = it, nomenclatureType) }
            ?.blockingGet()
            ?.takeIf { it.second == null }
            ?.let { it.first.toMarkedGoodsParams() }

        // Catalog price falls back in order: selected pack price, the position's catalog price,
        // then ZERO_MONEY_VALUE; e.g. no selected pack and a null catalogPrice gives zero. Only
        // the first discount is mapped, and isCheckNomenclatureInCatalog is always true here.
        return SaleNomenclatureData(
            saleUuid = operationUUID,
            uuid = positionUuid,
            price = basicSaleNomenclature.price,
            totalPrice = basicSaleNomenclature.totalPrice,
            catalogPrice = selectedPacksWithPrice?.price ?: basicSaleNomenclature.catalogPrice ?: ZERO_MONEY_VALUE,
            quantity = basicSaleNomenclature.quantity,
            serialNumbers = basicSaleNomenclature.serialNumbers,
            selectedPack = selectedPacksWithPrice,
            isMarkedRegular = basicSaleNomenclature.subAccountingType.isMarked(),
            markedGoodsParams = params,
            discountInfo = basicSaleNomenclature.discounts.getOrNull(0)?.let { toDomain(it) },
            isCheckNomenclatureInCatalog = true,
            indicatedBatch = actualBatchData.first,
            decimalQuantity = actualBatchData.second
        )
    }

    override fun createBatchListFragment(nomenclatureUuid: UUID): Fragment {
        // Looks up the position synchronously and hands it to the overload that takes the position
        // itself.
        return createBatchListFragment(saleRepository.getNomenclature(nomenclatureUuid))
    }

    /**
     * The annotation declares SbisException for Java callers; exceptions from the repository calls
     * below propagate to the caller.
     */
    @Throws(SbisException::class)
    override fun setNomenclatureData(data: SaleNomenclatureData) {
        val basicSaleNomenclature = saleRepository.getNomenclature(data.uuid)
        // Runs before the update, while the repository still holds the position as it was before
        // this call.
        updateCatalogPriceIfNeeded(basicSaleNomenclature, data)

        // Writes quantity, prices, serial numbers, pack, marking params and batch; totalPrice,
        // discountInfo and decimalQuantity from the data are not passed, and a null indicatedBatch
        // passes a null batch.
        saleRepository.updateNomenclature(
            operationUuid = data.saleUuid,
            nomenclatureUuid = data.uuid,
            unitCount = data.quantity,
            price = data.price,
            catalogPrice = data.catalogPrice,
            serialNumbers = data.serialNumbers,
            selectedPack = data.selectedPack,
            markedGoodsParams = data.markedGoodsParams,
            batch = data.indicatedBatch?.batch
        )
    }

    override fun showSelectDiscountTooltipMenu(fragment: Fragment, anchorView: View, onDiscountSelected: (BigDecimal) -> Unit) {
        val discountMenu = DiscountMenu(fragment)
        // The listener hides the menu and clears its listener before running the callback, so the
        // caller's code runs after the menu is gone.
        discountMenu.show(anchorView, object : DiscountMenu.OnDiscountSelectedListener {
            override fun onDiscountSelected(discount: BigDecimal) {
                discountMenu.hideAndResetListener()
                onDiscountSelected.invoke(discount)
            }
        })
    }

    override fun showPackSelectionMenu(
        fragment: Fragment,
        anchorView: View,
        isColumnOpenedAfterCheckCreation: Boolean,
        alreadySelectedMeasureUnit: PacksWithPrice?,
        packSelectedAction: (PacksWithPrice) -> Unit,
        positionUuid: UUID
    ) {
        // Blocks the calling thread to read the position before building the menu.
        val basicSaleNomenclature = getNomenclatureByBlocking(positionUuid)

        val measureUnitMenu = MeasureUnitMenu(fragment, isColumnOpenedAfterCheckCreation)

        // Packs are queried with the position's product key, parcel id and the manual price of the
        // unit already selected; that unit is also passed so the menu knows the current choice.
        measureUnitMenu.setMenuItems(
            packsRepository.getAvailablePacks(
                productId = basicSaleNomenclature.nomenclatureKey!!,
                priceListId = priceListId,
                parcelBatchId = basicSaleNomenclature.parcelId?.toLong(),
                price = alreadySelectedMeasureUnit?.manualPrice
            ),
            alreadySelectedMeasureUnit
        )

        measureUnitMenu.show(anchorView, object : OnMeasureUnitSelectedListener {
            override fun onMeasureUnitSelected(measureUnit: PacksWithPrice) {
                measureUnitMenu.hideAndResetListener()
                packSelectedAction(measureUnit)
            }
        })
    }

    override fun showDiscountInfoContextMenu(
        fragment: Fragment,
        anchorView: View,
        isChangeCatalogPriceAllowed: Boolean,
        isPriceEditable: Boolean,
        mrcValue: BigDecimal?,
        systemDiscount: LoyaltyProgram?,
        catalogPrice: BigDecimal,
        currentPrice: BigDecimal,
        isSystemDiscountApplied: Boolean,
        isConditionalNomenclature: Boolean,
        listener: DiscountTooltipActionsListener
    ) {
        // Catalog price change is offered only when the sale price type is FREE_PRICE and the
        // caller allows it; skipPriceChecking comes from the marking settings and the pointer is
        // centered on the anchor.
        val createTooltip = { paymentSettings: RetailSettings ->
            DiscountTooltipCreator.createDiscountTip(
                fragment,
                anchorView,
                paymentSettings.paymentSettings.saleSettings.priceType == PriceType.FREE_PRICE && isChangeCatalogPriceAllowed,
                isPriceEditable,
                mrcValue,
                systemDiscount,
                catalogPrice,
                currentPrice,
                isSystemDiscountApplied,
                isConditionalNomenclature,
                paymentSettings.paymentSettings.markingSettings.skipPriceChecking,
                listener,
                pointerPosition = Tooltip.PointerPosition.CENTER
            )
        }
        // The tooltip is shown when settings arrive; errors are only logged at info level, so a
        // failed load shows nothing. No scheduler is set, so the emitting thread is the one
        // getSettings uses.
        val disposable = saleSettingsCommandWrapper.getSettings().subscribe(
            { createTooltip(it).show() },
            Timber::i
        )

        // Disposes the settings subscription when the view is destroyed so the tooltip is not
        // built for a dead view, then removes itself so the observer is not retained.
        val observer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                disposable.dispose()
                owner.lifecycle.removeObserver(this)
            }
        }
        // Uses the view lifecycle, not the fragment's own; viewLifecycleOwner throws
        // IllegalStateException if the fragment has no view yet.
        fragment.viewLifecycleOwner.lifecycle.addObserver(observer)
    }

    override fun checkSerialNumberPatternMatching(serialNumber: String, subAccounting: SubAccounting): Boolean {
        // Pattern check is delegated to the repository with the position's sub-accounting.
        return saleRepository.checkSerialNumberPatternMatching(serialNumber, subAccounting)
    }

    override fun validateSerialNumber(serialNumber: String): CommonValidateSerialResult {
        // The second argument false is passed to the repository check; the result is converted
        // with the serial number as the caller typed it.
        val validationResult = productCodeRepository.validateSerialNumber(serialNumber, false)
        return validationResult.fromController(serialNumber)
    }

    override fun showAlertDialogNotEnoughSerialNumbers(fragment: Fragment, continueWithExtraSnActionKey: String) {
        // Shows the dialog; the action key is how the dialog reports that the user chose to
        // continue.
        SerialNumberValidationInfoDialogDisplayer(fragment).showAlertDialogNotEnoughSerialNumbers(continueWithExtraSnActionKey)
    }

    override fun showDiscountInfo(fragmentManager: FragmentManager, discountInfo: LoyaltyProgram) {
    }

    override fun showAlertDialogExtraSerialNumbers(fragment: Fragment, continueWithExtraSnActionKey: String) {
        SerialNumberValidationInfoDialogDisplayer(fragment).showAlertDialogExtraSerialNumbers(continueWithExtraSnActionKey)
    }

    override fun showDecimalQuantityWithSerialNumberAccountingWarningDialog(
        fragment: Fragment,
        merchName: String,
        isFullAccounting: Boolean,
        isReferentialAccounting: Boolean,
        subAccounting: SubAccounting?,
        forceSkipValidationActionName: String
    ) {
        // FULL wins if either flag says so: isFullAccounting or a sub-accounting with serial
        // numbers; every other case, including isReferentialAccounting false, yields REFERENTIAL.
        // E.g. false, sub-accounting without serial numbers, true gives REFERENTIAL.
        val accounting = when {
            isFullAccounting -> SerialNumbersAccounting.FULL
            subAccounting.isSubAccountingWithSn() -> SerialNumbersAccounting.FULL
            isReferentialAccounting -> SerialNumbersAccounting.REFERENTIAL
            else -> SerialNumbersAccounting.REFERENTIAL
        }

        SerialNumberValidationInfoDialogDisplayer(fragment).showDecimalQuantityWithSerialNumberAccountingWarningDialog(
            merchName,
            accounting,
            forceSkipValidationActionName
        )
    }

    /**
     * The state is stored as its ordinal, null texts become empty strings, and the serial number
     * comes from the argument rather than the result.
     */
    private fun ValidateSerialResult.fromController(orignalSerialNumber: String): CommonValidateSerialResult =
        CommonValidateSerialResult(
            serialNumber = orignalSerialNumber,
            resultStateOrdinal = resultState.ordinal,
            resultMessage = resultText ?: "",
            simplifiedResultMessage = resultTextSimplified ?: "",
            alreadyPresentedInSaleNomenclatureUUID = saleNomenclatureUuid
        )

    /**
     * Turns the ordinal back into a state by indexing values(), so both sides need the same enum
     * order; an out-of-range ordinal throws ArrayIndexOutOfBoundsException. Empty strings from
     * fromController stay empty and do not become null again.
     */
    private fun CommonValidateSerialResult.toController(): ValidateSerialResult =
        ValidateSerialResult(
            resultState = ValidateSerialState.values()[resultStateOrdinal],
            resultText = resultMessage,
            resultTextSimplified = simplifiedResultMessage,
            saleNomenclatureUuid = alreadyPresentedInSaleNomenclatureUUID
        )
}
