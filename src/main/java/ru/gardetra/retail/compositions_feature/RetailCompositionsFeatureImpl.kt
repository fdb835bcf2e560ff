package ru.gardetra.retail.compositions_feature

import javax.inject.Inject

/**
 * Реализация фичи "Составы"; одна на граф модуля.
 */
class RetailCompositionsFeatureImpl @Inject constructor() : RetailCompositionsFeature
