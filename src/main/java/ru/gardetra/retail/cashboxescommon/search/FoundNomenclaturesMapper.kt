package ru.gardetra.retail.cashboxescommon.search

import javax.inject.Inject
import ru.gardetra.retail.cashboxescommon.interactor.CatalogModelMapper
import ru.gardetra.retail.cashboxescommon.interactor.isCompatibleWith
import ru.gardetra.retail.cashboxescommon.model.nomenclature.ScannedNomenclatureVm
import ru.gardetra.retail.cashboxescommon.viewmodel.ProductInfo
import ru.gardetra.retail.cashboxescommon.viewmodel.toMarkedGoodsParams
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType
import ru.gardetra.sbis.catalog_decl.catalog.isMarked
import ru.gardetra.sbis.catalog_decl.catalog.isMarkedWithoutMpGroup
import ru.gardetra.sbis.catalog_decl.catalog.isNicotine
import ru.gardetra.sbis.catalog_decl.catalog.isTobacco
import ru.gardetra.sbis.crud.sbis.pricing.model.mapper.toNomenclatureType
import ru.gardetra.sbis.pricing.generated.PricelistNomenclatureModel
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams

/** Маппер для выходных данных штрих-кода */
class FoundNomenclaturesMapper @Inject constructor() {

    /** Фильтрует [Collection] продуктов по произвольному коду. Возвращает nomenclatures, у которых код или артикул совпадает с customCode. */
    fun filterByCustomCodes(nomenclatures: Collection<PricelistNomenclatureModel>, customCode: String): List<PricelistNomenclatureModel> =
        mutableListOf<PricelistNomenclatureModel>()
            .apply {
                for (model in nomenclatures) {
                    // A null customCodes list never matches; only an exact article match can still
                    // add the item.
                    if (model.customCodes?.contains(customCode) == true || model.article == customCode) {
                        add(model)
                    }
                }
            }

    fun filterByNomenclatureTypeAndMap(
        nomenclatures: Collection<PricelistNomenclatureModel>,
        productInfoList: List<ProductInfo>,
    ): Collection<ScannedNomenclatureVm> {
        val filteredByNomenclatureType = filterByNomenclatureType(nomenclatures, productInfoList)
        // Null params make every nomenclature look up its own marking params from productInfoList.
        return mapNomenclaturesToVm(filteredByNomenclatureType, null, productInfoList)
    }

    fun mapNomenclaturesToVm(
        nomenclatures: Collection<PricelistNomenclatureModel>,
        markedGoodsParams: MarkedGoodsParams?,
        productInfoList: List<ProductInfo>
    ): Collection<ScannedNomenclatureVm> = nomenclatures.map {
        // Explicit params, when given, apply to every nomenclature and skip the per-item lookup.
        val mGoodsParams = markedGoodsParams ?: getSuitableMarkedGoodsParamsForNomenclature(productInfoList, it)
        with(CatalogModelMapper) { it.toScannedNomenclatureVm(mGoodsParams) }
    }

    /** Фильтрует [Collection] продуктов по типу уже отсканированной маркированной номенклатуры.
     * Возвращает nomenclatures, отфильтрованные по типу.
     *
     *  Табачная номенклатура проходит, если среди переданных типов есть табак,
     *  никотинсодержащая — если среди них есть никотин.
     */
    private fun filterByNomenclatureType(
        nomenclatures: Collection<PricelistNomenclatureModel>,
        productInfoList: List<ProductInfo>?
    ): List<PricelistNomenclatureModel> {
        // A null list, or one holding only UNDEFINED or null types, yields an empty list, and then
        // every nomenclature passes the check.
        val productNomTypeList = productInfoList
            ?.mapNotNull { productInfo -> productInfo.nomenclatureType }
            ?.filter { it != NomenclatureType.UNDEFINED }
            ?.toList() ?: emptyList()

        return mutableListOf<PricelistNomenclatureModel>()
            .apply {
                for (model in nomenclatures) {
                    if (checkNomenclatureType(model, productNomTypeList)) {
                        add(model)
                    }
                }
            }
    }

    /**
     * Проверяет соответствие типа номенклатуры из результатов поиска и переданных в фильтр.
     * True, если номенклатура не маркирована, маркирована без товарной группы, список типов пуст,
     * тип уже есть в списке, либо совпадает группа табака или никотина
     *
     * @param item - item из результатов поиска
     * @param nomenclatureTypeList - список типов уже отсканированной номенклатуры по штрихкоду
     *
     * @return true, если item подходит под nomenclatureTypeList
     */
    private fun checkNomenclatureType(
        item: PricelistNomenclatureModel,
        nomenclatureTypeList: List<NomenclatureType>
    ): Boolean {
        // Every check below derives the item's type the same way from subAccounting and mpGroup;
        // keep them in step.
        val isMark = item.nomType?.subAccounting.toNomenclatureType(item.mpGroup).isMarked()
        val isMarkedWithoutMpGroup = item.nomType?.subAccounting.toNomenclatureType(item.mpGroup).isMarkedWithoutMpGroup()
        val isItemTheSameAsLastNomType =
            nomenclatureTypeList.contains(item.nomType?.subAccounting.toNomenclatureType(item.mpGroup))
        // A tobacco item with no tobacco type in the list falls through to the nicotine branch.
        val isTobaccoAndNicotineMatch = when {
            item.nomType?.subAccounting.toNomenclatureType(item.mpGroup).isTobacco() &&
                nomenclatureTypeList.any { type -> type.isTobacco() } -> true
            item.nomType?.subAccounting.toNomenclatureType(item.mpGroup).isNicotine() -> {
                nomenclatureTypeList.any { type -> type.isNicotine() }
            }
            else -> false
        }
        // Example: with an empty type list, a marked tobacco item passes. With a list holding only
        // a tobacco type, a marked non-tobacco, non-nicotine item without that type is dropped.
        return !isMark ||
            isMarkedWithoutMpGroup ||
            nomenclatureTypeList.isEmpty() ||
            isItemTheSameAsLastNomType ||
            isTobaccoAndNicotineMatch
    }

    /**
     * Берёт параметры маркировки из первого совместимого с номенклатурой продукта,
     * иначе из первого продукта списка
     */
    private fun getSuitableMarkedGoodsParamsForNomenclature(
        productInfoList: List<ProductInfo>,
        nomenclature: PricelistNomenclatureModel
    ): MarkedGoodsParams? {
        // With no compatible product, the first product is reused as not weighted. An empty list
        // gives null params.
        val productInfo = productInfoList.find { it.isCompatibleWith(nomenclature) }
            ?: productInfoList.firstOrNull()?.copy(isWeighted = false)

        return productInfo?.toMarkedGoodsParams()
    }

    /**
     * A product whose nomenclatureType is null is treated as not compatible with any nomenclature.
     */
    private fun ProductInfo.isCompatibleWith(nomenclatureModel: PricelistNomenclatureModel) =
        nomenclatureType?.isCompatibleWith(nomenclatureModel.nomType?.subAccounting.toNomenclatureType(nomenclatureModel.mpGroup)) == true

}
