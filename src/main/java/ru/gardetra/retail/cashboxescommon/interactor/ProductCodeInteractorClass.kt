package ru.gardetra.retail.cashboxescommon.interactor

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.UUID
import ru.gardetra.retail.cashboxescommon.interactor.CatalogModelMapper.toScannedNomenclatureVm
import ru.gardetra.retail.cashboxescommon.model.ErrorDetailed
import ru.gardetra.retail.cashboxescommon.model.nomenclature.BatchData
import ru.gardetra.retail.cashboxescommon.model.nomenclature.ScannedNomenclatureVm
import ru.gardetra.retail.cashboxescommon.repository.PacksRepository
import ru.gardetra.retail.cashboxescommon.repository.salemobile.ProductCodeRepository
import ru.gardetra.retail.cashboxescommon.viewmodel.ProductInfo
import ru.gardetra.retail.cashboxescommon.viewmodel.cutFursMarkingCode
import ru.gardetra.retail.cashboxescommon.viewmodel.toMarkedGoodsParams
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemProvider
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.pricing.generated.PricelistNomenclatureFilter
import ru.gardetra.sbis.pricing.generated.PricelistNomenclatureModel
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams
import ru.gardetra.sbis.retail_decl.cashboxes.MarkingCodeValidationInfo
import ru.gardetra.sbis.retail_presto.g.CommonNomenclatureFacade
import ru.gardetra.sbis.retail_presto.g.SearchFacade

/**
 * Интерактор для разбора кода маркировки и поиска номенклатуры по нему.
 *
 * @param isSale true - код сканируется в продаже, false - в возврате.
 */
open class ProductCodeInteractor(
    private val productCodeRepository: ProductCodeRepository,
    private val warehouseProvider: CashboxescommonWarehouseProvider,
    private val nomenclatureFacade: DependencyProvider<CommonNomenclatureFacade>,
    private val catalogItemProvider: CatalogItemProvider,
    private val packsRepository: PacksRepository,
    private val isSale: Boolean,
    private val searchFacade: DependencyProvider<SearchFacade>
) {

    /**
     * Полный результат проверки кода маркировки.
     *
     * @property errorDetailed ошибка разбора кода или его проверки в системе маркировки
     * @property foundItems номенклатура с GTIN кода, null - код не разобран
     */
    class FullValidateInfoResult(
        val productInfo: ProductInfo,
        val errorDetailed: ErrorDetailed?,
        val foundItems: List<ScannedNomenclatureVm>?,
        val markedGoodsParams: MarkedGoodsParams
    ) : MarkingCodeValidationInfo

    /** Привязанные к номенклатуре коды: GTIN кода -> UUID номенклатуры. */
    private val boundGtins = HashMap<String, UUID>()

    /**
     * Разобрать код [shtrihCodeStr] по виду текущей номенклатуры, проверить его в системе маркировки и найти номенклатуру
     * с его GTIN в прайс-листе [priceListId] (-1 - в прайс-листах текущего склада).
     */
    fun validateMarkedCodeFull(
        barcodeStr: String?,
        shtrihCodeStr: String,
        priceListId: Long,
        mainNomenclatureAsMarkedIfNotFound: Boolean,
        currentNomenclatureUUID: UUID,
        selectedBatch: BatchData?
    ): Single<FullValidateInfoResult> = Single.fromCallable {
        val (productInfo, parseError) = productCodeRepository.parseProductCode(shtrihCodeStr)
            .map(catalogItemProvider.getNomenclatureType(currentNomenclatureUUID))
        val error = parseError ?: productCodeRepository.checkProductCode(shtrihCodeStr, isSale)
        val markedGoodsParams = productInfo.toMarkedGoodsParams()
        val foundItems = if (parseError == null) {
            findNomenclatures(productInfo, priceListId, markedGoodsParams, currentNomenclatureUUID)
                .ifEmpty { if (mainNomenclatureAsMarkedIfNotFound) listOfNotNull(findById(currentNomenclatureUUID, markedGoodsParams)) else emptyList() }
        } else null
        FullValidateInfoResult(productInfo, error, foundItems, markedGoodsParams)
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** Разобрать и проверить код [markedCode] позиции с товаром [nomenclatureKey] возврата или продажи. */
    fun validateMarkedCodeFull(
        nomenclatureUuid: UUID?,
        markedCode: String,
        priceListId: Long,
        validateIfCheckDisabled: Boolean,
        nomenclatureKey: UUID,
        parcelBatchId: Long?
    ): Single<FullValidateInfoResult> = validateMarkedCodeFull(null as String?, markedCode, priceListId, false, nomenclatureKey, null)

    /** Сведения о коде [markedCode] товара вида [nomenclatureType], в вызывающем потоке. */
    fun getProductInfo(markedCode: String, nomenclatureType: NomenclatureType): Single<Pair<ProductInfo, ErrorDetailed?>> =
        Single.fromCallable { productCodeRepository.parseProductCode(markedCode).map(nomenclatureType) }

    /** Сведения о коде [markingCode] позиции [catalogUuid], разобранном по виду её номенклатуры. */
    fun getProductInfo(markingCode: String, catalogUuid: UUID): Single<Pair<ProductInfo, ErrorDetailed?>> =
        Single.fromCallable { productCodeRepository.parseProductCode(markingCode).map(catalogItemProvider.getNomenclatureType(catalogUuid)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /** Привязать GTIN кода маркировки [codeParams] к номенклатуре [catalogUuid]. */
    fun updateMarkedNomenclatureParams(catalogUuid: UUID, codeParams: String): Completable =
        Completable.fromAction {
            productCodeRepository.parseProductCode(codeParams).productCodes.firstOrNull()?.gtin?.let { boundGtins[it] = catalogUuid }
        }

    /** Контрольный знак меха из кода; null - его нет. */
    fun tryToCutFursMarkingCodeSync(markingCode: String): String? = cutFursMarkingCode(markingCode)

    private fun findNomenclatures(
        productInfo: ProductInfo,
        priceListId: Long,
        markedGoodsParams: MarkedGoodsParams,
        currentNomenclatureUUID: UUID
    ): List<ScannedNomenclatureVm> {
        boundGtins[productInfo.gtin]?.takeIf { it == currentNomenclatureUUID }
            ?.let { uuid -> return listOfNotNull(findById(uuid, markedGoodsParams)) }
        val ean = productInfo.ean ?: return emptyList()
        val filter = PricelistNomenclatureFilter().apply {
            barcode = ean
            pricelistId = priceListId.takeIf { it >= 0 }
            warehouseId = warehouseProvider.warehouseId
        }
        return searchFacade.get().search(filter).foundNomenclatures?.result.orEmpty().map { it.toFound(markedGoodsParams) }
    }

    private fun findById(uuid: UUID, markedGoodsParams: MarkedGoodsParams): ScannedNomenclatureVm? =
        nomenclatureFacade.get().findById(uuid.leastSignificantBits)?.toFound(markedGoodsParams)

    /** Найденная номенклатура с упаковкой из её единиц измерения. */
    private fun PricelistNomenclatureModel.toFound(markedGoodsParams: MarkedGoodsParams): ScannedNomenclatureVm {
        val vm = toScannedNomenclatureVm(markedGoodsParams)
        val packs = packsRepository.getNomenclaturePacks(id, price ?: BigDecimal.ZERO).firstNotNullOfOrNull { it.packsWithPrice.packs }
        return ScannedNomenclatureVm(vm.nomenclatureId, vm.name, vm.priceBigDecimal, vm.nomenclatureType, packs, vm.markedGoodsParams)
    }
}
