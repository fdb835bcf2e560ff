/*
 * Holds a fixed set of six production areas that the repository hands back for every request. The
 * object keeps no state, and each call evaluates listOf again, so callers get a new list each
 * time.
 */
package ru.gardetra.sbis.retail.production_area.data

import ru.gardetra.sbis.declaration.production_area.ProductionArea

internal object ProductionAreaMocks {

    /**
     * Areas 1 and 2 carry deviceId 1 and areas 3 to 6 carry deviceId 2, so grouping by device
     * gives two and four entries. workplaceId is the uuid written as a string. Every area has both
     * flags false and the same recipientId, 666.
     */
    fun getProductionAreasMocks() = listOf(
        ProductionArea(
            uuid = 1L,
            deviceId = 1L,
            workplaceId = "1",
            productionAreaKind = "Меситель теста",
            name = "Пекарня",
            isForShipment = false,
            isBlockedByTechCard = false,
            recipientId = 666L
        ),
        ProductionArea(
            uuid = 2L,
            deviceId = 1L,
            workplaceId = "2",
            productionAreaKind = "Пиццамейркер",
            name = "Пиццерная",
            isForShipment = false,
            isBlockedByTechCard = false,
            recipientId = 666L
        ),
        ProductionArea(
            uuid = 3L,
            deviceId = 2L,
            workplaceId = "3",
            productionAreaKind = "Скручиватель блинов",
            name = "Блинная",
            isForShipment = false,
            isBlockedByTechCard = false,
            recipientId = 666L
        ),
        ProductionArea(
            uuid = 4L,
            deviceId = 2L,
            workplaceId = "4",
            productionAreaKind = "Клепатель пирожков",
            name = "Пирожочная",
            isForShipment = false,
            isBlockedByTechCard = false,
            recipientId = 666L
        ),
        ProductionArea(
            uuid = 5L,
            deviceId = 2L,
            workplaceId = "5",
            productionAreaKind = "Жарщик картошечки фри",
            name = "Фритюрная",
            isForShipment = false,
            isBlockedByTechCard = false,
            recipientId = 666L
        ),
        ProductionArea(
            uuid = 6L,
            deviceId = 2L,
            workplaceId = "6",
            productionAreaKind = "Упаковщик",
            name = "Упаковочная",
            isForShipment = false,
            isBlockedByTechCard = false,
            recipientId = 666L
        )
    )
}
