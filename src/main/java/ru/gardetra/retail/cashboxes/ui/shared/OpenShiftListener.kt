package ru.gardetra.retail.cashboxes.ui.shared

/**
 * Слушатель экрана открытия смены; его реализует хост экрана.
 */
interface OpenShiftListener
