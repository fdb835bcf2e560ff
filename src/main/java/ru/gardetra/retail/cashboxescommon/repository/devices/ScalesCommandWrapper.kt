package ru.gardetra.retail.cashboxescommon.repository.devices

import javax.inject.Inject

/**
 * Команды весам рабочего места.
 */
class ScalesCommandWrapper @Inject constructor()
