/*
 * Holds one history record with a mutable id, author, creation date and optional reason, and
 * prints all four through toString.
 */
package ru.gardetra.sbis.presto_common.generated

import java.util.Date
import java.util.UUID

/**
 * Модель записи в истории блюда
 */
public class NomenclatureHistoryItem constructor(
    /**
     * id
     */
    public var id: UUID,
    /**
     * Автор
     */
    public var author: String,
    /**
     * Дата создания записи
     */
    public var created: Date,
    /**
     * Причина
     */
    public var reason: String?
) {
    public override fun toString(): String {
        val sb = StringBuilder()
        sb.append("NomenclatureHistoryItem{")
        sb.append("id=").append(id)
        sb.append(",author=").append(author)
        sb.append(",created=").append(created)
        // A null reason is appended as the text null.
        sb.append(",reason=").append(reason)
        sb.append("}")
        return sb.toString()
    }

    /**
     * Builds an item from the id and date alone, with the author set to an empty string and the
     * reason to null, so toString shows author=, and reason=null.
     */
    public constructor(
        id: UUID,
        created: Date): this(
        id,
        "",
        created,
        null
    ) {
    }
}
