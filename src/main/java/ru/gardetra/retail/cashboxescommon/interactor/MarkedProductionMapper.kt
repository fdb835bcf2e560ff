/*
 * Sets the accounting kind and the marking product group of a new catalog model from its
 * nomenclature type. The nomType part is filled first, then the group comes from toMpGroup, and
 * types without a group get null.
 */
package ru.gardetra.retail.cashboxescommon.interactor

import ru.gardetra.sbis.catalog.generated.MarkedProductionGroup
import ru.gardetra.sbis.catalog.generated.Model
import ru.gardetra.sbis.catalog.generated.NomType
import ru.gardetra.sbis.catalog.generated.SubAccounting
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType

/**
 * Вид учёта и товарная группа маркировки новой номенклатуры каталога по ее типу.
 */
object MarkedProductionMapper {

    fun setSubAccountingAndMpGroup(model: Model, type: NomenclatureType) {
        // A missing nomType is created and stored on the model first, so the writes below always
        // have a target.
        val nomType = model.nomType ?: NomType().also { model.nomType = it }
        // UNDEFINED and MERCHANDISE are unmarked, and medications and alcohol have kinds of their
        // own. Every other type, such as SHOES, counts as marked. For example, MEDICATIONS gets
        // sub-accounting MEDICATIONS and, below, group DRUG.
        nomType.subAccounting = when (type) {
            NomenclatureType.UNDEFINED, NomenclatureType.MERCHANDISE -> SubAccounting.NONE
            NomenclatureType.MEDICATIONS -> SubAccounting.MEDICATIONS
            NomenclatureType.ALCOHOL -> SubAccounting.ALCOHOL
            else -> SubAccounting.MARKED
        }
        // The alcohol flag stays in step with the ALCOHOL sub-accounting chosen above.
        nomType.isAlko = type == NomenclatureType.ALCOHOL
        model.mpGroup = toMpGroup(type)
    }

    private fun toMpGroup(type: NomenclatureType): MarkedProductionGroup? = when (type) {
        // All five tobacco types share one group, while TOBACCO_ALTERNATE has its own. ALCOHOL
        // falls to null.
        NomenclatureType.TOBACCO_CONSUMER,
        NomenclatureType.TOBACCO_BLOCK,
        NomenclatureType.TOBACCO_OLD,
        NomenclatureType.TOBACCO_EXPERIMENTAL,
        NomenclatureType.TOBACCO_TRANSPORT -> MarkedProductionGroup.TABACCO
        NomenclatureType.TOBACCO_ALTERNATE -> MarkedProductionGroup.TOBACCO_ALT
        NomenclatureType.SHOES -> MarkedProductionGroup.SHOES
        NomenclatureType.TEXTILE -> MarkedProductionGroup.TEXTILE
        NomenclatureType.TIRES -> MarkedProductionGroup.TIRES
        NomenclatureType.MEDICATIONS -> MarkedProductionGroup.DRUG
        NomenclatureType.PERFUME -> MarkedProductionGroup.PERFUME
        NomenclatureType.CAMERA -> MarkedProductionGroup.CAMERA
        NomenclatureType.BICYCLE -> MarkedProductionGroup.BICYCLE
        NomenclatureType.WHEELCHAIR -> MarkedProductionGroup.WHEELCHAIR
        NomenclatureType.MILK -> MarkedProductionGroup.MILK
        NomenclatureType.WATER -> MarkedProductionGroup.WATER
        else -> null
    }
}
