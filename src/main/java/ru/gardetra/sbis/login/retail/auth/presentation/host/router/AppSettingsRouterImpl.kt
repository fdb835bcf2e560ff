package ru.gardetra.sbis.login.retail.auth.presentation.host.router

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.login.common.utils.safety.FragmentCommandRunner

/**
 * Навигация к настройкам приложения от фрагмента [fragment].
 */
class AppSettingsRouterImpl<F : Fragment>(
    private val fragment: F,
    private val commandRunner: FragmentCommandRunner<F>
) : AppSettingsRouter
