package ru.gardetra.retail.cashboxescommon.model

import java.math.BigDecimal
import ru.gardetra.sbis.catalog.generated.PacksModel
import ru.gardetra.sbis.catalog_decl.catalog.Pack

/** Упаковка номенклатуры каталога; без упаковки - null. */
fun PacksModel.map(): Pack? = pack?.let { Pack(it.name, it.qty?.let(BigDecimal::valueOf)) }
