package ru.gardetra.sbis.declaration.production_area

/**
 * Производственная зона рабочего места.
 *
 * @property productionAreaKind вид зоны.
 * @property isForShipment зона отгрузки.
 * @property isBlockedByTechCard зона задана техкартой и не выбирается.
 * @property recipientId получатель заказов зоны.
 */
data class ProductionArea(
    val uuid: Long,
    val deviceId: Long,
    val workplaceId: String,
    val productionAreaKind: String,
    val name: String,
    val isForShipment: Boolean,
    val isBlockedByTechCard: Boolean,
    val recipientId: Long
)
