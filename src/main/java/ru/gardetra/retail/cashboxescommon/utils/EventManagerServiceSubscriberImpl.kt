package ru.gardetra.retail.cashboxescommon.utils

import ru.gardetra.sbis.platform.generated.EventCallback
import ru.gardetra.sbis.platform.generated.EventManagerService
import ru.gardetra.sbis.platform.generated.Subscription

import timber.log.Timber

/**
 * Реализация [ClearableEventManagerServiceSubscriber].
 */
class EventManagerServiceSubscriberImpl(
    private val eventManagerService: EventManagerService,
) : ClearableEventManagerServiceSubscriber {

    /**
     * Keyed by event key, so each key holds at most one subscription, and a later callback for an
     * existing key is ignored.
     */
    private var subscriptions = hashMapOf<String, SubscriptionData>()

    override fun clearSubscriptions() {
        // Subscriptions are disabled before the map is cleared, since afterwards this class can no
        // longer reach them.
        disableSubscriptions()
        subscriptions.clear()
    }

    override fun disableSubscriptions() = subscriptions.forEach { it.value.subscription.disable() }

    override fun enableSubscriptions() = subscriptions.forEach { it.value.subscription.enable() }

    override fun subscribeOnEvent(eventKey: String, eventCallback: (HashMap<String, String>) -> Unit) {
        // Failures are logged, not rethrown. The key is then never stored, so a later call for it
        // tries again.
        try {
            // проверяем есть ли подписка под полученым ключом
            if (!subscriptions.containsKey(eventKey)) {
                // если нет, создаем callback события и подписываемся на полученый параметр события
                val callback = object : EventCallback() {
                    override fun onEvent(eventType: String, params: HashMap<String, String>) {
                        Timber.d("Event data: $params")
                        // вызываем функцию обратного вызова с полученными параметрами
                        eventCallback(params)
                    }
                }
                eventManagerService.addEventCallback(eventKey, callback).apply {
                    // сохраняем подписку и её callback в Map для быстрой отписки
                    subscriptions[eventKey] = SubscriptionData(this, callback)
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to subscribe on event $eventKey")
        }
    }

    /**
     * Отображает данные для подписки на события [EventCallback].
     *
     * @property eventCallback подписчик
     * @property subscription подписка
     */
    data class SubscriptionData(
        val subscription: Subscription,
        val eventCallback: EventCallback
    )
}
