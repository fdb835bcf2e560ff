package ru.gardetra.sbis.presto_common.generated

import java.util.UUID

/**
 * Модель сущности для инициалов/аватарки сотрудника
 */
public class PersonAvatar constructor(
    /**
     * Идентификатор контрагента
     */
    public var id: UUID,
    /**
     * Короткое имя сотрудника в формате имя + первая буква фамилии
     */
    public var shortName: String,
    /**
     * Фото пользователя
     */
    public var photoUri: String
) {
    /**
     * Output has the form PersonAvatar{id=...,shortName=...,photoUri=...}.
     */
    public override fun toString(): String {
        val sb = StringBuilder()
        sb.append("PersonAvatar{")
        sb.append("id=").append(id)
        sb.append(",shortName=").append(shortName)
        sb.append(",photoUri=").append(photoUri)
        sb.append("}")
        return sb.toString()
    }

    /**
     * Only the id is required. shortName and photoUri default to empty strings, not null.
     */
    public constructor(id: UUID): this(
        id,
        "",
        ""
    ) {
    }
}
