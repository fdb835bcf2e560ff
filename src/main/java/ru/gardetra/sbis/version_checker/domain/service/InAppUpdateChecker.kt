package ru.gardetra.sbis.version_checker.domain.service

import android.net.Uri
import ru.gardetra.sbis.common_appmarket.helpers.MobileServicesChecker

/**
 * Определяет магазин, через который приложение может обновиться: Google Play при службах Google,
 * AppGallery при службах Huawei.
 */
internal class InAppUpdateChecker(private val mobileServicesChecker: MobileServicesChecker) {

    /** Страница приложения [appId] в магазине или null, если магазина на устройстве нет. */
    fun getStoreUri(appId: String): Uri? = when {
        mobileServicesChecker.isGooglePlayServicesAvailable -> Uri.parse("market://details?id=$appId")
        mobileServicesChecker.isHuaweiMobileServicesAvailable -> Uri.parse("appmarket://details?id=$appId")
        else -> null
    }
}
