package ru.gardetra.sbis.retail_app.di

/**
 * Интерфейс владельца компонента [ScannerBarcodeProviderComponent].
 */
interface ScannerBarcodeProviderComponentHolder {

    /**
     * Предоставляет экземпляр [ScannerBarcodeProviderComponent].
     */
    val scannerBarcodeProviderComponent: ScannerBarcodeProviderComponent
}
