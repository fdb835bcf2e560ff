package ru.gardetra.sbis.logging.data

/** Режим диагностики: только логи, полный или выборочный. */
enum class DiagnosticSettingsOption { LOGS_ONLY, FULL, SELECTIVE }
