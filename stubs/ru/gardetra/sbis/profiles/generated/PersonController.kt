// Stand-in for the native core's profile service (no server here): the device's profiles are kept in memory.
package ru.gardetra.sbis.profiles.generated

import java.util.UUID

import ru.gardetra.sbis.user_service.generated.LocalAccount

/**
 * Профили пользователей устройства. В кеше есть профиль локального пользователя, без фото.
 */
class PersonController private constructor() {

    private val cache = mapOf(
        LocalAccount.personUuid to Person(
            LocalAccount.personUuid,
            PersonName(LocalAccount.FIRST_NAME, LocalAccount.LAST_NAME),
            null
        )
    )

    /**
     * Профиль из кеша или null, если его там нет.
     */
    fun getPersonFromCache(uuid: UUID): Person? = cache[uuid]

    companion object {
        private val controller = PersonController()

        @JvmStatic
        fun instance(): PersonController = controller
    }
}
