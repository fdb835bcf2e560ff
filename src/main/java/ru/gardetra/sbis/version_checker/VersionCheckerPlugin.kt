/*
 * Registers the versioning module with the plugin system. It declares that it needs a
 * VersioningDependency provider, builds the singleton component in initialize() from the
 * application and that dependency, and exposes VersionManager read from the component. The api
 * lambda reads versioningComponent, so VersionManager must not be requested before initialize()
 * has run, or the lateinit access throws.
 */
package ru.gardetra.sbis.version_checker

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.version_checker.di.VersioningSingletonComponent
import ru.gardetra.sbis.version_checker.di.VersioningSingletonComponentImpl
import ru.gardetra.sbis.version_checker_decl.VersionManager
import ru.gardetra.sbis.version_checker_decl.VersioningDependency

/**
 * Плагин проверки версий: берет у приложения сведения о нем и отдает [VersionManager].
 */
object VersionCheckerPlugin : BasePlugin<Unit>() {

    /**
     * Read in initialize(); reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var versioningDependencyProvider: FeatureProvider<VersioningDependency>

    /** Компонент модуля; задается в initialize(). */
    lateinit var versioningComponent: VersioningSingletonComponent
        private set

    override val api: Set<FeatureWrapper<*>> = setOf(
        FeatureWrapper(VersionManager::class.java) { versioningComponent.versionManager }
    )

    override val dependency: Dependency = Dependency.Builder()
        .require(VersioningDependency::class.java, ::versioningDependencyProvider)
        .build()

    override val customizationOptions = Unit

    override fun initialize() {
        versioningComponent = VersioningSingletonComponentImpl(application, versioningDependencyProvider.get())
    }
}
