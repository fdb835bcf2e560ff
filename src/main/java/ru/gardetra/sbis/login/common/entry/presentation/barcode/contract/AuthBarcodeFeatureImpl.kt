package ru.gardetra.sbis.login.common.entry.presentation.barcode.contract

import androidx.fragment.app.Fragment

/**
 * Вход по штрихкоду не в сборке: экрана сканирования нет, и экран блокировки его не открывает.
 */
class AuthBarcodeFeatureImpl : AuthBarcodeFeature {

    override fun getBarcodeFragment(): Fragment =
        throw UnsupportedOperationException("Barcode sign-in is not in the build")
}
