package ru.gardetra.sbis.clients_feature.data

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Клиент CRM, как его показывают экраны клиентов.
 */
sealed class CrmClient : Parcelable {

    /**
     * Клиент-физлицо: [uuid] - идентификатор записи клиента.
     */
    @Parcelize
    data class Client(
        val uuid: UUID,
        val name: String,
        val phone: String,
        val email: String
    ) : CrmClient()

    companion object {

        /**
         * Новый клиент-физлицо без данных; идентификатор записи выдается сразу.
         */
        @JvmStatic
        fun createEmptyPersonCrmClient(): Client = Client(UUID.randomUUID(), "", "", "")
    }
}
