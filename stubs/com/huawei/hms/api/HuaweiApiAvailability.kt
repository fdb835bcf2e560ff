// Stand-in for Huawei Mobile Services' availability check: the services count as present when
// their core package is installed on the device.
package com.huawei.hms.api

import android.content.Context
import android.content.pm.PackageManager
import com.google.android.gms.common.ConnectionResult

class HuaweiApiAvailability private constructor() {

    /** [ConnectionResult.SUCCESS], если установлены службы HMS, иначе [ConnectionResult.SERVICE_MISSING]. */
    fun isHuaweiMobileServicesAvailable(context: Context): Int =
        try {
            context.packageManager.getPackageInfo(SERVICES_PACKAGE, 0)
            ConnectionResult.SUCCESS
        } catch (e: PackageManager.NameNotFoundException) {
            ConnectionResult.SERVICE_MISSING
        }

    companion object {
        const val SERVICES_PACKAGE = "com.huawei.hwid"

        private val instance = HuaweiApiAvailability()

        @JvmStatic
        fun getInstance(): HuaweiApiAvailability = instance
    }
}
