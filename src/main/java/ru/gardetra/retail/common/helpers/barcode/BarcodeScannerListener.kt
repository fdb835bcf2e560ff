package ru.gardetra.retail.common.helpers.barcode

/**
 * Активность, которая принимает штрихкоды со сканера.
 */
interface BarcodeScannerListener {

    /** Передавать отсканированные штрихкоды в [callback]; подписка хранится под ключом [tag]. */
    fun addBarcodeCallBack(callback: (String) -> Unit, tag: String)

    /** Снять подписку с ключом [tag]. */
    fun removeBarcodeCallBack(tag: String)

    /** Закончить проверку подключения сканера. */
    fun stopCheckConnection()
}
