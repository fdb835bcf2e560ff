// Stand-in for the native core's binding of a client list entry (the core is not here).
package ru.gardetra.sbis.crm.generated

/**
 * Запись списка клиентов.
 */
class ClientListViewModel(
    var value: ClientListItem?
) {
    override fun toString(): String = "ClientListViewModel{value=$value}"
}

/**
 * Содержимое записи списка клиентов: клиент.
 */
class ClientListItem(
    var fieldClientBaseModel: ClientBaseModel?
) {
    override fun toString(): String = "ClientListItem{fieldClientBaseModel=$fieldClientBaseModel}"
}
