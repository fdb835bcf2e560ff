/*
 * Shows a device card whose values come only from the arguments packed by newInstance, so a
 * fragment the system recreates rebuilds the same card.
 */
package ru.gardetra.sbis.retail.settingscommon.feature.devicesettings.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.retail.settingscommon.R

/**
 * Карточка устройства: название, модель, заводской номер и тип подключения.
 */
class DeviceSettingsFragment : Fragment(R.layout.settingscommon_device_settings_fragment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment was created without arguments, as happens when it is built
        // outside newInstance.
        val args = requireArguments()
        view.requireViewById<TextView>(R.id.settingscommon_device_name).text = args.getString(NAME)
        // A missing model or serial number passes null into the format, while a missing connection
        // is replaced by the no-connection text.
        view.requireViewById<TextView>(R.id.settingscommon_device_details).text = getString(
            R.string.settingscommon_device_details,
            args.getString(MODEL),
            args.getString(SERIAL_NUMBER),
            args.getString(CONNECTION) ?: getString(R.string.settingscommon_device_no_connection)
        )
    }

    companion object {
        private const val NAME = "NAME"
        private const val MODEL = "MODEL"
        private const val SERIAL_NUMBER = "SERIAL_NUMBER"
        private const val CONNECTION = "CONNECTION"

        fun newInstance(device: DeviceInside) = DeviceSettingsFragment().apply {
            arguments = Bundle().apply {
                putString(NAME, device.name)
                putString(MODEL, device.modelName)
                putString(SERIAL_NUMBER, device.serialNumber)
                // Stays null when the device has no connection or its connection has no type.
                putString(CONNECTION, device.connection?.connectionType?.name)
            }
        }
    }
}
