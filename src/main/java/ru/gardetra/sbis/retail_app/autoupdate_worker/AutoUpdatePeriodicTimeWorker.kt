/*
 * Periodic background job that starts the auto-update APK download and copy, then returns success
 * at once without waiting for the download to finish. Download errors are only logged, and
 * onStopped disposes the subscription.
 */
package ru.gardetra.sbis.retail_app.autoupdate_worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import io.reactivex.disposables.Disposable

import ru.gardetra.retail.common.autoupdate.data.AutoUpdateProvider

import timber.log.Timber

class AutoUpdatePeriodicTimeWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    /**
     * AutoUpdateWorkerFactory sets this; reading it while unset throws.
     */
    lateinit var autoUpdateProvider: AutoUpdateProvider
    var downloadAndCopyApkDisposable: Disposable? = null


    override fun doWork(): Result {
        downloadAndCopyApkDisposable = autoUpdateProvider.downloadAndCopyApkToAppDirectory(true)
            .subscribe({}, { Timber.e(it, "Ошибка загрузки обновления") })
        Timber.d("Запустился поиск обновлений")
        return Result.success()
    }

    override fun onStopped() {
        downloadAndCopyApkDisposable?.dispose()
        downloadAndCopyApkDisposable = null
    }

}
