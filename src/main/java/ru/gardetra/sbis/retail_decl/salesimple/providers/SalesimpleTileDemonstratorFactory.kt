package ru.gardetra.sbis.retail_decl.salesimple.providers

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика демонстрации плиток упрощенной продажи.
 */
interface SalesimpleTileDemonstratorFactory : Feature
