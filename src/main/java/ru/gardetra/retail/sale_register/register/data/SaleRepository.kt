/*
 * Wraps the sale and nomenclature facades and fetches each through DependencyProvider on every
 * call. Methods that change or read sale details first resolve the active sale's uuid, so they act
 * on whichever sale is active at call time. getSale is the only method that targets a given uuid.
 * Each method returns the SaleModel or SaleData produced by the facade.
 */
package ru.gardetra.retail.sale_register.register.data

import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.pricing.generated.PricelistNomenclatureModel
import ru.gardetra.sbis.retail_presto.g.CommonNomenclatureFacade
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade
import ru.gardetra.sbis.retail_presto.g.SaleChangeListener
import ru.gardetra.sbis.retail_presto.g.SaleData
import ru.gardetra.sbis.retail_presto.g.SaleModel

/**
 * Активная продажа смены и каталог, из которого в неё добавляются товары.
 */
class SaleRepository @Inject constructor(
    private val saleFacade: DependencyProvider<CommonSaleFacade>,
    private val nomenclatureFacade: DependencyProvider<CommonNomenclatureFacade>
) {

    /**
     * The facade is fetched on each call and is not kept in a field.
     */
    fun getActiveSale(): SaleModel = saleFacade.get().getActiveSale()

    fun getSale(saleUuid: UUID): SaleModel = saleFacade.get().getSale(saleUuid)

    /** Позиция без номенклатуры: только цена. */
    fun addByPrice(name: String, price: BigDecimal): SaleModel =
        saleFacade.get().addPosition(getActiveSale().uuid, null, name, price, BigDecimal.ONE)

    /** Товар с кодом маркировки [markingCode] или серийным номером [serialNumber] - отдельная позиция с ним. */
    fun addNomenclature(nomenclatureId: Long, name: String, price: BigDecimal, markingCode: String? = null, serialNumber: String? = null): SaleModel =
        saleFacade.get().addPosition(getActiveSale().uuid, nomenclatureId, name, price, BigDecimal.ONE, markingCode, serialNumber)

    /**
     * Returns null when no nomenclature has the id.
     */
    fun findNomenclature(id: Long): PricelistNomenclatureModel? = nomenclatureFacade.get().findById(id)

    /** Удалить все позиции активной продажи. */
    fun clearSale(): SaleModel = saleFacade.get().clearSale(getActiveSale().uuid)

    /**
     * Acts on a position of the active sale. The unit title and marking code are passed through
     * unchanged.
     */
    fun updatePosition(positionUuid: UUID, quantity: BigDecimal, price: BigDecimal, unit: String?, markingCode: String? = null): SaleModel =
        saleFacade.get().updatePosition(getActiveSale().uuid, positionUuid, quantity, price, unit, markingCode)

    /**
     * Removes the position from whichever sale is active when the call is made.
     */
    fun removePosition(positionUuid: UUID): SaleModel = saleFacade.get().removePosition(getActiveSale().uuid, positionUuid)

    /** Дисконтная карта и клиент активной продажи. */
    fun getSaleData(): SaleData = saleFacade.get().getSaleData(getActiveSale().uuid)

    /**
     * The card number goes to the facade as given.
     */
    fun addDiscountCard(number: String): SaleData = saleFacade.get().addDiscountCard(getActiveSale().uuid, number)

    /**
     * A null clientUuid is passed through to the facade unchanged.
     */
    fun setClient(clientUuid: UUID?): SaleData = saleFacade.get().setClient(getActiveSale().uuid, clientUuid)

    /** Подписка на изменения и оплату активной продажи; возвращает отписку. */
    fun onSaleChanged(action: (SaleModel) -> Unit): () -> Unit =
        saleFacade.get().onSaleChanged(object : SaleChangeListener() {
            // The anonymous listener forwards each sale event to action.
            override fun onEvent(sale: SaleModel) = action(sale)
        })
}
