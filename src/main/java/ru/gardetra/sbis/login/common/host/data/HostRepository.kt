package ru.gardetra.sbis.login.common.host.data

import android.app.Application
import ru.gardetra.sbis.login.common.host.data.mappers.HostTypeMapper
import ru.gardetra.sbis.login.common.host.data.mappers.ServerHostMapper
import ru.gardetra.sbis.network_native.apiservice.contract.ApiService
import ru.gardetra.sbis.network_native.httpclient.CookieManager

/**
 * Хост сервера авторизации.
 */
class HostRepository(
    private val application: Application,
    private val cookieManager: CookieManager,
    private val hostService: HostService,
    private val hostTypeMapper: HostTypeMapper,
    private val serverHostMapper: ServerHostMapper,
    private val apiServiceProvider: ApiService.Provider
) {

    /** Текущий хост: сохранённый или рабочий. */
    val host: String
        get() = serverHostMapper.map(hostTypeMapper.map(hostService.savedHostType))
}
