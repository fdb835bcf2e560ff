package ru.gardetra.retail.cashboxescommon.markingcode

import java.util.Date
import java.util.GregorianCalendar

import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType

/**
 * Сроки требования маркировки кода для конкретных товарных групп.
 */
private data class MarkingCodeRequirementDeadline(val deadline: Date,
                                        val markedProductionGroups: Set<NomenclatureType>)

/**
 * Сроки требования маркировки кода для конкретных товарных групп.
 */
private val markingCodeRequirementDeadlines = listOf(
        MarkingCodeRequirementDeadline(toDate(1,7, 2020), setOf(NomenclatureType.TOBACCO_CONSUMER,
                NomenclatureType.TOBACCO_BLOCK,
                NomenclatureType.TOBACCO_OLD,
                NomenclatureType.TOBACCO_EXPERIMENTAL,
                NomenclatureType.TOBACCO_TRANSPORT,
                NomenclatureType.SHOES)),
        MarkingCodeRequirementDeadline(toDate(1,10, 2020), setOf(NomenclatureType.CAMERA)),
        MarkingCodeRequirementDeadline(toDate(15,12, 2020), setOf(NomenclatureType.TIRES)),
        MarkingCodeRequirementDeadline(toDate(1,1, 2021), setOf(NomenclatureType.TEXTILE)),
        MarkingCodeRequirementDeadline(toDate(1,7, 2021), setOf(NomenclatureType.TOBACCO_ALTERNATE)),
        MarkingCodeRequirementDeadline(toDate(1,10, 2021), setOf(NomenclatureType.PERFUME)),
        MarkingCodeRequirementDeadline(toDate(1,3, 2023), setOf(NomenclatureType.FURS)),
        MarkingCodeRequirementDeadline(toDate(1,6, 2023), setOf(NomenclatureType.WATER,
            NomenclatureType.WATER_GROUP, NomenclatureType.WATER_TRANSPORT)),
)

/**
 * Можно ли продать данный товар без кода маркировки
 *
 * @param requirementGroupId - товарная группа
 */
fun canBeSoldWithoutMarkingCode(requirementGroupId: NomenclatureType?): Boolean {
    /**
     * The clock is read on every call, so a group becomes mandatory as soon as its deadline
     * passes, with no restart.
     */
    val currentTime = Date()
    /**
     * Returns true when no entry lists the group with a passed deadline. A null group, or one in
     * no entry, can always be sold without a code.
     */
    return markingCodeRequirementDeadlines.none {
        // before() is strict, so the exact deadline instant still counts as allowed. toDate takes
        // a 1-based month and gives local midnight: toDate(15, 12, y) builds a calendar with month
        // index 11.
        it.markedProductionGroups.contains(requirementGroupId) && it.deadline.before(currentTime)
    }
}

/**
 * Формирование даты по заданным параметрам
 *
 * @param dayOfMonth - день месяца
 * @param month - месяц
 * @param year - год
 *
 * @return - дата
 */
private fun toDate(dayOfMonth: Int, month: Int, year: Int) = GregorianCalendar(year, month - 1, dayOfMonth).time
