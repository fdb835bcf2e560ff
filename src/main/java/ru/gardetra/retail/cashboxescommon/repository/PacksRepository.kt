package ru.gardetra.retail.cashboxescommon.repository

import java.math.BigDecimal
import javax.inject.Inject
import ru.gardetra.retail.cashboxescommon.model.NomenclaturePack
import ru.gardetra.sbis.catalog_decl.catalog.Pack
import ru.gardetra.sbis.catalog_decl.catalog.Packs
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.retail_presto.g.CommonNomenclatureFacade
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
}
