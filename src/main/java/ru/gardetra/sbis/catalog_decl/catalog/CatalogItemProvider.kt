package ru.gardetra.sbis.catalog_decl.catalog

import java.util.UUID
import javax.inject.Inject
import ru.gardetra.sbis.crud.sbis.pricing.model.mapper.toNomenclatureType
import ru.gardetra.sbis.retail_presto.g.CommonNomenclatureFacade

/** Номенклатура каталога по её UUID: её текущий вид, по которому разбирается код маркировки. */
class CatalogItemProvider @Inject constructor() {

    /** Вид номенклатуры [uuid] в каталоге; null - её нет в каталоге. */
    fun getNomenclatureType(uuid: UUID): NomenclatureType? =
        CommonNomenclatureFacade.instance().findById(uuid.leastSignificantBits)?.let { it.nomType?.subAccounting.toNomenclatureType(it.mpGroup) }
}
