package ru.gardetra.sbis.version_checker.domain.dispatching

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Наблюдатель жизненного цикла Activity, в которой отслеживаются версии.
 */
internal class VersionedActivityLifecycleWatcher : DefaultLifecycleObserver
