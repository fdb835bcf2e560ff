package ru.gardetra.sbis.video_monitoring.view.camera_selection_screen

import kotlinx.coroutines.CoroutineScope

/** Действие, которое при запуске в корутине инициализирует значение [delegate]. */
class CameraSelectionFragmentRetainAction(private val delegate: Lazy<*>) :
    suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Reading value forces the lazy initialization; both the result and the scope are unused.
        delegate.value
    }
}
