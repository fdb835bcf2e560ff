package ru.gardetra.sbis.toolbox_decl.eventmanager

/**
 * Подписка на события менеджера событий контроллера по их ключам.
 */
interface EventManagerServiceSubscriber {

    /** Подписывается на событие [eventKey], параметры события передаются в [eventCallback]. */
    fun subscribeOnEvent(eventKey: String, eventCallback: (HashMap<String, String>) -> Unit)

    /** Включает все подписки. */
    fun enableSubscriptions()

    /** Выключает все подписки. */
    fun disableSubscriptions()
}
