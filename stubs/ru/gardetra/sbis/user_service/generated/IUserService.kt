// Stand-in for the native core's user service (no server here): the device's users are kept in memory.
package ru.gardetra.sbis.user_service.generated

import java.util.UUID

/**
 * Пользователи устройства. При первом запуске есть один пользователь ([LocalAccount]), обычный (не служебный).
 */
class IUserService private constructor() {

    private val users = listOf(
        User(
            LocalAccount.userUuid,
            LocalAccount.USER_ID,
            LocalAccount.CLIENT_ID,
            "${LocalAccount.FIRST_NAME} ${LocalAccount.LAST_NAME}",
            LocalAccount.personUuid.toString()
        )
    )

    /**
     * Пользователь по числовому идентификатору или null.
     */
    fun read(userId: Int): User? = users.firstOrNull { it.userId == userId }

    /**
     * Пользователь по UUID или null.
     */
    fun read(id: UUID): User? = users.firstOrNull { it.id == id }

    /**
     * Пользователи, подходящие под фильтр. Служебных пользователей на устройстве нет,
     * поэтому отбор service == true даёт пустой список.
     */
    fun list(filter: UserFilter): ListResultOfUserMapOfStringString {
        val result = users.filter { user ->
            (filter.clientId == null || user.clientId == filter.clientId) && filter.service != true
        }
        return ListResultOfUserMapOfStringString(ArrayList(result))
    }

    companion object {
        private val service = IUserService()

        @JvmStatic
        fun instance(): IUserService = service
    }
}
