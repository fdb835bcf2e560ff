package ru.gardetra.sbis.presto_common.generated

import java.util.UUID

/**
 * Сведения о точке продажи.
 * @suppress
 */
class SalePointListItem (

// Идентификатор точки продажи
        var id: UUID,

// Название точки продажи
        var name: String,

// Тип точки продажи
        var kind: SalePointListItemKind,

// Адрес точки продажи
        var address: String,

// Путь к изображению для обложки
        var photoUri: String,

// Количество точек продаж, подчиненных текущей
        var childsSalesPointsCount: Short) {

    /**
     * Defaults are kind COMPANY, empty strings and a child count of 0. The count is a Short, so it
     * holds at most 32767.
     */
    constructor(id: UUID) : this(id, "", SalePointListItemKind.COMPANY, "", "", 0.toShort())
    /**
     * Values are appended unquoted, e.g.
     * SalePointListItem{id=...,name=Shop,kind=...,address=,photoUri=,childsSalesPointsCount=0}.
     */
    override fun toString(): String {
        var _sb = StringBuilder()
            .append("SalePointListItem{")
            .append("id=").append(id).append(',')
            .append("name=").append(name).append(',')
            .append("kind=").append(kind).append(',')
            .append("address=").append(address).append(',')
            .append("photoUri=").append(photoUri).append(',')
            .append("childsSalesPointsCount=").append(childsSalesPointsCount)
                return _sb.append('}').toString()
    }
}
