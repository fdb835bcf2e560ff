/*
 * Maps an app type to the sale point type with the same constant name, and tests whether a sales
 * point has a given type.
 */
package ru.gardetra.sbis.retail.settingscommon.utils

import ru.gardetra.sbis.crud.devices.settings.model.SalePointType
import ru.gardetra.sbis.crud.devices.settings.model.SalesPoint
import ru.gardetra.sbis.retail_decl.app.AppType

/**
 * valueOf throws IllegalArgumentException when SalePointType has no constant with this app type's
 * name.
 */
fun AppType.toSalePointType(): SalePointType = SalePointType.valueOf(name)

fun SalesPoint.isMatchWithSpType(type: SalePointType): Boolean = this.type == type

fun SalesPoint.isNotMatchWithSpType(type: SalePointType): Boolean = !isMatchWithSpType(type)
