/*
 * Adds marking-code dialogs to the serial-number dialog displayer and reuses its fragment, show
 * and cancelButton. Two error dialogs share one OK-only layout. The mismatch dialog is shown
 * through LinkAlertDialogFragment and carries, in a bundle, everything its handler needs to
 * replace the item or bind the code. The decimal-quantity method only builds the dialog and leaves
 * showing it to the caller.
 */
package ru.gardetra.retail.cashboxescommon.ui.marked_code

import ru.gardetra.sbis.retail_decl.cashboxes.SaleFeature
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.util.UUID
import ru.gardetra.retail.cashboxescommon.R
import ru.gardetra.retail.cashboxescommon.markingcode.MarkingCodeValidator
import ru.gardetra.retail.cashboxescommon.model.nomenclature.ScannedNomenclatureVm
import ru.gardetra.retail.cashboxescommon.ui.serial_number.LinkAlertDialogFragment
import ru.gardetra.retail.cashboxescommon.ui.serial_number.SerialNumberValidationInfoDialogDisplayer
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams

/**
 * Показывает диалоги о результате проверки кода маркировки поверх [fragment].
 */
class MarkedCodeValidationInfoDialogDisplayer(fragment: Fragment) : SerialNumberValidationInfoDialogDisplayer(fragment) {

    /** Ошибка проверки кода товара [merchName]. */
    fun showMarkedCodeValidationError(merchName: String, errorText: String) = showCodeError(merchName, errorText)

    /** Код товара [merchName] не отсканирован или не является кодом маркировки. */
    fun showMarkingCodeNotValidError(merchName: String, errorText: String) = showCodeError(merchName, errorText)

    /**
     * Код не соответствует товару [positionTitle]: диалог называет товар [vm], найденный по коду;
     * заменить товар на него или добавить товар с этим кодом ([showForceAddButton]), привязав код к номенклатуре [uuid].
     */
    fun showMarkedCodeNotMatchError(
        positionTitle: String,
        uuid: UUID?,
        forceAddCodeAction: String,
        replaceActionId: String,
        vm: ScannedNomenclatureVm?,
        markedGoodsParams: MarkedGoodsParams,
        validation: MarkingCodeValidator.InfoForContinueSerialValidation?,
        showForceAddButton: Boolean
    ) {
        // Button order is replace, then force add, then cancel, and each optional button is
        // dropped when null. For example, with no nomenclature found by the code and
        // showForceAddButton false, only cancel remains.
        val buttons = listOfNotNull(
            vm?.let {
                // The replace label is formatted with the name of the nomenclature found by the
                // code, and it is the accent button.
                AlertDialogFragment.ButtonParams(fragment.getString(R.string.cashboxescommon_marked_code_mismatch_replace, it.name),
                    isAccent = true, actionId = replaceActionId, dismissOnClick = true)
            },
            AlertDialogFragment.ButtonParams(fragment.getString(R.string.cashboxescommon_marked_code_mismatch_force_add),
                actionId = forceAddCodeAction, dismissOnClick = true).takeIf { showForceAddButton },
            cancelButton()
        )
        // Unlike the parent's show, this uses LinkAlertDialogFragment and passes the found item's
        // name and uuid (both null when vm is null) with the extra bundle. The tag is that
        // fragment's class name.
        LinkAlertDialogFragment.newInstance(AlertDialogFragment.Params(
            type = AlertDialogFragment.AlertDialogType.ERROR,
            title = positionTitle,
            message = fragment.getString(R.string.cashboxescommon_marked_code_mismatch_dialog_marked_merch_message),
            buttons = buttons
        ), vm?.name, vm?.uuid, Bundle().apply {
            // The receiver reads these values back by the same string keys, so renaming a key here
            // breaks that lookup.
            putSerializable("MARKED_GOODS_PARAMS", markedGoodsParams)
            // The uuid may be null, and it is stored as is.
            putSerializable("NOMENCLATURE_UUID_VALUE", uuid)
            // This dialog always marks that a new code must be bound to the nomenclature.
            putBoolean("NEW_CODE_FOR_NOMENCLATURE_IS_NEEDED", true)
            // vm is stored even when null, so the replace handler must cope with a missing item.
            putParcelable("REPLACE_NOMENCLATURE_KEY", vm)
            putParcelable("INFO_FOR_CONTINUE_SERIAL_VALIDATION", validation)
        }).show(fragment.childFragmentManager, LinkAlertDialogFragment::class.java.name)
    }

    /**
     * Дробное количество у товара [merchName] с учетом серийных номеров: исправить ([fixAction]) или, при справочном
     * учете, оставить ([ignoreAction]).
     */
    fun createDecimalQuantityWithSerialNumberAccountWarningDialog(
        merchName: String,
        accounting: SaleFeature.SerialNumbersAccounting,
        ignoreAction: String,
        fixAction: String
    ): AlertDialogFragment = AlertDialogFragment.newInstance(AlertDialogFragment.Params(
        type = AlertDialogFragment.AlertDialogType.NEUTRAL,
        title = merchName,
        message = fragment.getString(R.string.cashboxescommon_decimal_quantity_with_serial_numbers),
        buttons = listOfNotNull(
            AlertDialogFragment.ButtonParams(fragment.getString(R.string.cashboxescommon_decimal_quantity_fix), isAccent = true, actionId = fixAction, dismissOnClick = true),
            AlertDialogFragment.ButtonParams(fragment.getString(R.string.cashboxescommon_serial_number_continue), actionId = ignoreAction, dismissOnClick = true)
                .takeIf { accounting != SaleFeature.SerialNumbersAccounting.FULL }
        )
    ))

    /**
     * Both public error methods route here and produce the same dialog: an error type, the merch
     * name as title, and a single accent OK button with no action and no extra params.
     */
    private fun showCodeError(merchName: String, errorText: String) =
        show(AlertDialogFragment.Params(
            type = AlertDialogFragment.AlertDialogType.ERROR,
            title = merchName,
            message = errorText,
            buttons = listOf(AlertDialogFragment.ButtonParams(fragment.getString(ru.gardetra.sbis.common.R.string.dialog_button_ok), isAccent = true, dismissOnClick = true))
        ), null)
}
