package ru.gardetra.sbis.barcode_decl.barcodescanner

import io.reactivex.Observable
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Сканеры штрихкодов, подключенные к устройству.
 */
interface ScannerDevicesProvider : Feature {

    /** Активные сканеры; новый список приходит при изменении устройств. */
    val scanners: Observable<List<DeviceInside>>
}
