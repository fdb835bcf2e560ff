package ru.gardetra.sbis.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Сведения об устройстве и работа с клавиатурой.
 */
object DeviceUtils {

    /**
     * Идентификатор устройства (ANDROID_ID).
     */
    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * Ширина экрана в пикселях в текущей ориентации.
     */
    @JvmStatic
    fun getScreenWidthInPx(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Переводит фокус на [view] и показывает клавиатуру, даже если пользователь ее не вызывал.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun showKeyboardForced(context: Context, view: View) {
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }
}
