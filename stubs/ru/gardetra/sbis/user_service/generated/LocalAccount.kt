// Stand-in for the account that the core's user and auth services keep on the device (no server here).
package ru.gardetra.sbis.user_service.generated

import java.util.UUID

/**
 * Единственная учётная запись устройства, под которой можно войти при первом запуске.
 * Идентификаторы создаются заново при каждом запуске процесса, данные живут в памяти.
 */
internal object LocalAccount {
    val userUuid: UUID = UUID.randomUUID()
    val personUuid: UUID = UUID.randomUUID()
    const val USER_ID = 1
    const val CLIENT_ID = 1
    const val FIRST_NAME = "Иван"
    const val LAST_NAME = "Петров"
    @Volatile
    var password = "admin"
}
