package ru.gardetra.retail.common.helpers

import android.content.Intent
import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * Сканирование штрихкода камерой приложением, которое отвечает на запрос сканирования.
 */
class BarcodeCaptureHelper @Inject constructor() {

    /** Открыть сканирование; код вернется в onActivityResult [fragment] с [requestCode]. */
    @Suppress("DEPRECATION")
    fun showBarcodeCaptureScreen(fragment: Fragment, requestCode: Int) {
        fragment.startActivityForResult(Intent("com.google.zxing.client.android.SCAN"), requestCode)
    }
}
