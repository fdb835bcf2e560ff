/*
 * Answers questions about installed packages through PackageManager: whether one is present, its
 * version name, and a shortened version code. It also reports on the device, namely whether the
 * app is in the foreground and which ABI is preferred. Looking up a missing package is logged and
 * returns false, null or 0 instead of throwing. The companion compares dotted version strings part
 * by part, so the result of getCurrentAppVersion can be checked against a distributed version.
 */
package ru.gardetra.sbis.common_appmarket.helpers

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import javax.inject.Inject

import kotlin.math.max

import ru.gardetra.sbis.common_appmarket.data.Abi
import ru.gardetra.sbis.common_appmarket.data.Abi.ARM64_V8A
import ru.gardetra.sbis.common_appmarket.data.Abi.ARMEABI_V7A
import ru.gardetra.sbis.common_appmarket.data.Abi.X86_64

import timber.log.Timber

class AppVersionHelper @Inject constructor(private val context: Context) {

    fun isAppInstalled(packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.d(e)
            false
        }
    }

    fun getAppVersion(packageName: String): String? {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            return packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.w(e)
            null
        }
    }

    fun getAppVersionCode(packageName: String): Int {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                // Only the last five decimal digits are kept, so a code of 1234567 becomes 34567,
                // and codes that differ only above those digits come out equal.
                packageInfo.longVersionCode.toString().takeLast(5).toInt()
            else packageInfo.versionCode.toString().takeLast(5).toInt()
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.w(e)
            0
        }
    }

    companion object {

        fun isCurrentVersionActual(currentVersion: String?, distribVersion: String): Boolean {
            // A null version, such as the one getAppVersion returns for a missing package, counts
            // as outdated.
            if (currentVersion == null) return false

            val curVersionNums = currentVersion.split('.')
            val distribVersionNums = distribVersion.split('.')

            val length = max(curVersionNums.size, distribVersionNums.size)

            for (i in 0 until length) {
                // A missing part counts as 0, so "1.2" against "1.2.0" is actual. A non-numeric
                // part throws NumberFormatException. Parts compare as numbers: "1.10" against
                // "1.9" gives 10 > 9, so the result is true.
                val currentVersionNum = curVersionNums.getOrNull(i)?.toInt() ?: 0
                val distribVersionNum = distribVersionNums.getOrNull(i)?.toInt() ?: 0
                when {
                    currentVersionNum > distribVersionNum -> {
                        return true
                    }
                    currentVersionNum < distribVersionNum -> {
                        return false
                    }
                }
            }

            // Every part is equal, so the current version is at least the distributed one.
            return true
        }
    }

    fun getCurrentAppVersion(): String? {
        val packageName = context.packageName
        return getAppVersion(packageName)
    }

    fun isAppInForeground(): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = activityManager.runningAppProcesses ?: return false
        // Only the first entry is checked. Smaller importance values mean higher priority, so
        // foreground or above counts.
        return runningAppProcesses[0].importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    fun getPreferredAbi(): Abi? {
        val supportedAbis: List<Abi> = Build.SUPPORTED_ABIS
            .mapNotNull(Abi.Companion::fromString)
        return when {
            // The order of these checks sets the preference (64-bit ARM, then 32-bit ARM, then
            // x86_64), whatever order SUPPORTED_ABIS lists them in.
            supportedAbis.contains(ARM64_V8A) -> ARM64_V8A
            supportedAbis.contains(ARMEABI_V7A) -> ARMEABI_V7A
            supportedAbis.contains(X86_64) -> X86_64
            else -> null
        }
    }

    fun openApp(packageName: String) {
        // A package with no launch intent is skipped silently.
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return
        context.startActivity(intent)
    }
}
