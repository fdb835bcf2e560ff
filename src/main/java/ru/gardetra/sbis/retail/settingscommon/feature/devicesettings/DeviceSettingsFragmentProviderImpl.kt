/*
 * Implements the device settings provider with simple screens. Every settings getter, whatever the
 * device type, returns the same card fragment built from the device alone. The two checking
 * delegates each wrap a plain AlertDialog with a message for the scanner check or the printer
 * check. The caller shows and dismisses the dialog through the delegate, which keeps the current
 * dialog between calls.
 */
package ru.gardetra.sbis.retail.settingscommon.feature.devicesettings

import android.app.AlertDialog
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.retail.settingscommon.R
import ru.gardetra.sbis.retail.settingscommon.feature.devicesettings.ui.CheckingDeviceDialogDelegate
import ru.gardetra.sbis.retail.settingscommon.feature.devicesettings.ui.DeviceSettingsFragment
import ru.gardetra.sbis.retail.settingscommon.feature.devicesettings.ui.DeviceSettingsFragmentProvider

/**
 * Экраны настройки устройств: карточка устройства с его подключением; диалоги проверки устройств.
 */
class DeviceSettingsFragmentProviderImpl : DeviceSettingsFragmentProvider {

    override fun getQRFragmentViewDelegate(fragment: Fragment): CheckingDeviceDialogDelegate =
        MessageDialogDelegate(fragment, R.string.settingscommon_check_scanner)

    override fun getCheckingPrinterDialogDelegate(fragment: Fragment): CheckingDeviceDialogDelegate =
        MessageDialogDelegate(fragment, R.string.settingscommon_check_printer)

    override fun getNfcSettingsFragment(device: DeviceInside, workplaceId: Long, fromDeviceCheck: Boolean): Fragment =
        DeviceSettingsFragment.newInstance(device)

    override fun getPaymentTerminalSettingsFragment(device: DeviceInside, workplaceId: Long, fromDeviceCheck: Boolean): Fragment =
        DeviceSettingsFragment.newInstance(device)

    override fun getPrinterSettingsFragment(device: DeviceInside, workplaceId: Long, fromDeviceCheck: Boolean): Fragment =
        DeviceSettingsFragment.newInstance(device)

    override fun getScalesSettingsFragment(device: DeviceInside, workplaceId: Long, fromDeviceCheck: Boolean): Fragment =
        DeviceSettingsFragment.newInstance(device)

    override fun getScannerSettingsFragment(device: DeviceInside, workplaceId: Long, fromDeviceCheck: Boolean): Fragment =
        DeviceSettingsFragment.newInstance(device)

    /** Диалог с сообщением на время проверки; кассир может его закрыть. */
    private class MessageDialogDelegate(
        private val fragment: Fragment,
        @StringRes private val message: Int
    ) : CheckingDeviceDialogDelegate {

        // Holds the dialog from the last showDialog until it is dismissed through this delegate; a
        // cancel tap closes the dialog but leaves this reference set.
        private var dialog: AlertDialog? = null

        override fun showDialog() {
            // Any dialog still open is dismissed first, so one delegate has at most one dialog
            // open.
            dismissDialog()
            // requireContext throws if the fragment is not attached.
            dialog = AlertDialog.Builder(fragment.requireContext())
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        // With no dialog open, this only clears the reference, so it can be called repeatedly.
        override fun dismissDialog() {
            dialog?.dismiss()
            dialog = null
        }
    }
}
