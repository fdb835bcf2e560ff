package ru.gardetra.sbis.login.retail.auth.domain.procedure

import ru.gardetra.sbis.login.common.entry.data.repository.AuthenticationRepository
import ru.gardetra.sbis.login.retail.auth.presentation.host.router.RetailHostRouter
import ru.gardetra.sbis.login.retail.domain.LockScreenDataServices

/**
 * Вход по логину и паролю; экран блокировки входит по пин-коду через [LockScreenDataServices].
 */
class RetailAuthenticationProcedure(
    private val router: RetailHostRouter,
    private val repository: AuthenticationRepository,
    private val lockScreenDataServices: LockScreenDataServices
)
