package ru.gardetra.sbis.retail_decl.presto.cook_comment

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Поставщик фичи "Комментарий для повара": каждый вызов дает новый экземпляр.
 */
interface CookCommentFeatureProvider : Feature {
    fun provideFeature(): CookCommentFeature
}
