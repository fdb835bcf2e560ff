/*
 * Turns price-list nomenclature records into the view models used by search and scanning, and
 * reads a batch code.
 */
package ru.gardetra.retail.cashboxescommon.interactor

import ru.gardetra.retail.cashboxescommon.model.nomenclature.ScannedNomenclatureVm
import ru.gardetra.retail.cashboxescommon.model.nomenclature.SearchMerchandiseVm
import ru.gardetra.sbis.catalog_decl.catalog.Pack
import ru.gardetra.sbis.catalog_decl.catalog.Packs
import ru.gardetra.sbis.crud.sbis.pricing.model.mapper.toNomenclatureType
import ru.gardetra.sbis.pricing.generated.PricelistNomenclatureModel
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams

/**
 * Маппер номенклатуры прайс-листа в модели каталога.
 */
object CatalogModelMapper {

    /**
     * The balance is filled only when the cashier may see balances; otherwise it is null.
     */
    fun toSearchMerchandiseVm(
        nomenclature: PricelistNomenclatureModel,
        searchQuery: String,
        hasCashiersBalancesPermission: Boolean
    ) = SearchMerchandiseVm(
        nomenclatureId = nomenclature.id,
        name = nomenclature.name,
        price = nomenclature.price,
        balance = nomenclature.balance.takeIf { hasCashiersBalancesPermission },
        searchQuery = searchQuery
    )

    /** Без параметров кода маркировки берётся МРЦ самой номенклатуры, если она есть. */
    fun PricelistNomenclatureModel.toScannedNomenclatureVm(markedGoodsParams: MarkedGoodsParams?): ScannedNomenclatureVm {
        // The type comes from the record's sub-accounting and marking group. It is used both as
        // the model's type and as the marked-goods type of the fallback parameters.
        val type = nomType?.subAccounting.toNomenclatureType(mpGroup)
        // Explicit marking parameters take priority. Without them, a record that has a maximum
        // retail price gets parameters built from that price, and a record without one gets null.
        // A single pack, if present, becomes a one-element Packs.
        return ScannedNomenclatureVm(
            nomenclatureId = id,
            name = name,
            priceBigDecimal = price,
            nomenclatureType = type,
            packs = pack?.let { Packs(Pack(it.title, it.qty)) },
            markedGoodsParams = markedGoodsParams
                ?: maxRetailPrice?.let { MarkedGoodsParams(markedGoodsType = type, maxRetailPrice = it) }
        )
    }

    /** Код партии для созданной номенклатуры. */
    fun toDomain(code: ru.gardetra.sbis.catalog.generated.PartyAndCode): String = code.code.orEmpty()
}
