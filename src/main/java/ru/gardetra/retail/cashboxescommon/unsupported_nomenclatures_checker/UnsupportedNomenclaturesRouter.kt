/*
 * Declares the navigation calls that show an alert for each kind of nomenclature the checker
 * rejects.
 */
package ru.gardetra.retail.cashboxescommon.unsupported_nomenclatures_checker

interface UnsupportedNomenclaturesRouter {
    fun showDrugProhibitionAlert(name: String?)
    fun showAlcoProhibitionAlert()
    fun showUnknownNomenclatureTypeAlert(referenceName: String?)
    fun showWrongPackAlert(exception: WrongPackException)
}
