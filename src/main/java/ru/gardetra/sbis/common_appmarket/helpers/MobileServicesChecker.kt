/*
 * Reports whether Google Play services and Huawei Mobile Services can be used, asking each
 * vendor's availability singleton with the injected context. Both properties compare the returned
 * status code against one shared set of codes that mean unavailable.
 */
package ru.gardetra.sbis.common_appmarket.helpers

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import javax.inject.Inject

/**
 * Checks Google Play Services and Huawei Mobile Services
 */
class MobileServicesChecker @Inject constructor(val context: Context) {

    /**
     * Only these three codes count as unavailable; any other code, such as one asking for an
     * update, makes a property return true.
     */
    private val notAvailableConnectionResults =
        setOf(
            ConnectionResult.SERVICE_DISABLED,
            ConnectionResult.SERVICE_MISSING,
            ConnectionResult.SERVICE_INVALID
        )

    private val googleApiAvailability = GoogleApiAvailability.getInstance()

    private val huaweiApiAvailability = HuaweiApiAvailability.getInstance()

    /**
     * Evaluated on every read, so the result follows installs or updates made while the app runs.
     */
    val isGooglePlayServicesAvailable: Boolean
        get() = notAvailableConnectionResults.contains(
            googleApiAvailability.isGooglePlayServicesAvailable(context)
        ).not()

    val isHuaweiMobileServicesAvailable: Boolean
        get() = notAvailableConnectionResults.contains(
            huaweiApiAvailability.isHuaweiMobileServicesAvailable(context)
        ).not()
}
