/*
 * Raised when the tobacco flag is null; its title feeds the unknown-type alert.
 */
package ru.gardetra.retail.cashboxescommon.unsupported_nomenclatures_checker

class UnknownNomenclatureTypeException(val nomenclatureTitle: String?) : Exception()
