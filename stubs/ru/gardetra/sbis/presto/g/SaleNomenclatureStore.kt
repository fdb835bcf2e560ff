// Stand-in for the native core's positions of the active sale (the core is not here).
package ru.gardetra.sbis.presto.g

import java.util.UUID

import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.retail_presto.g.ActiveSaleOV
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade
import ru.gardetra.sbis.retail_presto.g.SaleChangeListener
import ru.gardetra.sbis.retail_presto.g.SaleModel
import ru.gardetra.sbis.retail_presto.g.SalePositionModel
import ru.gardetra.sbis.sale.mobile.generated.SaleMobileException

/**
 * Позиции продажи [CommonSaleFacade], выбранной в [ActiveSaleOV] (не выбрана - той, что пробивают),
 * с комментариями для повара, которые хранятся здесь по ключу позиции. Коллекции позиций
 * ([FakeSaleNomenclatureOC]) узнают об изменениях через [listeners].
 */
object SaleNomenclatureStore {

    private val notes = HashMap<UUID, String>()

    internal val listeners = LinkedHashSet<FakeSaleNomenclatureOC>()

    init {
        CommonSaleFacade.instance().onSaleChanged(object : SaleChangeListener() {
            override fun onEvent(sale: SaleModel) = reset()
        })
    }

    /** Позиции выбранной продажи; без открытой смены или такой продажи их нет. */
    val items: List<SaleNomenclatureItem>
        get() = positions().map { SaleNomenclatureItem().apply { setValue(it.toItemPosition()) } }

    fun position(id: UUID): SaleNomenclatureItemPosition =
        positions().firstOrNull { it.uuid == id }?.toItemPosition() ?: throw SbisException(-1, "Позиция $id не найдена")

    /** Комментарий для повара к позиции [id]. */
    fun setNote(id: UUID, note: String) {
        position(id)
        notes[id] = note
        reset()
    }

    /** Сообщает коллекциям, что позиции изменились. */
    internal fun reset() {
        listeners.toList().forEach { it.reset() }
    }

    private fun positions(): List<SalePositionModel> = try {
        val facade = CommonSaleFacade.instance()
        facade.getSale(ActiveSaleOV.instance().getValue() ?: facade.getActiveSale().uuid).positions
    } catch (e: SaleMobileException) {
        emptyList()
    }

    private fun SalePositionModel.toItemPosition() =
        SaleNomenclatureItemPosition(uuid, UUID(0, nomenclatureId ?: 0)).also {
            it.catalogId = nomenclatureId ?: 0
            it.name = name
            it.price = price.toDouble()
            it.quantity = quantity.toDouble()
            it.totalPrice = sum.toDouble()
            it.note = notes[uuid].orEmpty()
        }
}
