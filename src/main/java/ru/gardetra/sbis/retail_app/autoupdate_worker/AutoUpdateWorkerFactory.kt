/*
 * Builds workers by reflection from their class name through the (Context, WorkerParameters)
 * constructor. It then gives the shared AutoUpdateProvider to each AutoUpdatePeriodicTimeWorker it
 * creates, and returns other worker types without injection.
 */
package ru.gardetra.sbis.retail_app.autoupdate_worker

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import ru.gardetra.retail.common.autoupdate.data.AutoUpdateProvider

import timber.log.Timber

/**
 *  Фабрика занимается созданием воркеров, если в классе воркера есть поле типа
 *  AutoUpdateProvider, которое надо заинжектить, то основной фабрики
 *  workmanager'a может не хватить
 */
class AutoUpdateWorkerFactory(private val autoUpdateProvider: AutoUpdateProvider) :
    WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val listenableWorker = try {
            // Only Worker subclasses that declare this two-argument constructor can be built here.
            val worker = Class.forName(workerClassName)
                .asSubclass(Worker::class.java)
            worker.getDeclaredConstructor(
                Context::class.java, WorkerParameters::class.java
            )
                .newInstance(appContext, workerParameters)
        } catch (e: ClassNotFoundException) {
            Timber.e(e)
            // A class name that cannot be found is logged and yields null instead of a worker.
            return null
        }
        (listenableWorker as? AutoUpdatePeriodicTimeWorker)?.autoUpdateProvider = autoUpdateProvider
        return listenableWorker
    }
}
