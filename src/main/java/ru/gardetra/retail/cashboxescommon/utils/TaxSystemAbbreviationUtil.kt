/*
 * Maps a tax system code to its short Russian name.
 */
package ru.gardetra.retail.cashboxescommon.utils

import javax.inject.Inject

/**
 * Сокращенные названия систем налогообложения по коду СНО.
 */
class TaxSystemAbbreviationUtil @Inject constructor() {

    /**
     * Each listed code is a single bit. A combined code such as 0x03, or any unlisted code,
     * returns an empty string.
     */
    fun getTaxSystemAbbreviationByCode(code: Int): String = when (code) {
        0x01 -> "ОСН"
        0x02 -> "УСН доход"
        0x04 -> "УСН доход-расход"
        0x08 -> "ЕНВД"
        0x10 -> "ЕСХН"
        0x20 -> "Патент"
        else -> ""
    }
}
