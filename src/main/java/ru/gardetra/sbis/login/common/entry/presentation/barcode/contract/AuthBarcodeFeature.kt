package ru.gardetra.sbis.login.common.entry.presentation.barcode.contract

import androidx.fragment.app.Fragment

/**
 * Вход по штрихкоду.
 */
interface AuthBarcodeFeature {

    /** Экран сканирования штрихкода для входа. */
    fun getBarcodeFragment(): Fragment
}
