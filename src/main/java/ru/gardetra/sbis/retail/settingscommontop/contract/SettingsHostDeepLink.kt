package ru.gardetra.sbis.retail.settingscommontop.contract

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Экран, с которого открываются настройки.
 */
sealed class SettingsHostDeepLink : Parcelable {

    /** Основные настройки. */
    @Parcelize
    object MainSettings : SettingsHostDeepLink()
}
