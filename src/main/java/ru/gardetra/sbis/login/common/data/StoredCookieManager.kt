package ru.gardetra.sbis.login.common.data

import android.app.Application
import ru.gardetra.sbis.login.common.domain.interactor.session.SessionInteractor
import ru.gardetra.sbis.network_native.httpclient.CookieManager

/**
 * Куки сетевых запросов авторизации, привязанные к сессии [sessionInteractor].
 */
class StoredCookieManager(
    private val sessionInteractor: SessionInteractor,
    private val application: Application
) : CookieManager
