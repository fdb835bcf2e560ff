// Stand-in for the native core's binding of the client list filter (the core is not here).
package ru.gardetra.sbis.crm.generated

/**
 * Фильтр списка клиентов. null - без отбора по полю.
 *
 * [searchString] ищет по имени, телефону и e-mail без учета регистра, [entrepreneurs] отбирает
 * клиентов по числовым идентификаторам, [contactDataLimit] - сколько контактов клиента отдавать.
 */
class ClientListFilter(
    var showOnly: ClientListEntityType?,
    var searchString: String?,
    var entrepreneurs: ArrayList<Long>?,
    var contactDataLimit: Int?
) {
    constructor() : this(null, null, null, null)

    override fun toString(): String {
        return "ClientListFilter{showOnly=$showOnly,searchString=$searchString," +
            "entrepreneurs=$entrepreneurs,contactDataLimit=$contactDataLimit}"
    }
}
