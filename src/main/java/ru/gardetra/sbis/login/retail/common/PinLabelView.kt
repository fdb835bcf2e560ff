package ru.gardetra.sbis.login.retail.common

/**
 * Задержка в мс после завершения анимации перед показом ошибки.
 */
private const val SHOW_ERROR_AFTER_ANIMATION_FINISH_DELAY = 500L
