package ru.gardetra.retail.cashboxescommon.utils

import ru.gardetra.devices.generic.hardware.generated.MeasuredValue
import ru.gardetra.devices.posscalesservice.generated.DeviceInfo
import ru.gardetra.sbis.crud.devices.settings.model.ScalesDeviceInfoInside
import ru.gardetra.sbis.crud.devices.settings.model.toAndroidType
import ru.gardetra.sbis.retail_decl.cashboxes.MeasuredValueInside

/**
 * Маппинг значений [MeasuredValue] из нативного интерфейса в Android-ную модель [MeasuredValueInside].
 * @return значение, соответствующее android-интерфейсу
 */
internal fun MeasuredValue.toAndroidType(): MeasuredValueInside {
    // Fields are passed by position, so their order must match the MeasuredValueInside
    // constructor; swapping two fields of the same type would still compile.
    return MeasuredValueInside(
        weight,
        tareWeight,
        unitByOkei,
        weightFixationFeature,
        weightCalmingFeature,
        autoZeroFeature,
        weightOverflowFeature,
        tareFeature,
        errorFeature
    )
}

/**
 * Маппинг [DeviceInfo] из нативного интерфейса в Android-ную модель [ScalesDeviceInfoInside].
 */
fun DeviceInfo.toScalesDeviceInfo(): ScalesDeviceInfoInside =
    ScalesDeviceInfoInside(deviceInfoBase.toAndroidType())
