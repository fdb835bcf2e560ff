// Stand-in for the native core's binding of a client's gender (the core is not here).
package ru.gardetra.sbis.crm.generated

/**
 * Пол клиента.
 */
enum class GenderType {
    MALE,
    FEMALE
}
