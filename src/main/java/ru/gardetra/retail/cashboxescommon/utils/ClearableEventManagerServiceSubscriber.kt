package ru.gardetra.retail.cashboxescommon.utils

import ru.gardetra.sbis.toolbox_decl.eventmanager.EventManagerServiceSubscriber

/**
 * Расширение [EventManagerServiceSubscriber], позволяющий очищать все текущие подписки.
 */
interface ClearableEventManagerServiceSubscriber : EventManagerServiceSubscriber {

    /**
     * @see ClearableEventManagerServiceSubscriber
     */
    fun clearSubscriptions()
}
