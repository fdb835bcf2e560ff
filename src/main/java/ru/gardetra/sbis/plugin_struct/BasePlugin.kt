package ru.gardetra.sbis.plugin_struct

import android.app.Application
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин модуля: отдает фичи в [api], требует чужие через [dependency] и настраивается в [initialize],
 * когда [PluginSystem] передаст ему поставщиков требуемых фич.
 */
abstract class BasePlugin<C> {

    /** Приложение; задается до [initialize]. */
    lateinit var application: Application
        internal set

    abstract val api: Set<FeatureWrapper<*>>

    abstract val dependency: Dependency

    abstract val customizationOptions: C

    abstract fun initialize()
}
