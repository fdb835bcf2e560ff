package ru.gardetra.sbis.presto_common.generated

import java.util.UUID

/**
 * Сведения о точке продажи линейного списка.
 * @suppress
 */
class SalePointLinearListItem (

// Идентификатор точки продажи
        var id: UUID,

// Название точки продажи
        var name: String,

// Адрес точки продажи
        var address: String,

// Признак выбора
        var isChecked: Boolean,

// Путь к изображению для обложки
        var photoUri: String) {
/**
 * Only id must be supplied. name, address and photoUri default to "" and isChecked to false.
 */
constructor(id: UUID) :  this(id, "", "", false, "")
    /**
     * Values are appended unquoted, e.g.
     * SalePointLinearListItem{id=...,name=Cafe,address=,isChecked=false,photoUri=}.
     */
    override fun toString(): String {
        val _sb = StringBuilder()
                .append("SalePointLinearListItem{")
                .append("id=").append(id).append(',')
                .append("name=").append(name).append(',')
                .append("address=").append(address).append(',')
                .append("isChecked=").append(isChecked).append(',')
                .append("photoUri=").append(photoUri)
        return _sb.append('}').toString()
    }
}
