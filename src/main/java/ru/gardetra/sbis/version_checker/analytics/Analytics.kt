/*
 * Logs each status received from the update service, together with the version that was checked,
 * at info level through Timber.
 */
package ru.gardetra.sbis.version_checker.analytics

import ru.gardetra.sbis.version_checker_decl.data.UpdateStatus
import timber.log.Timber

/**
 * Журнал событий версионирования.
 */
internal class Analytics {

    fun onStatusReceived(version: String, status: UpdateStatus) {
        Timber.i("Версия %s: статус обновления %s", version, status)
    }
}
