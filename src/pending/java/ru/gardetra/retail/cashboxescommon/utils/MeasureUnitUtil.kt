package ru.gardetra.retail.cashboxescommon.utils

import java.math.BigDecimal

import ru.gardetra.retail.cashboxescommon.DEFAULT_QUANTITY
import ru.gardetra.retail.cashboxescommon.MeasureUnit
import ru.gardetra.retail.cashboxescommon.model.nomenclature.NomenclatureData
import ru.gardetra.retail.cashboxescommon.model.pcservicemobile.QuantityData
import ru.gardetra.sbis.retail_decl.cashboxes.MeasuredValueInside

// Шаг единиц измерения, при котором возможен выбор количества товара
private const val MEASURE_UNIT_STEP = 1000

// Шаг единиц измерения в виде BigDecimal
private val MEASURE_UNIT_STEP_AS_BIG_DECIMAL = BigDecimal.valueOf(1000)

/**
 * Получить количество/вес/объем товара из [QuantityData], если это возможно.
 * Если нельзя получить количество/вес/объем - вернется null.
 *
 * @param nomenclatureData    данные номенклатуры
 * @param quantityData        данные о количестве/весе/объеме
 *
 * @return количество/вес/объем
 */
fun getConvertedQuantityIfPossible(
    nomenclatureData: NomenclatureData,
    quantityData: QuantityData
): BigDecimal? {
    val measureUnit = nomenclatureData.measureUnitByCode
    // milkWeight takes priority over quantityOrWeight. Unit merchandise and units the scales
    // cannot weigh get DEFAULT_QUANTITY instead of the weight.
    return if (quantityData.milkWeight != null) {
        when {
            nomenclatureData.isUnitMerchandise -> DEFAULT_QUANTITY
            !measureUnit.isSupportedByScales() -> DEFAULT_QUANTITY
            else -> measureUnit?.let { quantityData.milkWeight!!.weightFromGrToMeasureUnit(it) }
        }
    } else {
        if (quantityData.hasValidWeightOrQuantity()) {
            if (nomenclatureData.isUnitMerchandise) {
                // Unit merchandise takes the value as it is, with no gram conversion.
                quantityData.quantityOrWeight!!
            } else {
                // Grams are converted to the nomenclature's unit, e.g. 1500 g for KILOGRAM gives
                // 1.5. A null or unsupported unit gives null.
                measureUnit?.let { quantityData.quantityOrWeight!!.weightFromGrToMeasureUnit(it) }
            }
        } else {
            null
        }
    }
}

// Функции-расширения для работы с данными весов

/**
 * Является ли единица измерения весовой и поддерживаемой весами.
 */
fun String?.isMeasureUnitByShortNameSupportedByScales(): Boolean =
    this?.let { MeasureUnit.fromShortName(it) }.isSupportedByScales()

/**
 * Является ли единица измерения весовой и поддерживаемой весами.
 */
fun MeasureUnit?.isSupportedByScales(): Boolean =
    this == MeasureUnit.GRAM ||
            this == MeasureUnit.KILOGRAM ||
            this == MeasureUnit.TON

/**
 * Преобразование веса с весов, содержащихся в виде [MeasuredValueInside], в [BigDecimal], с уточнением типа измерения по его коду.
 */
fun MeasuredValueInside.scalesWeightToMeasureUnitWeight(
    measureUnit: MeasureUnit?
): BigDecimal {
    // An unknown unitByOkei code leaves the weight as it is, so it is then treated as kilograms.
    val unitByOkei = MeasureUnit.fromCode(
        unitByOkei.toString()
    )
    val weight = unitByOkei?.let { weight.weightMeasureUnitToKg(it) } ?: weight

    // Built from the Double's string form, so 0.1 stays 0.1 rather than its binary expansion. For
    // example, 250.0 g from the scales becomes 0.25 kg, then 250.00 for a GRAM nomenclature.
    var w = BigDecimal(weight.toString())
    if (measureUnit != null) {
        // A unit that is not a weight leaves the value in kilograms.
        w = w.weightFromKgToMeasureUnit(measureUnit) ?: w
    }
    return w
}

/**
 * Преобразование веса из граммов в единицу измерения веса.
 */
fun BigDecimal.weightFromGrToMeasureUnit(measureUnit: MeasureUnit): BigDecimal? {
    return this.weightFromGrToWeightedMeasureUnit(measureUnit)
        ?: when (measureUnit) {
            MeasureUnit.MILILITER -> this
            // Milliliters are taken as grams and liters as kilograms, which assumes a density of
            // one.
            MeasureUnit.LITER -> this.divide(MEASURE_UNIT_STEP_AS_BIG_DECIMAL)
            else -> null
        }
}

/**
 * Преобразование веса из граммов в единицу измерения веса.
 */
fun BigDecimal.weightFromGrToWeightedMeasureUnit(measureUnit: MeasureUnit): BigDecimal? {
    return when (measureUnit) {
        MeasureUnit.GRAM -> this
        // divide without a scale throws ArithmeticException on a non-terminating quotient, but
        // dividing by 1000 always terminates. For example, 1500 g gives 1.5.
        MeasureUnit.KILOGRAM -> this.divide(MEASURE_UNIT_STEP_AS_BIG_DECIMAL)
        MeasureUnit.TON -> this.divide(MEASURE_UNIT_STEP_AS_BIG_DECIMAL).divide(MEASURE_UNIT_STEP_AS_BIG_DECIMAL)
        else -> null
    }
}

/**
 * Преобразование веса из килограммов в единицу измерения веса.
 */
fun BigDecimal.weightFromKgToMeasureUnit(measureUnit: MeasureUnit): BigDecimal? {
    return when (measureUnit) {
        MeasureUnit.GRAM -> this.multiply(MEASURE_UNIT_STEP_AS_BIG_DECIMAL)
        MeasureUnit.KILOGRAM -> this
        MeasureUnit.TON -> this.divide(MEASURE_UNIT_STEP_AS_BIG_DECIMAL)
        else -> null
    }
}

/**
 * Преобразование веса из единицы измерения веса в килограммы.
 */
fun Double.weightMeasureUnitToKg(measureUnit: MeasureUnit): Double? = when (measureUnit) {
    // For example, 500.0 g gives 0.5 kg and 2.0 t gives 2000.0 kg.
    MeasureUnit.GRAM -> this / MEASURE_UNIT_STEP
    MeasureUnit.KILOGRAM -> this
    MeasureUnit.TON -> this * MEASURE_UNIT_STEP
    else -> null
}
