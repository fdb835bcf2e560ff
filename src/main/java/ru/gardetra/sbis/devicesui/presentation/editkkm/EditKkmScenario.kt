/*
 * Contract for saving a device and for retrying after an EditKkmError, with both reporting
 * outcomes as a Single of EditKkmResult.
 */
package ru.gardetra.sbis.devicesui.presentation.editkkm

import io.reactivex.Single
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside

interface EditKkmScenario {
    fun save(device: DeviceInside, primaryId: Long, secondaryId: Long): Single<EditKkmResult>

    fun tryResolve(error: EditKkmError, primaryId: Long, secondaryId: Long): Single<EditKkmResult>
}
