package ru.gardetra.sbis.retail_app.domain

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Сканеры штрихкодов рабочего места: их список обновляет главный экран, а читают экраны продажи.
 */
@Singleton
class ScannerBarcodeProvider @Inject constructor() {

    private val scannersSubject = BehaviorSubject.createDefault(emptyList<DeviceInside>())

    val scanners: Observable<List<DeviceInside>> = scannersSubject

    fun updateScanners(scanners: List<DeviceInside>) = scannersSubject.onNext(scanners)
}
