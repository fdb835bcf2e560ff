/*
 * Builds and shows the alert dialogs for problems found while registering a sale. Each dialog is
 * shown on the sale registration fragment's child fragment manager, and all its text comes from
 * the resource provider. Both balance dialogs share one message builder, which joins the warehouse
 * and batch shortages. The constants are the action ids put on the "continue" buttons, so any code
 * that handles those clicks must match on the same values.
 */
package ru.gardetra.retail.sale_register.register.presentation.router

import javax.inject.Inject

import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.retail.sale_register.R
import ru.gardetra.retail.sale_register.filled_register.presentation.viewmodel.MissingNomenclaturesFormatted
import ru.gardetra.retail.sale_register.register.presentation.view.RegisterSaleFragment
import ru.gardetra.sbis.common.util.ResourceProvider

/**
 * Константа содержащая значение SkipAction для кнопки "Продолжить" в диалоге предупреждения об истекшем сроке годности.
 */
const val EXPIRED_WARNING_SKIP_ACTION = "EXPIRED_WARNING_SKIP_ACTION"
/**
 * The action id for the "continue" button of the balance warning. It must differ from the
 * expired-goods id so that a click handler can tell the two dialogs apart.
 */
const val NOMENCLATURES_BALANCE_NOT_ENOUGH_WARNING_SKIP_ACTION = "NOMENCLATURES_BALANCE_NOT_ENOUGH_WARNING_SKIP_ACTION"

/**
 * Роутер диалоговых окон с ошибками и предупреждениями, которые необходимо показывать
 * при регистрации продажи.
 *
 * @property fragment             фрагмент регистрации продажи
 * @property resourceProvider     провайдер строковых значений
 */
class NegativeSaleRouter @Inject constructor(
    private val fragment: RegisterSaleFragment,
    private val resourceProvider: ResourceProvider
) {

    /**
     * Показать диалог предупреждения об истечении срока годности.
     */
    fun showExpiredError() {
        // Neutral dialog with two buttons, and both close it. Only "continue" carries an action
        // id, so pressing the accented OK closes the dialog without any action.
        AlertDialogFragment
            .newInstance(
                params = AlertDialogFragment.Params(
                    AlertDialogFragment.AlertDialogType.NEUTRAL,
                    resourceProvider.getString(R.string.sale_register_expired_warning_text),
                    listOf(
                        AlertDialogFragment.ButtonParams(
                            resourceProvider.getString(ru.gardetra.sbis.design.retail.R.string.retail_button_ok),
                            isAccent = true,
                            dismissOnClick = true
                        ),
                        AlertDialogFragment.ButtonParams(
                            resourceProvider.getString(ru.gardetra.retail.cashboxescommon.R.string.cashboxescommon_continue),
                            actionId = EXPIRED_WARNING_SKIP_ACTION,
                            dismissOnClick = true
                        )
                    )
                )
            )
            .show(fragment.childFragmentManager, null)
    }

    /**
     * Показать диалог ошибки о недостаточном остатке по номенклатурам.
     */
    fun showNomenclaturesBalanceNotEnoughError(missingNomenclaturesFormatted: MissingNomenclaturesFormatted) {
        // Error variant with a single OK button that has no action id, so unlike the warning this
        // dialog offers no way to go on with the sale.
        AlertDialogFragment.newInstance(
            AlertDialogFragment.Params(
                type = AlertDialogFragment.AlertDialogType.ERROR,
                title = resourceProvider.getString(R.string.sale_register_nomenclatures_balance_not_enough_error_title),
                buttons = listOf(
                    AlertDialogFragment.ButtonParams(
                        text = resourceProvider.getString(ru.gardetra.sbis.design.retail.R.string.retail_button_ok),
                        isAccent = true,
                        dismissOnClick = true
                    )
                ),
                message = buildNomenclaturesBalanceNotEnoughDialogText(missingNomenclaturesFormatted),
                isSubtitleContainLinks = true
            )
        ).show(fragment.childFragmentManager, null)
    }

    /**
     * Показать предупреждение о том, что остаток по номенклатурам продажи недостаточен для её выполнения.
     */
    fun showNomenclaturesBalanceNotEnoughWarning(missingNomenclaturesFormatted: MissingNomenclaturesFormatted) {
        // Same title and message as the error, but neutral in type. The accented cancel button
        // only closes the dialog, while continue carries the skip action.
        AlertDialogFragment.newInstance(
            AlertDialogFragment.Params(
                type = AlertDialogFragment.AlertDialogType.NEUTRAL,
                title = resourceProvider.getString(R.string.sale_register_nomenclatures_balance_not_enough_error_title),
                buttons = listOf(
                    AlertDialogFragment.ButtonParams(
                        text = resourceProvider.getString(ru.gardetra.retail.cashboxescommon.R.string.cashboxescommon_cancel),
                        isAccent = true,
                        dismissOnClick = true
                    ),
                    AlertDialogFragment.ButtonParams(
                        text = resourceProvider.getString(ru.gardetra.retail.cashboxescommon.R.string.cashboxescommon_continue),
                        actionId = NOMENCLATURES_BALANCE_NOT_ENOUGH_WARNING_SKIP_ACTION,
                        dismissOnClick = true
                    )
                ),
                message = buildNomenclaturesBalanceNotEnoughDialogText(missingNomenclaturesFormatted),
                isSubtitleContainLinks = true
            )
        ).show(fragment.childFragmentManager, null)
    }

    /**
     * Joins up to two paragraphs, each added only when its formatted list is not blank: warehouse
     * shortage first, then batch shortage. For example, warehouse "A, B" with a blank batch list
     * gives only the warehouse text, and two blank lists give an empty message.
     */
    private fun buildNomenclaturesBalanceNotEnoughDialogText(missingNomenclaturesFormatted: MissingNomenclaturesFormatted): String = buildString {
        if (missingNomenclaturesFormatted.missingByWarehouseNomenclatures.isNotBlank()) {
            append(
                resourceProvider.getString(
                    R.string.sale_register_nomenclatures_warehouse_balance_not_enough_error_text,
                    missingNomenclaturesFormatted.missingByWarehouseNomenclatures
                ))
        }
        if (missingNomenclaturesFormatted.missingByBatchNomenclatures.isNotBlank()) {
            // The newline is added only when the warehouse text was already written, so a
            // batch-only message does not start with a blank line.
            if (isNotEmpty()) append('\n')
            append(
                resourceProvider.getString(
                    R.string.sale_register_nomenclatures_batch_balance_not_enough_error_text,
                    missingNomenclaturesFormatted.missingByBatchNomenclatures
                ))
        }
    }
}
