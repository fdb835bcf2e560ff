package ru.gardetra.sbis.retail.settingscommon.utils

import android.app.Application
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import ru.gardetra.devices.settings.generated.InterfaceTheme

/**
 * Применяет тему интерфейса, выбранную для рабочего места.
 */
object ThemeManager {

    const val INTERFACE_THEME_KEY = "INTERFACE_THEME"

    /**
     * Темная тема включается только для активного рабочего места с темной темой; иначе светлая.
     * Выбранная тема запоминается в [sharedPreferences].
     */
    fun setThemeStyle(
        application: Application,
        isWorkplaceActive: Boolean = false,
        theme: InterfaceTheme? = null,
        sharedPreferences: SharedPreferences
    ) {
        val applied = if (isWorkplaceActive && theme == InterfaceTheme.DARK) InterfaceTheme.DARK else InterfaceTheme.LIGHT
        sharedPreferences.edit().putString(INTERFACE_THEME_KEY, applied.name).apply()
        AppCompatDelegate.setDefaultNightMode(
            if (applied == InterfaceTheme.DARK) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }
}
