package ru.gardetra.sbis.catalog_decl.catalog

/**
 * Тип номенклатуры: обычный товар или товарная группа маркировки.
 */
enum class NomenclatureType {
    UNDEFINED,
    MERCHANDISE,
    MARKED,
    TOBACCO_CONSUMER,
    TOBACCO_BLOCK,
    TOBACCO_OLD,
    TOBACCO_EXPERIMENTAL,
    TOBACCO_TRANSPORT,
    TOBACCO_ALTERNATE,
    MEDICATIONS,
    MEDICAL_DEVICES,
    ALCOHOL,
    SHOES,
    TEXTILE,
    TIRES,
    PERFUME,
    CAMERA,
    FURS,
    MILK,
    WATER,
    WATER_GROUP,
    WATER_TRANSPORT,
    BICYCLE,
    WHEELCHAIR
}

private val TOBACCO_TYPES = setOf(
    NomenclatureType.TOBACCO_CONSUMER,
    NomenclatureType.TOBACCO_BLOCK,
    NomenclatureType.TOBACCO_OLD,
    NomenclatureType.TOBACCO_EXPERIMENTAL,
    NomenclatureType.TOBACCO_TRANSPORT
)

/** Табачная продукция. */
fun NomenclatureType?.isTobacco(): Boolean = this in TOBACCO_TYPES

/** Никотинсодержащая продукция. */
fun NomenclatureType?.isNicotine(): Boolean = this == NomenclatureType.TOBACCO_ALTERNATE

/** Лекарственный препарат. */
val NomenclatureType.isMedications: Boolean
    get() = this == NomenclatureType.MEDICATIONS

/** Маркированный товар любой группы. */
fun NomenclatureType?.isMarked(): Boolean =
    this != null && this != NomenclatureType.UNDEFINED && this != NomenclatureType.MERCHANDISE

/** Маркированный товар без товарной группы. */
fun NomenclatureType?.isUncategorizedMarkedType(): Boolean = this == NomenclatureType.MARKED

/** Маркированный товар, для которого товарная группа не задана. */
fun NomenclatureType?.isMarkedWithoutMpGroup(): Boolean = isUncategorizedMarkedType()

/** Тип не определён. */
fun NomenclatureType?.isIncorrect(): Boolean = this == null || this == NomenclatureType.UNDEFINED
