package ru.gardetra.sbis.login.common.entry.data.service

import android.app.Application
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.login.common.data.mappers.SocialAuthDataMapper
import ru.gardetra.sbis.login.common.data.storage.Prefs

/**
 * Вход по логину и паролю через сервис авторизации; на экране блокировки вход идёт по пин-коду.
 */
class AuthenticationService(
    private val context: Application,
    private val prefs: Prefs,
    private val authService: DependencyProvider<AuthService>,
    private val socialAuthDataMapper: SocialAuthDataMapper
)
