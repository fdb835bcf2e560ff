/*
 * Lists the marked-product groups shown in a list, pairing each with an optional nomenclature type
 * and icon and title string resources. fromNomType maps a nomenclature type back to its group, and
 * defaultMpGroups builds a fixed ordered subset through that lookup. Clicks go through a callback
 * stored on the constant itself.
 */
package ru.gardetra.retail.sale_register.mp_group_list

import androidx.annotation.StringRes
import ru.gardetra.retail.sale_register.R
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType

/**
 * Элемент списка групп маркированной продукции для RV
 */
internal enum class MpGroup(
    val nomType: NomenclatureType?,
    @StringRes val icon: Int,
    @StringRes val title: Int
) {
    TOBACCO(nomType = NomenclatureType.TOBACCO_CONSUMER,
        icon = R.string.retail_mobile_icon_tobacco,
        title = R.string.retail_mobile_tobacco),
    TOBACCO_ALTERNATE(nomType = NomenclatureType.TOBACCO_ALTERNATE,
        icon = R.string.retail_mobile_icon_pipe,
        title = R.string.retail_mobile_pipe),
    SHOES(nomType = NomenclatureType.SHOES,
        icon = R.string.retail_mobile_icon_footwear,
        title = R.string.retail_mobile_footwear),
    DRUGS(nomType = NomenclatureType.MEDICATIONS,
        icon = R.string.retail_mobile_icon_medicines,
        title = R.string.retail_mobile_medicines),
    LIGHT_INDUSTRY(nomType = NomenclatureType.TEXTILE,
        icon = R.string.retail_mobile_icon_light_industry,
        title = R.string.retail_mobile_light_industry),
    TIRES(nomType = NomenclatureType.TIRES,
        icon = R.string.retail_mobile_icon_tires,
        title = R.string.retail_mobile_tires),
    /**
     * With a null nomType, FURS can never be returned by fromNomType and so never enters
     * defaultMpGroups.
     */
    FURS(nomType = null,
        icon = R.string.retail_mobile_icon_furcoat,
        title = R.string.retail_mobile_furcoat),
    PHOTO(nomType = NomenclatureType.CAMERA,
        icon = R.string.retail_mobile_icon_cameras,
        title = R.string.retail_mobile_cameras),
    PERFUME(nomType = NomenclatureType.PERFUME,
        icon = R.string.retail_mobile_icon_perfume,
        title = R.string.retail_mobile_perfume),
    MILK(nomType = NomenclatureType.MILK,
        icon = R.string.retail_mobile_icon_milk_products,
        title = R.string.retail_mobile_milk_products),
    WATER(nomType = NomenclatureType.WATER,
        icon = R.string.retail_mobile_icon_bottle,
        title = R.string.retail_mobile_bottle);


    /**
     * Enum constants are single shared instances, so this callback is shared by every holder of
     * the constant, and the last assignment wins.
     */
    var clickAction: ((MpGroup) -> Unit)? = null
    /**
     * Does nothing and returns null until clickAction has been set.
     */
    fun onClick() = clickAction?.invoke(this)

    companion object {
        // Returns the first constant whose nomType equals the argument, or null when none matches.
        fun fromNomType(nomType: NomenclatureType) = values().find { it.nomType == nomType }

        // WHEELCHAIR and BICYCLE have no matching constant and are dropped by mapNotNull, so the
        // result holds seven groups in list order: SHOES, LIGHT_INDUSTRY, TOBACCO, PERFUME, TIRES,
        // PHOTO, TOBACCO_ALTERNATE.
        val defaultMpGroups: List<MpGroup> =
                listOfNotNull(
                        NomenclatureType.SHOES,
                        NomenclatureType.TEXTILE,
                        NomenclatureType.WHEELCHAIR,
                        NomenclatureType.TOBACCO_CONSUMER,
                        NomenclatureType.PERFUME,
                        NomenclatureType.TIRES,
                        NomenclatureType.BICYCLE,
                        NomenclatureType.CAMERA,
                        NomenclatureType.TOBACCO_ALTERNATE
                ).mapNotNull { nomType ->
                    fromNomType(nomType)
                }
    }
}
