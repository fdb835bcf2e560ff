package ru.gardetra.retail.common.view.event.domain

/**
 * Событие или предупреждение, показываемое в панели событий.
 */
interface IndicationEvent
