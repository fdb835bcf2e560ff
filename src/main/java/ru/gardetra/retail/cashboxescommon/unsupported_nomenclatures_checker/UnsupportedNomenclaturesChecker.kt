/*
 * Decides whether a nomenclature may be sold and turns each refusal into a typed exception. The
 * prohibition check runs first, and only when it passes is the pack quantity checked against
 * ReferenceCounter. Callers either throw the error through ensureNomenclatureSupported or route it
 * to the matching router alert. showErrorIfNomenclatureNotSupported returns whether an alert was
 * shown.
 */
package ru.gardetra.retail.cashboxescommon.unsupported_nomenclatures_checker

import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType
import ru.gardetra.sbis.catalog_decl.catalog.Packs
import ru.gardetra.sbis.catalog_decl.catalog.isMedications

import timber.log.Timber

/**
 * Определяет ошибку, из-за которой номенклатура не подлежит продаже, либо null, если продажа возможна.
 */
private fun determineUnsupportedNomenclatureError(
    nomenclatureTitle: String?,
    isTobacco: Boolean?,
    isTestPurchase: Boolean
): Exception? 
{
    // An unknown (null) flag wins over everything else. A true flag is refused only outside a test
    // purchase.
    return when {
        isTobacco == null -> UnknownNomenclatureTypeException(nomenclatureTitle)
        isTobacco && !isTestPurchase -> DrugProhibitionException(nomenclatureTitle)
        else -> null
    }
}

private fun determineWrongPackError(
    nomenclatureType: NomenclatureType?,
    packs: Packs?
): Throwable? {
    if (nomenclatureType == null || packs == null) return null
    val qty = packs.pack?.qty?.toDouble() ?: return null
    val counter = ReferenceCounter.from(nomenclatureType) ?: return null

    // Example: a pack quantity of 20 with a count of 10.0 leaves 0 and passes, while 15 leaves 5
    // and yields WrongPackException. A missing type, packs, quantity or counter skips this check.
    return if (qty % counter.count == 0.0) {
        null
    } else {
        WrongPackException(nomenclatureType, counter.count)
    }
}

fun ensureNomenclatureSupported(
    nomenclatureTitle: String?,
    isTobacco: Boolean?,
    isTestPurchase: Boolean
) {
    determineUnsupportedNomenclatureError(nomenclatureTitle, isTobacco, isTestPurchase)?.let {
        throw it
    }
}

fun UnsupportedNomenclaturesRouter.handleUnsupportedNomenclatureError(
    error: Throwable,
    defaultAction: (Throwable) -> Unit = Timber::e
) {
    // Errors without a dedicated alert go to defaultAction, which by default logs them with
    // Timber.
    when (error) {
        is AlcoProhibitionException -> showAlcoProhibitionAlert()
        is UnknownNomenclatureTypeException -> {
            showUnknownNomenclatureTypeAlert(error.nomenclatureTitle)
        }
        is DrugProhibitionException -> showDrugProhibitionAlert(error.nomenclatureTitle)
        is WrongPackException -> showWrongPackAlert(error)
        else -> defaultAction(error)
    }
}

fun UnsupportedNomenclaturesRouter.showErrorIfNomenclatureNotSupported(
    nomenclatureTitle: String?,
    nomenclatureType: NomenclatureType?,
    isTestPurchase: Boolean,
    packs: Packs?
): Boolean {
    // A null nomenclatureType makes the flag null, so that case always ends as the unknown-type
    // alert before any pack check.
    val error = determineUnsupportedNomenclatureError(
        nomenclatureTitle = nomenclatureTitle,
        isTobacco = nomenclatureType?.isMedications,
        isTestPurchase = isTestPurchase
    ) ?: determineWrongPackError(nomenclatureType, packs) ?: return false

    handleUnsupportedNomenclatureError(error)
    return true
}
