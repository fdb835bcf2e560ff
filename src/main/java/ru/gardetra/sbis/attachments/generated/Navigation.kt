package ru.gardetra.sbis.attachments.generated

/** Управление навигацией */
class Navigation(
        /** Количество вложений в пачке */
        var limit: Int,
        /** Есть ещё вложения */
        var hasMore: Boolean,
        /** Включая позицию */
        var inclusive: Boolean,
        /** Смещение */
        var offset: Int?,
        /** Порядок */
        var order: OrderType?,
        /** Позиция вложения */
        var position: PositionRec?
) {
    /**
     * Sets limit to 0 and all nullable fields to null. There is no equals override, so instances
     * compare by identity.
     */
    constructor() : this(0, false, false, null, null, null)
    override fun toString(): String {
        return "Navigation{limit=$limit,hasMore=$hasMore,inclusive=$inclusive,offset=$offset,order=$order,position=$position}"
    }
}
