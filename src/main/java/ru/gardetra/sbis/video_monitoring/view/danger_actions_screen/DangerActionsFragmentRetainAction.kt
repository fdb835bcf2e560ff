package ru.gardetra.sbis.video_monitoring.view.danger_actions_screen

import kotlinx.coroutines.CoroutineScope

/** Действие, которое при запуске в корутине инициализирует значение [delegate]. */
class DangerActionsFragmentRetainAction(private val delegate: Lazy<*>) :
    suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Reading value forces the lazy initialization; both the result and the scope are unused.
        delegate.value
    }
}
