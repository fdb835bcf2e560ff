package ru.gardetra.sbis.login.retail.utils

import android.app.Activity
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
import ru.gardetra.sbis.common.util.DeviceConfigurationUtils

/**
 * Блокирует ориентацию экрана в портретном положении для всех устройств, кроме планшетов.
 * */
fun Activity.lockInPortraitOrientationIfNotTablet() {
    if (!DeviceConfigurationUtils.isTablet(this)) {
        // Sensor portrait still allows turning to upside-down portrait when the sensor reports it.
        requestedOrientation = SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }
}
