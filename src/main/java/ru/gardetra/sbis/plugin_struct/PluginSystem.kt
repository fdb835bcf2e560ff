package ru.gardetra.sbis.plugin_struct

import android.app.Application
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Связывает плагины приложения: каждому требованию плагина передает поставщика фичи из api
 * другого плагина, затем инициализирует плагины так, чтобы поставщики фич шли раньше их потребителей.
 */
object PluginSystem {

    fun start(application: Application, plugins: List<BasePlugin<*>>) {
        // Фичи из api могут понадобиться приложению раньше initialize() своего плагина.
        plugins.forEach { it.application = application }
        val owners = HashMap<Class<*>, Pair<BasePlugin<*>, FeatureWrapper<*>>>()
        plugins.forEach { plugin -> plugin.api.forEach { owners[it.type] = plugin to it } }

        val needs = plugins.associateWith { plugin ->
            plugin.dependency.requirements.map { requirement ->
                val owner = owners[requirement.type]
                    ?: error("${plugin.javaClass.name} requires ${requirement.type.name}, which no plugin provides")
                provide(requirement, owner.second)
                owner.first
            }
        }

        val initialized = HashSet<BasePlugin<*>>()
        fun initialize(plugin: BasePlugin<*>) {
            if (!initialized.add(plugin)) return
            needs.getValue(plugin).forEach(::initialize)
            plugin.initialize()
        }
        plugins.forEach(::initialize)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> provide(requirement: Dependency.Requirement<T>, wrapper: FeatureWrapper<*>) {
        val feature = wrapper as FeatureWrapper<T>
        requirement.setter(FeatureProvider { feature.get() })
    }
}
