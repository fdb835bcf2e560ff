/*
 * Declares what a refund-sale module offers other modules around a single position. It covers
 * restrictions and the price list, tobacco price and marking code checks, serial number checks,
 * scale readings and discount display. It also provides the dialogs, menus and fragments that
 * present these. Results that may take time are Rx Single or Maybe, the rest are plain values, and
 * UI helpers take the caller's Fragment or FragmentManager. Marking code validation has two steps.
 * getMarkingCodeValidationInfo yields an opaque MarkingCodeValidationInfo for validateMarkingCode
 * to consume, and failures of that first step go to handleGetMarkingCodeValidationInfoErrors.
 */
package ru.gardetra.sbis.retail_decl.cashboxes

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.reactivex.Maybe
import io.reactivex.Single
import java.math.BigDecimal
import java.util.UUID
import ru.gardetra.sbis.catalog_decl.catalog.SubAccounting
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.retail_decl.cashboxes.SaleFeature.CommonValidateSerialResult
import ru.gardetra.sbis.retail_decl.cashboxes.SaleFeature.DiscountTooltipActionsListener
import ru.gardetra.sbis.retail_decl.cashboxes.SaleFeature.DiscountVisibilityState
import ru.gardetra.sbis.retail_decl.cashboxes.SaleFeature.PriceListHolder
import ru.gardetra.sbis.retail_decl.cashboxes.SaleFeature.SaleNomenclatureData
import ru.gardetra.sbis.retail_decl.cashboxes.SaleFeature.SaleNomenclatureRestrictions
import ru.gardetra.sbis.retail_decl.cashboxes.loyalty.LoyaltyProgram

/**
 * Позиции возврата для других модулей: ограничения, проверки кодов и серийных номеров, меню позиции.
 */
interface RefundSaleFeature : Feature {
    fun getPriceListHolder(): PriceListHolder
    fun getNomenclatureRestrictions(): Single<SaleNomenclatureRestrictions>
    /**
     * As a Maybe it may complete without a value. Otherwise one of the CheckTobaccoPriceResult
     * cases says how the price is treated.
     */
    fun checkTobaccoPrice(markedGoodsParams: MarkedGoodsParams, price: BigDecimal): Maybe<CheckTobaccoPriceResult>
    fun validateMarkingCode(uuid: UUID, markingCode: String, markingCodeValidationInfo: MarkingCodeValidationInfo, fragment: Fragment): Boolean
    /**
     * The uuid may be null here, unlike in validateMarkingCode and the error handler.
     */
    fun getMarkingCodeValidationInfo(uuid: UUID?, markingCode: String): Single<MarkingCodeValidationInfo>
    fun handleGetMarkingCodeValidationInfoErrors(uuid: UUID, fragment: Fragment, throwable: Throwable)
    fun handleSerialNumberValidationResult(
        result: CommonValidateSerialResult,
        fragment: Fragment,
        forceSkipValidationActionName: String,
        defaultActionName: String
    ): Boolean
    /**
     * As a Maybe it may complete with no reading. The weight unit follows MeasuredValueInside, so
     * a null code means kilograms.
     */
    fun getMeasuredValue(): Maybe<MeasuredValueInside>
    /**
     * Reduces the prices and the optional loyalty discount and marking parameters to one
     * DiscountVisibilityState.
     */
    fun getDiscountVisibilityState(
        discountEnabled: Boolean,
        catalogPrice: BigDecimal,
        actualPrice: BigDecimal,
        initialPrice: BigDecimal,
        discountInfo: LoyaltyProgram?,
        markedGoodsParams: MarkedGoodsParams?
    ): DiscountVisibilityState
    fun getTobaccoMaxRetailPriceDialog(name: String, price: BigDecimal, maxRetailPrice: BigDecimal): DialogFragment
    fun getMarkingCodeRequestDialog(isMarkingCodeRequired: Boolean, isMarkingCodeSkipReasonAllowed: Boolean): DialogFragment
    /**
     * Reads the data of one position in one operation. setNomenclatureData is the matching write.
     */
    fun getNomenclatureData(operationUUID: UUID, positionUuid: UUID): SaleNomenclatureData
    fun createBatchListFragment(nomenclatureUuid: UUID): Fragment
    fun setNomenclatureData(data: SaleNomenclatureData)
    fun showSelectDiscountTooltipMenu(fragment: Fragment, anchorView: View, onDiscountSelected: (BigDecimal) -> Unit)
    /**
     * alreadySelectedMeasureUnit may be null when no unit is selected yet. The chosen unit is
     * delivered through packSelectedAction.
     */
    fun showPackSelectionMenu(
        fragment: Fragment,
        anchorView: View,
        isColumnOpenedAfterCheckCreation: Boolean,
        alreadySelectedMeasureUnit: PacksWithPrice?,
        packSelectedAction: (PacksWithPrice) -> Unit,
        positionUuid: UUID
    )
    /**
     * The user's choices are reported through the listener. mrcValue and systemDiscount may be
     * null.
     */
    fun showDiscountInfoContextMenu(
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
    )
    fun checkSerialNumberPatternMatching(serialNumber: String, subAccounting: SubAccounting): Boolean
    fun validateSerialNumber(serialNumber: String): CommonValidateSerialResult
    /**
     * The same key name is passed to showAlertDialogExtraSerialNumbers for the opposite case of
     * too many serial numbers.
     */
    fun showAlertDialogNotEnoughSerialNumbers(fragment: Fragment, continueWithExtraSnActionKey: String)
    fun showDiscountInfo(fragmentManager: FragmentManager, discountInfo: LoyaltyProgram)
    fun showAlertDialogExtraSerialNumbers(fragment: Fragment, continueWithExtraSnActionKey: String)
    fun showDecimalQuantityWithSerialNumberAccountingWarningDialog(
        fragment: Fragment,
        merchName: String,
        isFullAccounting: Boolean,
        isReferentialAccounting: Boolean,
        subAccounting: SubAccounting?,
        forceSkipValidationActionName: String
    )
}
