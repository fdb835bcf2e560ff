package ru.gardetra.retail.common.autorun

import javax.inject.Inject

/**
 * Помощник автозапуска приложения; главный экран получает его при создании.
 */
class AutorunHelper @Inject constructor()
