/*
 * Wires the module by hand from factory classes. The VersionManager is built lazily once, and
 * UpdatePresenter comes from the module's provider factory, which reads that same manager.
 */
package ru.gardetra.sbis.version_checker.di

import android.content.Context
import ru.gardetra.sbis.common_appmarket.helpers.MobileServicesChecker
import ru.gardetra.sbis.version_checker.SubmoduleDeterminerImpl_Factory
import ru.gardetra.sbis.version_checker.analytics.Analytics
import ru.gardetra.sbis.version_checker.data.VersioningSettingsHolder
import ru.gardetra.sbis.version_checker.domain.VersionManagerImpl_Factory
import ru.gardetra.sbis.version_checker.domain.cache.DebugStateHolder
import ru.gardetra.sbis.version_checker.domain.cache.VersioningLocalCache
import ru.gardetra.sbis.version_checker.domain.service.InAppUpdateChecker
import ru.gardetra.sbis.version_checker.domain.service.UpdateServiceApi
import ru.gardetra.sbis.version_checker.domain.service.VersionServiceChecker
import ru.gardetra.sbis.version_checker.ui.base.UpdatePresenter
import ru.gardetra.sbis.version_checker_decl.VersionManager
import ru.gardetra.sbis.version_checker_decl.VersioningDependency

/**
 * Компонент модуля версионирования, собранный вручную из фабрик модуля: [VersionManager] один на приложение, экраны обновления получают новый UpdatePresenter.
 */
internal class VersioningSingletonComponentImpl(context: Context, dependency: VersioningDependency) :
    VersioningSingletonComponent {

    /**
     * by lazy, which is synchronized by default, builds the manager and its collaborators on first
     * access and returns the same instance afterwards. The provider lambdas follow the order of
     * the VersionManagerImpl constructor parameters.
     */
    private val versionManagerInstance: VersionManager by lazy {
        VersionManagerImpl_Factory.create(
            { VersioningSettingsHolder(context) },
            { VersionServiceChecker(UpdateServiceApi(), SubmoduleDeterminerImpl_Factory.create().get()) },
            { InAppUpdateChecker(MobileServicesChecker(context)) },
            { VersioningLocalCache(context) },
            { DebugStateHolder(context) },
            { Analytics() },
            { dependency }
        ).get()
    }

    /**
     * The manager is passed as a lambda, so creating this provider does not force the lazy
     * VersionManager; it is read only when a presenter is requested.
     */
    private val updatePresenterProvider = `VersionCheckerModule_ProvidesUpdatePresenter$version_checker_multReleaseFactory`
        .create(VersionCheckerModule(), { dependency }, { versionManagerInstance })

    override fun getVersionManager(): VersionManager = versionManagerInstance

    /**
     * Delegates to the provider on each call; the component keeps no presenter itself.
     */
    override fun getUpdatePresenter(): UpdatePresenter = updatePresenterProvider.get()
}
