package ru.gardetra.retail.cashboxescommon.utils

import ru.gardetra.sbis.catalog.generated.BarCodeType
import ru.gardetra.sbis.catalog_decl.catalog.BarcodeType

/** Тип кода каталога с тем же именем; нераспознанный код - пользовательский. */
fun BarcodeType.toNewBarcodeType(): BarCodeType =
    BarCodeType.values().firstOrNull { it.name == name && it != BarCodeType.INVALID } ?: BarCodeType.USER
