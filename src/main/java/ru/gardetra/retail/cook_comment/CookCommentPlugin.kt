/*
 * Registers the cook comment feature with the plugin framework. The api set maps
 * CookCommentFeatureProvider to one provider object, which creates a CookCommentFeatureImpl
 * whenever provideFeature is called. The plugin declares no dependencies, and initialize does
 * nothing.
 */
package ru.gardetra.retail.cook_comment

import ru.gardetra.retail.cook_comment.impl.CookCommentFeatureImpl
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.retail_decl.presto.cook_comment.CookCommentFeatureProvider

/**
 * Плагин модуля "Комментарий для повара".
 */
object CookCommentPlugin : BasePlugin<Unit>() {
    override val api: Set<FeatureWrapper<CookCommentFeatureProvider>> = setOf(
        FeatureWrapper(CookCommentFeatureProvider::class.java) { cookCommentFeatureProvider }
    )

    override val dependency: Dependency = Dependency.Builder().build()

    private val cookCommentFeatureProvider: CookCommentFeatureProvider =
        object : CookCommentFeatureProvider {
            // Each call returns a new instance with no binding, so callers must call init before
            // getComment or setComment.
            override fun provideFeature(): CookCommentFeatureImpl = CookCommentFeatureImpl()
        }

    override fun initialize() = Unit
    override val customizationOptions: Unit = Unit
}
