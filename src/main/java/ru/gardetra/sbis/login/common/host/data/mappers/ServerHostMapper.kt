package ru.gardetra.sbis.login.common.host.data.mappers

import javax.inject.Inject

/**
 * Имя хоста для событий хоста.
 */
class ServerHostMapper @Inject constructor() {

    fun map(type: HostType): String = type.name.lowercase()
}
