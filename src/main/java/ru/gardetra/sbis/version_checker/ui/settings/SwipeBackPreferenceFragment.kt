package ru.gardetra.sbis.version_checker.ui.settings

import android.graphics.drawable.Drawable
import androidx.preference.PreferenceFragmentCompat

/**
 * Экран настроек, который можно закрыть свайпом назад, если [swipeBackEnabled].
 */
abstract class SwipeBackPreferenceFragment : PreferenceFragmentCompat() {

    /** Разделитель между пунктами списка настроек; null убирает его. */
    @set:JvmName("setListDivider")
    var divider: Drawable? = null
        set(value) {
            field = value
            setDivider(value)
        }

    abstract fun swipeBackEnabled(): Boolean
}
