package ru.gardetra.sbis.retail_app.di

import ru.gardetra.sbis.retail_app.domain.ScannerBarcodeProvider

/**
 * Компонент со сканерами штрихкодов рабочего места.
 */
interface ScannerBarcodeProviderComponent {

    val scannerBarcodeProvider: ScannerBarcodeProvider
}
