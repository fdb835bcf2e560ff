package ru.gardetra.retail.cashboxescommon

/** Единица измерения номенклатуры: код по ОКЕИ и краткое название. */
enum class MeasureUnit(val code: String, val shortName: String) {
    PIECE("796", "шт"),
    KILOGRAM("166", "кг");
}
