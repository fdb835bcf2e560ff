package ru.gardetra.retail.sale_register.client.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.retail.cashboxescommon.model.client.Client

/**
 * События, производимые экраном поиска клиента.
 */
sealed interface ClientFragmentEvent : Parcelable {

    /**
     * Поиск клиента был прекращён корректно по завершению экрана с выбранным клиентом.
     * @property client Выбранный клиент, который был связан с чеком.
     */
    @Parcelize
    class ScreenClosedWithAttachedClient(val client: Client) : ClientFragmentEvent

    /**
     * Некорректное прекращение поиска клиента.
     * @property errorText Текст ошибки.
     */
    @Parcelize
    class CriticalError(val errorText: String) : ClientFragmentEvent
}
