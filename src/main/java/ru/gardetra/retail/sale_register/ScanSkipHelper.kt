package ru.gardetra.retail.sale_register

import androidx.fragment.app.Fragment
import ru.gardetra.retail.cashboxescommon.markingcode.canBeSoldWithoutMarkingCode
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.retail.sale_register.marked_product_dialog.view.MARKED_PRODUCT_CONTINUE_WITHOUT_CODE_ACTION
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType

/**
 * Пропуск сканирования кода маркировки товара группы [markedProductionGroup] в диалоге [fragment] продажи ([isSale])
 * или при создании позиции ([createNewPosition]).
 */
class ScanSkipHelper(
    private val fragment: Fragment,
    private val markedProductionGroup: String?,
    private val isSale: Boolean,
    private val createNewPosition: Boolean
) {

    /**
     * Можно ли обойтись без кода: в возврате, при создании позиции (код спросят, когда ее добавят в продажу) и у группы,
     * которую еще продают без кода.
     */
    fun isScanSkipAvailable(): Boolean =
        !isSale || createNewPosition ||
            canBeSoldWithoutMarkingCode(NomenclatureType.values().firstOrNull { it.name.equals(markedProductionGroup, ignoreCase = true) })

    /**
     * Спросить, продолжить ли без кода товара [positionTitle]: согласие приходит в onContentAction [fragment] с
     * [MARKED_PRODUCT_CONTINUE_WITHOUT_CODE_ACTION]. false - без кода нельзя, ничего не показано.
     */
    fun askToSkipScan(positionTitle: String): Boolean {
        if (!isScanSkipAvailable()) return false
        AlertDialogFragment.newInstance(AlertDialogFragment.Params(
            type = AlertDialogFragment.AlertDialogType.NEUTRAL,
            title = fragment.getString(R.string.sale_register_scan_marked_message, positionTitle),
            buttons = listOf(
                AlertDialogFragment.ButtonParams(fragment.getString(R.string.sale_register_scan_marked_continue_without_sn_tablet),
                    isAccent = true, actionId = MARKED_PRODUCT_CONTINUE_WITHOUT_CODE_ACTION, dismissOnClick = true),
                AlertDialogFragment.ButtonParams(fragment.getString(ru.gardetra.sbis.common.R.string.dialog_button_cancel), dismissOnClick = true)
            )
        )).show(fragment.childFragmentManager, AlertDialogFragment::class.java.name)
        return true
    }
}
