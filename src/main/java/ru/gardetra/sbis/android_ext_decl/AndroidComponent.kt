package ru.gardetra.sbis.android_ext_decl

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Экран, через который роутеры выполняют переходы.
 *
 * @property fragment фрагмент экрана, если экран - фрагмент.
 * @property supportFragmentManager менеджер, в котором открываются вложенные экраны.
 */
interface AndroidComponent {
    val fragment: Fragment?
    val supportFragmentManager: FragmentManager
    val activity: Activity?
}

/** Контекст активности экрана. */
val AndroidComponent.context: Context
    get() = requireNotNull(activity)
