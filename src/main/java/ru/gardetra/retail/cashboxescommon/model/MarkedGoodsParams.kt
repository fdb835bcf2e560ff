/*
 * Extension helpers on MarkedGoodsParams decide how a tobacco sale price must be checked, pick the
 * threshold price for each goods type and build quantity data. checkTobaccoPrice goes through a
 * fixed order of early exits. It then consults the payment settings, relying on hasMaxRetailPrice
 * and isMaxRetailPriceSmallerThanUnified. The private map converts the settings enum into the
 * declaration enum used in the result.
 */
package ru.gardetra.retail.cashboxescommon.model

import java.math.BigDecimal
import ru.gardetra.retail.cashboxescommon.model.pcservicemobile.QuantityData
import ru.gardetra.retail.cashboxescommon.utils.extensions.isNotZero
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType
import ru.gardetra.sbis.catalog_decl.catalog.isTobacco
import ru.gardetra.sbis.crud.payment_settings.model.DEFAULT_TOBACCO_MRC
import ru.gardetra.sbis.crud.payment_settings.model.PaymentSettings
import ru.gardetra.sbis.retail_decl.cashboxes.CheckTobaccoPrice
import ru.gardetra.sbis.retail_decl.cashboxes.CheckTobaccoPriceResult
import ru.gardetra.sbis.retail_decl.cashboxes.CheckUnifiedMinimumTobaccoPrice
import ru.gardetra.sbis.retail_decl.cashboxes.DefaultTobaccoPrice
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams
import ru.gardetra.sbis.retail_decl.cashboxes.NotTobacco
import ru.gardetra.sbis.retail_decl.cashboxes.SkipPriceChecking
import ru.gardetra.sbis.retail_decl.cashboxes.getMinTobaccoPriceDependOfPack
import timber.log.Timber

/** Результат проверки цены чека табачной продукции. */
internal fun MarkedGoodsParams.checkTobaccoPrice(price: BigDecimal, settings: PaymentSettings?): CheckTobaccoPriceResult {
    // Non-tobacco goods exit before any price is examined.
    if (!markedGoodsType.isTobacco()) return NotTobacco
    // A null or zero maximum retail price means there is nothing to compare against.
    if (!hasMaxRetailPrice()) return SkipPriceChecking(DefaultTobaccoPrice.CURRENT)
    // compareTo ignores scale where BigDecimal equals does not, so a price of 100 matches a
    // maximum of 100.00 and skips checking.
    if (price.compareTo(maxRetailPrice) == 0) return SkipPriceChecking(DefaultTobaccoPrice.CURRENT)

    return when {
        // The settings flag takes priority over the unified-minimum check. The !! relies on the
        // same chain having just been read as non-null.
        settings?.markingSettings?.skipPriceChecking == true -> SkipPriceChecking(settings.markingSettings!!.defaultTobaccoPrice.map())
        // Only reached when the flag is off or the settings are absent.
        isMaxRetailPriceSmallerThanUnified(settings) -> CheckUnifiedMinimumTobaccoPrice
        else -> CheckTobaccoPrice
    }
}

/** Возвращает данные по количеству. */
fun MarkedGoodsParams.getQuantityData(): QuantityData {
    // A null barcode container becomes an empty string, and the two middle fields are always null.
    return QuantityData(barcodeContainer.orEmpty(), null, null, milkWeight)
}

/** Получить пороговую цену для типа маркированной продукции. */
fun MarkedGoodsParams.getThresholdRetailPrice(): BigDecimal? {
    // Tobacco is tested first, so every type isTobacco accepts uses the maximum price; alcohol
    // uses the minimum instead.
    if (markedGoodsType.isTobacco()) return maxRetailPrice
    return when (markedGoodsType) {
        NomenclatureType.ALCOHOL -> minRetailPrice
        NomenclatureType.BICYCLE,
        NomenclatureType.CAMERA,
        NomenclatureType.FURS,
        NomenclatureType.MARKED,
        NomenclatureType.MEDICATIONS,
        NomenclatureType.MEDICAL_DEVICES,
        NomenclatureType.TIRES,
        NomenclatureType.PERFUME,
        NomenclatureType.UNDEFINED,
        NomenclatureType.MERCHANDISE,
        NomenclatureType.MILK,
        NomenclatureType.WATER,
        NomenclatureType.SHOES,
        NomenclatureType.TEXTILE -> {
            // Listed types log and return null; any other type returns null without logging.
            Timber.d("Для данного типа маркированной продукции значение МРЦ не определено или неизвестно")
            null
        }
        else -> null
    }
}

/**
 * Converts each settings value to the declaration value of the same name.
 */
private fun ru.gardetra.sbis.crud.payment_settings.model.DefaultTobaccoPrice.map(): DefaultTobaccoPrice = when (this) {
    ru.gardetra.sbis.crud.payment_settings.model.DefaultTobaccoPrice.MAXIMUM -> DefaultTobaccoPrice.MAXIMUM
    ru.gardetra.sbis.crud.payment_settings.model.DefaultTobaccoPrice.CURRENT -> DefaultTobaccoPrice.CURRENT
}

/** Возвращает true, если у КМ есть ненулевая МРЦ. */
fun MarkedGoodsParams.hasMaxRetailPrice() = maxRetailPrice?.isNotZero() == true

/** Проверить, меньше ли МРЦ единой минимальной цены табачной продукции с учётом вида упаковки. */
fun MarkedGoodsParams.isMaxRetailPriceSmallerThanUnified(settings: PaymentSettings?): Boolean {
    // Falls back to DEFAULT_TOBACCO_MRC when the settings or their minimum price are null.
    val minTobaccoPrice = settings?.minTobaccoPrice ?: DEFAULT_TOBACCO_MRC
    val priceDependOfPack = minTobaccoPrice.getMinTobaccoPriceDependOfPack(isBlockPackage)
    // A null maximum gives false, and an equal price is not treated as smaller.
    return maxRetailPrice?.let { it < priceDependOfPack } ?: false
}
