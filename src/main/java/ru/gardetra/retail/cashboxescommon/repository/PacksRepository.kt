package ru.gardetra.retail.cashboxescommon.repository

import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.cashboxescommon.model.NomenclaturePack
import ru.gardetra.sbis.catalog_decl.catalog.Pack
import ru.gardetra.sbis.catalog_decl.catalog.Packs
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.retail_presto.g.CommonNomenclatureFacade
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade
import ru.gardetra.sbis.retail_decl.cashboxes.PacksWithPrice

/**
 * Единицы измерения номенклатуры: штука и упаковка из каталога.
 */
class PacksRepository @Inject constructor(
    private val nomenclatureFacade: DependencyProvider<CommonNomenclatureFacade>
) {

    /**
     * Штука по цене каталога (у позиции без номенклатуры - по [positionPrice]) и упаковка номенклатуры [nomenclatureId]
     * по цене стольких штук, сколько в ней.
     */
    fun getNomenclaturePacks(nomenclatureId: Long?, positionPrice: BigDecimal): List<NomenclaturePack> {
        val item = nomenclatureId?.let { nomenclatureFacade.get().findById(it) }
        val price = item?.price ?: positionPrice
        val pack = item?.pack
        return listOfNotNull(
            NomenclaturePack(PacksWithPrice(null, price), null),
            pack?.let { NomenclaturePack(PacksWithPrice(Packs(Pack(it.title, it.qty)), price.multiply(it.qty)), null) }
        )
    }

    /** Единицы товара [productId] по цене каталога (без неё - по [price]). */
    fun getAvailablePacks(productId: UUID, priceListId: Long, parcelBatchId: Long?, price: BigDecimal?): List<PacksWithPrice> =
        getNomenclaturePacks(productId.leastSignificantBits, price ?: BigDecimal.ZERO).map { it.packsWithPrice }

    /** Единицы товара [productId]; выбрана та, в которой записана позиция [saleNomenclatureUuid] продажи [saleOperationUuid]. */
    fun getAvailablePacksWithSelectedStatus(
        productId: UUID,
        saleNomenclatureUuid: UUID,
        saleOperationUuid: UUID,
        priceListId: Long,
        parcelBatchId: Long?
    ): List<PacksWithPrice> {
        val position = CommonSaleFacade.instance().getSale(saleOperationUuid).positions.first { it.uuid == saleNomenclatureUuid }
        return getAvailablePacks(productId, priceListId, parcelBatchId, position.price)
            .map { it.copy(selected = it.packs?.pack?.title == position.unit) }
    }
}
