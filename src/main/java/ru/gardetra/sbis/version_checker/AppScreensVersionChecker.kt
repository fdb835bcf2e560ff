package ru.gardetra.sbis.version_checker

import android.app.Application

/**
 * Реакция экранов приложения на смену статуса обновления.
 */
interface AppScreensVersionChecker {

    /** Начинает следить за экранами [application]. */
    fun track(application: Application): Application.ActivityLifecycleCallbacks
}
