package ru.gardetra.sbis.retail.devices_cards_common.contract

import io.reactivex.Completable

/**
 * Карточка устройства, которое авторизуется кодом.
 */
interface DeviceCardAuthCodeSupportable {

    /** Передаёт устройству код авторизации; завершается, когда устройство его приняло. */
    fun setAuthCodeAsync(code: String): Completable
}
