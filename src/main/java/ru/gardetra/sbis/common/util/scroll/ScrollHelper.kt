package ru.gardetra.sbis.common.util.scroll

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Общий для экранов отчетов помощник прокрутки списков; один на приложение.
 */
@Singleton
class ScrollHelper @Inject constructor()
