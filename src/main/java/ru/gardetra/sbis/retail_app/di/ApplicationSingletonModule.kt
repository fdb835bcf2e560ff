/*
 * A Dagger module that provides a WorkManagerLauncher built from the Application object the graph
 * supplies.
 */
package ru.gardetra.sbis.retail_app.di

import android.app.Application
import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.retail_app.autoupdate_worker.WorkManagerLauncher

@Module
class ApplicationSingletonModule {

    /**
     * Предоставляет экземпляр класса [WorkManagerLauncher].
     *
     * @param app экземпляр класса [Application].
     */
    @Provides
    @ApplicationScope
    fun provideWorkManagerLauncher(app: Application): WorkManagerLauncher {
        // With @ApplicationScope, this runs once per scoped component, and every injection point
        // gets that same launcher.
        return WorkManagerLauncher(app)
    }
}
