/*
 * Holds a sale client in Parcelable form and converts it to and from the controller's
 * ModelClientSimple.
 */
package ru.gardetra.retail.cashboxescommon.model.client

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.retail_presto.g.ModelClientSimple

/**
 * Клиент продажи; [uuid] == null у клиента, который еще не создан.
 */
@Parcelize
data class Client(
    val uuid: UUID?,
    val name: String?,
    val phone: String?,
    val email: String? = null
) : Parcelable

/**
 * name is passed as fio; uuid may be null.
 */
fun Client.toControllerClient(): ModelClientSimple = ModelClientSimple(uuid = uuid, fio = name, phone = phone, email = email)

fun ModelClientSimple.toDomain(): Client = Client(uuid, fio, phone, email)
