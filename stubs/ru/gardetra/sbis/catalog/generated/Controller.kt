// Stand-in for the native core's catalogue controller (the core is not here): a created item is kept here and put
// into the catalogue stand-in CommonNomenclatureFacade, where the sale finds it by barcode or code.
package ru.gardetra.sbis.catalog.generated

import java.math.BigDecimal
import java.util.UUID
import ru.gardetra.sbis.pricing.generated.NomType as PricingNomType
import ru.gardetra.sbis.pricing.generated.NomenclaturePackModel
import ru.gardetra.sbis.pricing.generated.PricelistNomenclatureModel
import ru.gardetra.sbis.pricing.generated.SubAccounting as PricingSubAccounting
import ru.gardetra.sbis.retail_presto.g.CommonNomenclatureFacade

class Controller private constructor() {

    private val models = mutableMapOf<Long, Model>()

    /**
     * Создает номенклатуру; с [findExisting] номенклатура с тем же кодом не создается второй раз, а возвращается;
     * с [publish] она попадает в прайс-лист продажи.
     */
    @Synchronized
    fun carrySmartCreate(model: Model, findExisting: Boolean, publish: Boolean): Model? {
        val codes = model.codesList.orEmpty().mapNotNull { it.code }
        if (findExisting && codes.isNotEmpty()) {
            models.values.firstOrNull { stored -> stored.codesList.orEmpty().any { it.code in codes } }?.let { return copy(it) }
        }
        val facade = CommonNomenclatureFacade.instance()
        val id = (facade.catalog.maxOfOrNull { it.id } ?: 0) + 1
        val created = copy(model).apply {
            this.id = id
            originalId = UUID.randomUUID()
        }
        models[id] = created
        if (publish) facade.catalog.add(created.toPricelistModel())
        return copy(created)
    }

    @Synchronized
    fun read(id: Long): Model? = models[id]?.let(::copy)

    private fun Model.toPricelistModel(): PricelistNomenclatureModel {
        val codes = codesList.orEmpty()
        val user = codes.filter { it.type == BarCodeType.USER.ordinal }.mapNotNull { it.code }
        return PricelistNomenclatureModel(
            id = id!!,
            name = name.orEmpty(),
            price = price?.let { BigDecimal.valueOf(it).setScale(2) },
            barcodes = codes.filter { it.type != BarCodeType.USER.ordinal }.mapNotNull { it.code },
            article = nomCode,
            customCodes = user.ifEmpty { null },
            nomType = PricingNomType(
                when (nomType?.subAccounting) {
                    SubAccounting.MARKED -> PricingSubAccounting.MARKED
                    SubAccounting.MEDICATIONS -> PricingSubAccounting.MEDICATIONS
                    else -> PricingSubAccounting.NONE
                }
            ),
            mpGroup = mpGroup?.let(::nomenclatureTypeName),
            pack = packsList?.firstOrNull()?.pack?.let { pack ->
                pack.qty?.let { NomenclaturePackModel(pack.name.orEmpty(), BigDecimal.valueOf(it)) }
            }
        )
    }

    /** Имя типа номенклатуры, по которому продажа узнает товарную группу. */
    private fun nomenclatureTypeName(group: MarkedProductionGroup): String = when (group) {
        MarkedProductionGroup.TABACCO -> "TOBACCO_CONSUMER"
        MarkedProductionGroup.TOBACCO_ALT -> "TOBACCO_ALTERNATE"
        MarkedProductionGroup.DRUG -> "MEDICATIONS"
        else -> group.name
    }

    private fun copy(model: Model) = Model(
        model.id, model.originalId, model.name, model.price,
        model.packsList?.let { ArrayList(it) }, model.unitsId, model.codesList?.let { ArrayList(it) },
        model.nomCode, model.vatRate, model.vat, model.nomType, model.mpGroup
    )

    companion object {
        private val INSTANCE = Controller()

        @JvmStatic
        fun instance(): Controller = INSTANCE
    }
}
