/*
 * Lets an action run only if at least 500 ms have passed since the last press that ran.
 */
package ru.gardetra.sbis.login.retail.auth.presentation

import android.os.SystemClock
import javax.inject.Inject

/**
 * Отсекает повторные нажатия: нажатие быстрее [MIN_INTERVAL_MS] после предыдущего не выполняется.
 */
class MultiplePressOnViewsHandler @Inject constructor() {

    private var lastPressTime = 0L

    fun handle(action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        // A press at 1000 runs; one at 1300 is dropped (300 < 500) and leaves the time unchanged;
        // one at 1600 runs (600).
        if (lastPressTime != 0L && now - lastPressTime < MIN_INTERVAL_MS) return
        lastPressTime = now
        action()
    }

    private companion object {
        const val MIN_INTERVAL_MS = 500L
    }
}
