package ru.gardetra.sbis.print_builder

import java.util.Date

/**
 * Данные документа для печати.
 */
class ProductDocument(
    /**
     * Идентификатор "Юридического лица" в учётной системе.
     */
    var company: Int,
    /**
     * Идентификатор склада в учётной системе.
     */
    var warehouse: Int,
    /**
     * Идентификатор рабочего места в учётной системе.
     */
    var workplace: Int?,
    /**
     * Номер типа документа.
     */
    var docType: Short,
    /**
     * Номер документа.
     */
    var docNumber: String?,
    /**
     * Дата и время документа.
     */
    var docDateTime: Date?,
    /**
     * Имя автора документа.
     */
    var author: String?,
    /**
     * Наименование стола.
     */
    var tableName: String?,
    /**
     * Наименование зала.
     */
    var hallName: String?,
    /**
     * Флаг повторной печати документа.
     */
    var isPrintRepeat: Boolean?,
    /**
     * Позиции документа.
     */
    var positions: ArrayList<ProductDocumentPosition>,
    /**
     * Заказ на вынос или в зале.
     */
    var isTakeAway: Boolean
) {
    /**
     * isPrintRepeat defaults to null, not false, so "not given" stays distinct from "not a
     * repeat". docType and the ids default to 0.
     */
    constructor() : this(0, 0, null, 0, null, null, null, null, null,
                         null, ArrayList(), false)

    /**
     * This includes every position in full through their own toString, so the output grows with
     * the document. Null fields print as "null".
     */
    override fun toString(): String {
        var ret = "ProductDocument{"
        ret += "company="
        ret += company
        ret += ","+ "warehouse="
        ret += warehouse
        ret += ","+ "workplace="
        ret += workplace
        ret += ","+ "docType="
        ret += docType
        ret += ","+ "docNumber="
        ret += docNumber
        ret += ","+ "docDateTime="
        ret += docDateTime
        ret += ","+ "author="
        ret += author
        ret += ","+ "tableName="
        ret += tableName
        ret += ","+ "hallName="
        ret += hallName
        ret += ","+ "isPrintRepeat="
        ret += isPrintRepeat
        ret += ","+ "positions="
        ret += positions
        ret += ","+ "isTakeAway="
        ret += isTakeAway
        ret += "}"
        return ret
    }
}
