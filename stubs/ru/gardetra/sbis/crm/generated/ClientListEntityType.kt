// Stand-in for the native core's binding of the client list entity type (the core is not here).
package ru.gardetra.sbis.crm.generated

/**
 * Какие записи показывать в списке клиентов.
 */
enum class ClientListEntityType {
    CLIENT
}
