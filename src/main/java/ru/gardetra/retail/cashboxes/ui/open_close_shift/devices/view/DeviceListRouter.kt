/*
 * Routes the open/close shift device list screen to dialogs, system settings screens, a browser
 * and device settings panels, and ties its own state to the lifecycle of the DeviceListFragment it
 * receives. The router observes that fragment's lifecycle: ON_START fetches the printer and QR
 * dialog delegates, ON_RESUME shows or removes the low disk space alert, and ON_DESTROY closes the
 * progress dialog. Settings screens for printers, scanners, scales, payment terminals and tax
 * systems are built by injected providers and opened in the activity's right panel. Activity
 * features are reached by casting the host activity to a listener or manager interface and are
 * skipped when the cast fails.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.view

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import javax.inject.Inject
import ru.gardetra.retail.cashboxes.R
import ru.gardetra.retail.cashboxes.ui.host.presentation.router.HostRouter
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.data.AvailableDiskSpaceInspector
import ru.gardetra.retail.cashboxes.ui.open_close_shift.model.CashRegisterViewState
import ru.gardetra.retail.common.helpers.barcode.BarcodeScannerListener
import ru.gardetra.retail.common.view.RightPanelManager
import ru.gardetra.retail.common.view.dialog.AlertDialogFragment
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.crud.devices.settings.model.ConnectionTypeInside
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.crud.devices.settings.model.ScannerSettings
import ru.gardetra.sbis.crud.devices.settings.model.TaxSystem
import ru.gardetra.sbis.crud.devices.settings.model.Workplace
import ru.gardetra.sbis.retail.settingscommon.feature.devicesettings.ui.CheckingDeviceDialogDelegate
import ru.gardetra.sbis.retail.settingscommon.feature.devicesettings.ui.DeviceSettingsFragmentProvider
import ru.gardetra.sbis.retail.settingscommon.ui.activity.SettingsScannerListener
import ru.gardetra.sbis.retail.taxeditkkm.contract.TaxEditKkmFeature

/**
 * Request code for the system date settings screen started in showDateTimeSettings; the result
 * comes back to the fragment under this code.
 */
const val SHOW_DATE_TIME_SETTINGS_CODE = 1050
/**
 * Action id carried by the clear-memory button of the low disk space alert; the cancel button
 * carries a null id instead.
 */
const val DEVICE_MEMORY_CLEAR = "DEVICE_MEMORY_CLEAR"

/**
 * Tag under which the low disk space alert sits in the child fragment manager; showing and hiding
 * both look it up by this tag, so at most one alert is added through this router.
 */
private const val FREE_DISK_SPACE_RUNNING_OUT_ERROR_TAG = "FREE_DISK_SPACE_RUNNING_OUT_ERROR_TAG"

/**
 * Роутер списка устройств открытия/закрытия смены.
 *
 * @property fragment            Таргет.
 * @property hostRouter          Роутер хоста приложения.
 * @property resourceProvider    Ресурс провайдер.
 * @property availableDiskSpaceInspector Интерфейс для отслеживания свободного простанства на диске.
 * @property taxEditKkmFeature   Фича для открытия экрана выбора системы налогооблажения.
 */
