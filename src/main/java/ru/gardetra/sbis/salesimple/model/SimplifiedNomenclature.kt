/*
 * Converts pricing records into tile models. The extension copies the id, name and price of one
 * record, and the section function keeps the section name and id and maps each of its records with
 * that extension.
 */
package ru.gardetra.sbis.salesimple.model

import java.math.BigDecimal
import ru.gardetra.sbis.pricing.generated.SimplifiedNomenclature as NomenclatureRecord
import ru.gardetra.sbis.pricing.generated.SimplifiedNomenclatureSection as SectionRecord

/** Товар прайс-листа для плитки. */
data class SimplifiedNomenclature(val id: Long, val name: String, val price: BigDecimal?)

/** Секция прайс-листа с её товарами. */
data class SimplifiedNomenclatureSection(val name: String, val id: Long, val nomenclatures: List<SimplifiedNomenclature>)

fun NomenclatureRecord.convertToModel() = SimplifiedNomenclature(id, name, price)

fun convertToModel(section: SectionRecord) =
    SimplifiedNomenclatureSection(section.name, section.id, section.nomenclatures.map { it.convertToModel() })
