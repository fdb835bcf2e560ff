/*
 * Carries the nomenclature title to the drug prohibition alert when thrown.
 */
package ru.gardetra.retail.cashboxescommon.unsupported_nomenclatures_checker

class DrugProhibitionException(val nomenclatureTitle: String?) : Exception()
