package ru.gardetra.sbis.devicesui

import java.util.UUID

/**
 * Перевод целого идентификатора устройства в UUID его карточки.
 */
object Utils {

    @JvmStatic
    fun convertIntToUUID(id: Int): UUID = UUID(0, id.toLong())
}
