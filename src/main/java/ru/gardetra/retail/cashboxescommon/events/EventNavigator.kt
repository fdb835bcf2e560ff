package ru.gardetra.retail.cashboxescommon.events

import javax.inject.Inject

/**
 * Навигатор событий кассовых экранов.
 */
class EventNavigator @Inject constructor()
