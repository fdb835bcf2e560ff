package ru.gardetra.sbis.commonstorekeeper.domain

/**
 * Данные, получаемые из событий обновления
 *
 * @param dataServiceKey - ключ сервиса, из которого получено событие
 * @param event - событие
 *
 * @see Map
 */
class DataRefreshEvent(val dataServiceKey: String, val event: HashMap<String, String>) : Map<String, String> by event {
    /** Признак остановки синхронизации. */
    val isSyncStop: Boolean get() = event.containsKey("stopped")

    /** Признак ошибки доступа к ресурсу. */
    val isExceptionResourceForbidden: Boolean get() = event["exception"] == "ResourceForbidden"
}
