/*
 * Schedules and cancels the daily auto-update job through WorkManager. One tag serves as both the
 * unique-work name and the cancellation tag.
 */
package ru.gardetra.sbis.retail_app.autoupdate_worker

import android.content.Context

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Управляет запуском воркеров у work manager
 */
class WorkManagerLauncher @Inject constructor(private val context: Context){
    fun launchWorker() {
        val workManager = WorkManager.getInstance(context)
        val periodicTimeWorkRequest: PeriodicWorkRequest =
                PeriodicWorkRequest.Builder(AutoUpdatePeriodicTimeWorker::class.java,
                    AUTO_UPDATE_TIME_DURATION_MILLIS, TimeUnit.MILLISECONDS)
                        .addTag(PERIODIC_AUTO_UPDATE_TAG)
                        .build()

        // REPLACE cancels any job already queued under this name and enqueues the new request, so
        // repeated launchWorker calls keep a single schedule.
        workManager.enqueueUniquePeriodicWork(
                PERIODIC_AUTO_UPDATE_TAG,
                ExistingPeriodicWorkPolicy.REPLACE,
                periodicTimeWorkRequest
        )
    }

    fun abortWorker() {
        val workManager = WorkManager.getInstance(context)
        workManager.cancelAllWorkByTag(PERIODIC_AUTO_UPDATE_TAG)
        // pruneWork removes finished, failed and cancelled work records from WorkManager's
        // database.
        workManager.pruneWork()
    }

    companion object {
        private const val PERIODIC_AUTO_UPDATE_TAG = "PERIODIC_AUTO_UPDATE_TAG"
        // Период запуска проверки обновлений: сутки
        private const val AUTO_UPDATE_TIME_DURATION_MILLIS = 86_400_000L
    }
}
