package ru.gardetra.sbis.logging.data

/** Отправка логов: отложенная или сразу. */
enum class LogDelayOption { DELAYED, IMMEDIATE }
