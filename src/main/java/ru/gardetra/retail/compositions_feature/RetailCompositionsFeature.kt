package ru.gardetra.retail.compositions_feature

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фича "Составы" модуля розницы.
 */
interface RetailCompositionsFeature : Feature
