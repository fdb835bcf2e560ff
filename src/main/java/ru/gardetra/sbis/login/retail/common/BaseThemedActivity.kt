/*
 * Base activity that routes its base context through ContextReplacer and applies a theme before
 * normal creation. The theme is the application's current auth theme when the application
 * implements ApplicationThemeHelper and supplies one, otherwise a fixed light lock theme. The
 * overridden setTheme remembers the last resource so an equal theme is not applied twice.
 */
package ru.gardetra.sbis.login.retail.common

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import ru.gardetra.sbis.common.util.ContextReplacer
import ru.gardetra.sbis.common.util.theme.ApplicationThemeHelper
import ru.gardetra.sbis.login.retail.R

/**
 * Базовый activity для тем.
 */
open class BaseThemedActivity : AppCompatActivity() {

    private var themeResId = 0

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(ContextReplacer.replace(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the theme is already in place while the activity is
        // created.
        setCurrentTheme()
        super.onCreate(savedInstanceState)
    }

    override fun setTheme(resid: Int) {
        super.setTheme(resid)
        themeResId = resid
    }

    /**
     * Установка текущей темы авторизации или темы по-умолчанию.
     */
    private fun setCurrentTheme() {
        val theme = (application as? ApplicationThemeHelper)?.currentAuthTheme
        if (theme != null) {
            if (themeResId != theme) {
                setTheme(theme)
            }
        } else setTheme(R.style.AuthRetailLockTheme_Light)
    }

}
