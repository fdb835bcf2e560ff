package ru.gardetra.retail.cashboxescommon.model

import ru.gardetra.sbis.retail_decl.cashboxes.PacksWithPrice

private const val BASE_UNIT_TITLE = "шт"

/** Название единицы: упаковка или штука. */
fun PacksWithPrice.getTitle(): String = packs?.pack?.title ?: BASE_UNIT_TITLE

/** Сколько штук в упаковке; у штуки - null. */
fun PacksWithPrice.getFraction(): String? = packs?.pack?.qty?.let { "${it.stripTrailingZeros().toPlainString()} $BASE_UNIT_TITLE" }
