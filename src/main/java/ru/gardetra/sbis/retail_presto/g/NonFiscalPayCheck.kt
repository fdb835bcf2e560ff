/*
 * Lists one success outcome and three distinct error outcomes for a check.
 */
package ru.gardetra.sbis.retail_presto.g

enum class NonFiscalPayCheck {

    OK,
    ERROR_MARKED_POS,
    ERROR_ALCO_POS,
    ERROR_SHIFT_24H;
}
