/*
 * Classifies the device as a phone or a tablet by its smallest screen width. It reads the
 * orientation from the current Configuration and combines both into one of the four
 * DeviceConfiguration values.
 */
package ru.gardetra.sbis.common.util

import android.content.Context
import android.content.res.Configuration

/**
 * Определение типа устройства и ориентации экрана.
 */
object DeviceConfigurationUtils {

    /**
     * Наименьшая ширина экрана планшета, dp.
     */
    private const val TABLET_SMALLEST_WIDTH_DP = 600

    /**
     * smallestScreenWidthDp does not change on rotation, so a device is a tablet in both
     * orientations. For example, 600 dp is a tablet and 599 dp is a phone.
     */
    @JvmStatic
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= TABLET_SMALLEST_WIDTH_DP

    /**
     * Only ORIENTATION_LANDSCAPE counts, so portrait, square and undefined orientations all give
     * false.
     */
    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * A 600 dp device in landscape gives TABLET_LANDSCAPE, and a 360 dp device in portrait gives
     * PHONE_PORTRAIT.
     */
    @JvmStatic
    fun getDeviceConfiguration(context: Context): DeviceConfiguration {
        val landscape = isLandscape(context)
        return if (isTablet(context)) {
            if (landscape) DeviceConfiguration.TABLET_LANDSCAPE else DeviceConfiguration.TABLET_PORTRAIT
        } else {
            if (landscape) DeviceConfiguration.PHONE_LANDSCAPE else DeviceConfiguration.PHONE_PORTRAIT
        }
    }
}