class DeviceListRouter @Inject constructor(
    private val fragment: DeviceListFragment,
    private val hostRouter: HostRouter,
    private val resourceProvider: ResourceProvider,
    private val availableDiskSpaceInspector: AvailableDiskSpaceInspector,
    private val provider: DeviceSettingsFragmentProvider,
    private val taxEditKkmFeature: TaxEditKkmFeature
) : LifecycleObserver {

    /**
     * Registered in init so the annotated lifecycle callbacks below reach this router from the
     * moment it is created.
     */
    init {
        fragment.lifecycle.addObserver(this)
    }

    /**
     * Holds the dialog created by showProgress until hideProgress or ON_DESTROY dismisses it and
     * clears the reference.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Both delegates are assigned in onStart, so the show and dismiss methods for the printer and
     * QR dialogs must not run before the first ON_START, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var checkingPrinterDialogDelegate: CheckingDeviceDialogDelegate
    private lateinit var qrFragmentViewDelegate: CheckingDeviceDialogDelegate

    fun dismissPrinterDialog() = checkingPrinterDialogDelegate.dismissDialog()

    /**
     * Besides closing the QR dialog, tells the activity to stop checking the scanner connection,
     * but only if the activity implements BarcodeScannerListener.
     */
    fun dismissQRDialog() {
        qrFragmentViewDelegate.dismissDialog()
        (fragment.activity as? BarcodeScannerListener)?.stopCheckConnection()
    }

    fun hideProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // The dialog is dismissed and the reference dropped.
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * Runs on every resume, so returning from the internal storage settings screen re-checks free
     * space and removes the alert once enough has been freed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (availableDiskSpaceInspector.isFreeDiskSpaceRunningOut()) showFreeDiskSpaceRunningOutError()
        else hideFreeDiskSpaceRunningOutError()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Each ON_START replaces the delegates with new ones from the provider, bound to the
        // current fragment.
        qrFragmentViewDelegate = provider.getQRFragmentViewDelegate(fragment)
        checkingPrinterDialogDelegate = provider.getCheckingPrinterDialogDelegate(fragment)
    }

    /**
     * If the fragment has no activity, no intent is started.
     */
    fun openUrlInBrowser(url: String) {
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).run {
            fragment.activity?.startActivity(this)
        }
    }

    fun setScannerForCheckConnection(settings: ScannerSettings) {
        (fragment.activity as? SettingsScannerListener)?.setScannerForCheckConnection(settings)
    }

    /**
     * Started from the fragment rather than the activity so the result is delivered to the
     * fragment with SHOW_DATE_TIME_SETTINGS_CODE.
     */
    fun showDateTimeSettings() {
        Intent(Settings.ACTION_DATE_SETTINGS).run {
            fragment.startActivityForResult(this, SHOW_DATE_TIME_SETTINGS_CODE)
        }
    }

    fun showInternalStorageSettingsScreen() {
        Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS).run {
            // requireActivity throws IllegalStateException when the fragment is detached, unlike
            // openUrlInBrowser, which skips silently.
            fragment.requireActivity().startActivity(this)
        }
    }

    fun showMismatchTaxSystemFragment(
        cashRegisterViewState: CashRegisterViewState,
        listOfKkmTaxSystems: List<TaxSystem>,
        listOfDeviceDisabledTaxSystems: List<TaxSystem>
    ) {
        // A null salesPointTaxSystems list reaches the tax edit screen as an empty list.
        openRightPanel(
            taxEditKkmFeature.getTaxEditKkmFragment(
                listOfKkmTaxSystems,
                cashRegisterViewState.salesPointTaxSystems.orEmpty(),
                listOfDeviceDisabledTaxSystems,
                cashRegisterViewState.cashRegister.id
            )
        )
    }

    fun showOpenShiftAmount() = hostRouter.showOpenShiftAmount()

    fun showPaymentTerminalSettingsFragment(paymentTerminal: DeviceInside, workplace: Workplace) {
        // A terminal whose supported connection types include the NFC code gets the NFC settings
        // screen, and any other terminal gets the general payment terminal screen.
        val fragment = if (paymentTerminal.supportedConnectionTypes.contains(ConnectionTypeInside.NFC.toInt()))
            provider.getNfcSettingsFragment(paymentTerminal, workplace.id, true)
        else provider.getPaymentTerminalSettingsFragment(paymentTerminal, workplace.id, true)
        openRightPanel(fragment)
    }

    fun showPrinterDialog() = checkingPrinterDialogDelegate.showDialog()

    fun showPrinterSettingsFragment(printer: DeviceInside?, workplace: Workplace?) {
        // A missing device or workplace opens nothing; the scales and scanner variants below
        // follow the same rule.
        if (printer == null || workplace == null) return
        openRightPanel(provider.getPrinterSettingsFragment(printer, workplace.id, true))
    }

    fun showProgress(message: String) {
        // A dialog that is still showing only gets its text replaced, so repeated calls do not
        // stack dialogs; a dialog that was dismissed elsewhere is replaced by a new one.
        progressDialog?.run {
            if (isShowing) {
                setMessage(message)
                return
            }
        }
        // The title is empty and only the message is shown.
        progressDialog = ProgressDialog.show(fragment.context, "", message)
    }

    fun showQRDialog() = qrFragmentViewDelegate.showDialog()

    fun showScalesSettingsFragment(scales: DeviceInside?, workplace: Workplace?) {
        if (scales == null || workplace == null) return
        openRightPanel(provider.getScalesSettingsFragment(scales, workplace.id, true))
    }

    fun showScannerSettingsFragment(scanner: DeviceInside?, workplace: Workplace?) {
        if (scanner == null || workplace == null) return
        openRightPanel(provider.getScannerSettingsFragment(scanner, workplace.id, true))
    }

    fun showTimeZonesDialog(timeZoneName: String?) = hostRouter.showTimeZones(timeZoneName, true)

    /**
     * The callback is registered under the fragment's class name. Because it may arrive off the
     * main thread, it switches to the UI thread, closes the QR dialog, stops the connection check
     * and then runs onReceiveBarcode; if the activity is gone by then, nothing runs.
     */
    fun startScanner(onReceiveBarcode: () -> Unit) {
        (fragment.activity as? BarcodeScannerListener)?.apply {
            addBarcodeCallBack(
                {
                    fragment.activity?.runOnUiThread {
                        dismissQRDialog()
                        onReceiveBarcode()
                    }
                },
                fragment.javaClass.name
            )
        }
    }

    private fun hideFreeDiskSpaceRunningOutError() {
        val fragmentManager = fragment.childFragmentManager
        // Does nothing when no alert with the tag is present.
        fragmentManager.findFragmentByTag(FREE_DISK_SPACE_RUNNING_OUT_ERROR_TAG)?.run {
            fragmentManager
                .beginTransaction()
                .remove(this)
                .commit()
        }
    }

    /**
     * Opens without animation, and only when the host activity implements RightPanelManager.
     */
    private fun openRightPanel(settingsFragment: Fragment) {
        (fragment.activity as? RightPanelManager)?.openRightPanel(
            fragment = settingsFragment,
            animated = false
        )
    }

    private fun showFreeDiskSpaceRunningOutError() {
        val fragmentManager = fragment.childFragmentManager
        // Skipping an already added alert keeps repeated resumes from stacking copies while space
        // stays low.
        if (fragmentManager.findFragmentByTag(FREE_DISK_SPACE_RUNNING_OUT_ERROR_TAG) == null) {
            AlertDialogFragment.newInstance(
                params = AlertDialogFragment.Params(
                    type = AlertDialogFragment.AlertDialogType.ERROR,
                    title = resourceProvider.getString(
                        R.string.cashboxes_device_memory_is_running_out
                    ),
                    buttons = listOf(
                        AlertDialogFragment.ButtonParams(
                            text = resourceProvider.getString(
                                R.string.cashboxes_device_memory_clear
                            ),
                            isAccent = true,
                            actionId = DEVICE_MEMORY_CLEAR,
                            true
                        ),
                        AlertDialogFragment.ButtonParams(
                            text = resourceProvider.getString(
                                ru.gardetra.retail.cashboxescommon.R.string.cashboxescommon_cancel
                            ),
                            isAccent = false,
                            actionId = null,
                            true
                        )
                    ),
                )
            ).show(fragmentManager, FREE_DISK_SPACE_RUNNING_OUT_ERROR_TAG)
        }
    }
}
