package ru.gardetra.sbis.commonstorekeeper.domain

import ru.gardetra.sbis.crud.generated.DataRefreshCallback

/**
 * Класс-обертка для подписки на изменения.
 *
 * @property dataRefreshCallback callback для отправки событий.
 *
 * @see DataRefreshCallback
 */
class DataRefreshCallbackWrapper(
    private val dataRefreshCallback: ru.gardetra.sbis.declaration.catalog.DataRefreshCallback
) : DataRefreshCallback() {
    /**
     * Adapts the generated callback type by forwarding each event map unchanged.
     */
    override fun execute(aEvent: HashMap<String, String>) {
        dataRefreshCallback.execute(aEvent)
    }
}
