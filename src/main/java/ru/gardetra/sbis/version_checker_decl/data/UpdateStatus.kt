package ru.gardetra.sbis.version_checker_decl.data

import ru.gardetra.sbis.declaration.event.VersionEvent

/**
 * Статус обновления установленной версии приложения.
 */
enum class UpdateStatus {

    /** Обновлять не нужно или сервис обновлений еще не ответил. */
    Empty,

    /** Есть новая версия, обновиться рекомендуется. */
    Recommended,

    /** Версия ниже минимально поддерживаемой: без обновления работать нельзя. */
    Mandatory;

    /** Событие версии в прежнем виде: обязательное обновление критично, остальное рекомендуется. */
    fun toVersionEvent(): VersionEvent = VersionEvent(
        if (this == Mandatory) VersionEvent.EventType.APP_CRITICAL else VersionEvent.EventType.RECOMMENDED
    )
}
