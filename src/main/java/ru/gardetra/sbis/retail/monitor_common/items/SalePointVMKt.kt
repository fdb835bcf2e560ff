@file:JvmName("SalePointVMKt")

package ru.gardetra.sbis.retail.monitor_common.items

import ru.gardetra.sbis.presto.g.PrestoDevicesMFCSPItem
import ru.gardetra.sbis.presto.g.PrestoDevicesMFPSPItem

/**
 * Расширение для конвертации presto объекта торговой точки в Android.
 * */
internal fun PrestoDevicesMFPSPItem.toAndroid(): SalePointVM {
    // Carries the production site hint and count for the attached production areas row.
    return SalePointVM(
        salePointUuid = this.id,
        name = this.name,
        attachedProductionAreasInfo = AttachedProductionAreasInfo(
            hint = this.productionSitesHint,
            number = this.productionSitesCount
        )
    )
}

/**
 * Расширение для конвертации presto объекта торговой точки в Android, которая закреплена за устройством.
 * */
internal fun PrestoDevicesMFCSPItem.toAndroid(): SalePointVM {
    // This item has no production site data, so attachedProductionAreasInfo keeps the SalePointVM
    // default.
    return SalePointVM(
        salePointUuid = this.id,
        name = this.name
    )
}
