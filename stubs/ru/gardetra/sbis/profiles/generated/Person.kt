// Stand-in for the native core's binding of a profile record (the core is not here).
package ru.gardetra.sbis.profiles.generated

import java.util.UUID

/**
 * Профиль пользователя. photoUrl - шаблон адреса фото с размером "%d" или null, если фото нет.
 */
class Person(
    var uuid: UUID,
    var name: PersonName,
    var photoUrl: String?
) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Person{")
        sb.append("uuid=").append(uuid)
        sb.append(",name=").append(name)
        sb.append(",photoUrl=").append(photoUrl)
        sb.append("}")
        return sb.toString()
    }
}
