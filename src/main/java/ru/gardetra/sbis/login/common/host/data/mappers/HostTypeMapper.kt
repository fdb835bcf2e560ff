package ru.gardetra.sbis.login.common.host.data.mappers

import javax.inject.Inject

/**
 * Тип хоста из сохранённого имени; без имени или с неизвестным именем - рабочий.
 */
class HostTypeMapper @Inject constructor() {

    fun map(name: String?): HostType =
        HostType.values().firstOrNull { it.name == name } ?: HostType.PRODUCTION
}

/** Тип хоста сервера авторизации. */
enum class HostType { PRODUCTION, TEST }
