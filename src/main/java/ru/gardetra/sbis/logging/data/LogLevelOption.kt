package ru.gardetra.sbis.logging.data

/** Уровень сбора логов. */
enum class LogLevelOption { DISABLED, MINIMAL, STANDARD, EXTENDED, DEBUG }
