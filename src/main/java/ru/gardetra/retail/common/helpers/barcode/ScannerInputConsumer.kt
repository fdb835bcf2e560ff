package ru.gardetra.retail.common.helpers.barcode

import androidx.fragment.app.Fragment

/** Штрихкоды со сканера, пока экран открыт, достаются ему и никуда дальше не идут. */
fun Fragment.setScannerInputConsumer() {
    BarcodeCallbackLifecycleController(this)
}
