/*
 * Signals an alcohol sale ban and is mapped to the alcohol prohibition alert.
 */
package ru.gardetra.retail.cashboxescommon.unsupported_nomenclatures_checker

class AlcoProhibitionException : Exception()
