package ru.gardetra.sbis.barcode_decl.barcodescanner

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Сканеры штрихкодов, подключенные к устройству.
 */
interface ScannerDevicesProvider : Feature
