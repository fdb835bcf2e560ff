package ru.gardetra.sbis.review.decl

import ru.gardetra.retail.cashboxescommon.events.review.RetailReviewEvent
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Запрос оценки приложения по событиям работы кассира.
 */
interface ReviewFeature : Feature {

    /** Учесть событие [event]. */
    fun onEvent(event: RetailReviewEvent)
}
