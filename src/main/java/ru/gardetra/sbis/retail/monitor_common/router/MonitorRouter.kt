/*
 * Handles navigation and dialogs for the monitor fragment it is given. Closing and right-panel
 * calls go through the fragment's activity, but only when that activity implements
 * RightPanelManager; otherwise they silently do nothing. The production-area, sales-point and
 * authorization screens come from providers that MonitorCommonPlugin supplies, resolved again on
 * every call. Dialogs are shown through DialogShowerHelper, the delegated SimpleDialogDisplayer,
 * or the fragment's child fragment manager, so the fragment must be attached when these methods
 * run.
 */
package ru.gardetra.sbis.retail.monitor_common.router

import android.view.View
import androidx.fragment.app.Fragment
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.common.DialogShowerHelper
import ru.gardetra.retail.common.view.RightPanelManager
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.retail.common.view.dialog.SimpleDialogDisplayer
import ru.gardetra.retail.common.view.dialog.SimpleDialogDisplayerImpl
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.design.utils.KeyboardUtils
import ru.gardetra.sbis.devicesui.R
import ru.gardetra.sbis.retail.monitor_common.MonitorCommonPlugin
import ru.gardetra.sbis.retail_decl.production.authorization_code.AuthorizationCodeDialogProvider
import ru.gardetra.sbis.retail_decl.production.production_area.ProductionAreaScreenCallerDeviceKind
import ru.gardetra.sbis.retail_decl.production.production_area.ProductionAreaScreenProvider
import ru.gardetra.sbis.retail_decl.production.sales_points.SalesPointsScreenCaller
import ru.gardetra.sbis.retail_decl.production.sales_points.SalesPointsScreenProvider

/** Класс для навигации с экрана монитора к экранам торговых точек и производственных площадок. */
class MonitorRouter @Inject constructor(
    private val monitorFragment: Fragment,
    private val resourceProvider: ResourceProvider
) : SimpleDialogDisplayer by SimpleDialogDisplayerImpl(monitorFragment) {

    /** Вспомогательный класс для показа диалогов. */
    private val dialogShowerHelper = DialogShowerHelper(monitorFragment)

    /**
     * Функция для получения тайтла для диалога удаление устройства.
     *
     * @param deviceName - название устройства.
     *
     * @return сообщение для диалога удаления устройства.
     * */
    private fun getTitleForRemoveDevice(deviceName: String): String {
        // The title is plain concatenation: resource text, then the name, then "?". For the name
        // "Kitchen" this gives "<resource text>Kitchen?", so any space before the name must come
        // from the resource text.
        val alertTitle = resourceProvider.getString(R.string.devices_ui_scanner_card_confirm_delete_device)
        return alertTitle + deviceName + "?"
    }

    /** Закрыть экран устройства. */
    fun close() {
        // The view is null once the fragment's view is destroyed, and then the keyboard step is
        // skipped.
        monitorFragment.view?.apply { KeyboardUtils.hideKeyboard(this) }
        // popBackStack only enqueues the pop, so the fragment is still attached when this method
        // returns.
        monitorFragment.parentFragmentManager.popBackStack()
    }

    /** Закрыть все правые панели. */
    fun closeOnSuccess() {
        // Unlike close, this leaves the back stack alone and only closes right panels.
        monitorFragment.view?.apply { KeyboardUtils.hideKeyboard(this) }
        (monitorFragment.activity as? RightPanelManager)?.closeAllRightPanels()
    }

    /**
     * Открывает правую панель с производственными площадками торговой точки.
     *
     * @param salePointID идентификатор торговой точки.
     * */
    fun openProductionAreasScreen(salePointID: String) {
        // The provider is fetched from the plugin on each call rather than cached in the router.
        val prestoProductionAreaProvider: ProductionAreaScreenProvider =
            MonitorCommonPlugin.productionAreaScreenProvider.get()
        // Only the rule registered for INFORMATION_SCREEN is used, and it receives a one-element
        // list holding the sale point id.
        val productionAreaScreenArgs = prestoProductionAreaProvider.productionAreaScreenCreateRulesMap
            .get(ProductionAreaScreenCallerDeviceKind.INFORMATION_SCREEN)?.invoke(listOf(salePointID))
        // If no rule exists for that caller kind, nothing opens and no error is raised.
        if (productionAreaScreenArgs == null) return
        val prestoProductionAreaPassport = prestoProductionAreaProvider.getProductionAreaScreen(args = productionAreaScreenArgs)
        (monitorFragment.activity as? RightPanelManager)?.openRightPanel(
            prestoProductionAreaPassport,
            isFullScreen = false
        )
    }

    /** Открыть диалог авторизации. */
    fun showAuthorizationDialog() {
        // The dialog provider is resolved per call, so every call builds a new dialog.
        val authorizationCodeDialogProvider: AuthorizationCodeDialogProvider =
            MonitorCommonPlugin.authorizationCodeDialogProvider.get()
        // The dialog is shown with the child fragment manager and a null tag, so the monitor
        // fragment owns it and it cannot be looked up by tag.
        authorizationCodeDialogProvider.getAuthorizationCodeDialog().show(monitorFragment.childFragmentManager, null)
    }

    /**
     * Показ диалога удаления устройства.
     *
     * @param deviceName - имя устройства.
     * */
    fun showRemoveDeviceDialog(deviceName: String) {
        // Only the accented positive button carries an action id, "ACTION_CONFIRM_REMOVE_DEVICE",
        // so confirmation is reported through that id. The negative button has a null id and just
        // dismisses the dialog.
        val buttonsList = listOf(
            AlertDialogFragment.ButtonParams(
                text = resourceProvider.getString(ru.gardetra.retail.common.R.string.retail_common_positive_button),
                isAccent = true,
                actionId = "ACTION_CONFIRM_REMOVE_DEVICE",
                dismissOnClick = true
            ),
            AlertDialogFragment.ButtonParams(
                text = resourceProvider.getString(ru.gardetra.retail.common.R.string.retail_common_negative_button),
                isAccent = false,
                actionId = null,
                dismissOnClick = true
            )
        )
        // The last two arguments are positional: the neutral dialog type and a null final
        // parameter. The description is left empty, so the whole question sits in the title.
        dialogShowerHelper.showDialog(
            title = getTitleForRemoveDevice(deviceName),
            description = "",
            buttons = buttonsList,
            AlertDialogFragment.AlertDialogType.NEUTRAL,
            null
        )
    }

    /**
     * Перейти к экрану выбора торговых точек.
     *
     * @param deviceUUID идентификатор устройства.
     * @param caller экран, который вызывает шторку для выбора ТТ.
     * */
    fun showSalesPointFragment(deviceUUID: UUID, caller: SalesPointsScreenCaller) {
        // The sales-point provider is resolved per call, just like the other screen providers.
        val salesPointsScreenProvider: SalesPointsScreenProvider = MonitorCommonPlugin.salesPointScreenProvider.get()
        // The device UUID and the caller are passed unchanged, so the picker's behaviour depends
        // on which screen opened it.
        val prestoSalesPoints = salesPointsScreenProvider.getSalesPointsScreen(
            deviceUuid = deviceUUID,
            caller = caller
        )
        (monitorFragment.activity as? RightPanelManager)?.openRightPanel(
            fragment = prestoSalesPoints,
            isFullScreen = false
        )
    }
}
