// Stand-in for the native core's binding of a CRM client record (the core is not here).
package ru.gardetra.sbis.crm.generated

import java.util.UUID

/**
 * Основные данные клиента: [id] - числовой идентификатор (лицо), [uuid] - идентификатор записи.
 */
class ClientBaseModel(
    var id: Long?,
    var uuid: UUID,
    var name: String,
    var phone: String?,
    var email: String?
) {
    override fun toString(): String {
        return "ClientBaseModel{id=$id,uuid=$uuid,name=$name,phone=$phone,email=$email}"
    }
}
