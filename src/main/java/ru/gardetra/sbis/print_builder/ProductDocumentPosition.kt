package ru.gardetra.sbis.print_builder

/**
 * Позиция документа.
 */
class ProductDocumentPosition(
    /**
     * Родительская позиция. Обязательно.
     */
    var positionData: PositionData,
    /**
     * Зависимые подпозиции.
     * Может не указываться.
     */
    var positions: ArrayList<PositionData>,
    /**
     * Штрихкод позиции.
     * Может не указываться.
     */
    var barcode: String?
) {
    /**
     * The default builds a new PositionData and an empty sub-position list, so no instances share
     * them.
     */
    constructor() : this(PositionData(), ArrayList(), null)

    /**
     * Nested PositionData values print through their own toString.
     */
    override fun toString(): String {
        var ret = "ProductDocumentPosition{"
        ret += "positionData="
        ret += positionData
        ret += ","+ "positions="
        ret += positions
        ret += ","+ "barcode="
        ret += barcode
        ret += "}"
        return ret
    }
}
