// Stand-in for the native core's binding of the common sale facade (the core is not here): the active sale of the
// open shift, its positions and total, kept in memory.
package ru.gardetra.sbis.retail_presto.g

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import ru.gardetra.sbis.sale.mobile.generated.SaleMobileException
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus

/** Позиция продажи; nomenclatureId == null у позиции "по цене". */
data class SalePositionModel(
    val uuid: UUID,
    val nomenclatureId: Long?,
    val name: String,
    val price: BigDecimal,
    val quantity: BigDecimal
) {
    val sum: BigDecimal get() = price.multiply(quantity).setScale(2, RoundingMode.HALF_UP)
}

/** Продажа: позиции и итог. */
data class SaleModel(val uuid: UUID, val positions: List<SalePositionModel>) {
    val total: BigDecimal get() = positions.fold(BigDecimal.ZERO.setScale(2)) { acc, it -> acc + it.sum }
}

/** Подписчик на изменения активной продажи. */
abstract class SaleChangeListener {
    abstract fun onEvent(sale: SaleModel)
}

class CommonSaleFacade private constructor() {

    private var active: SaleModel? = null

    private val callbacks = CopyOnWriteArrayList<SaleChangeListener>()

    /** Активная продажа; создается при первом обращении. Продавать можно только в открытую смену. */
    @Synchronized
    fun getActiveSale(): SaleModel {
        if (ShiftKkmFacade.instance().shiftStatus != ShiftStatus.OPENED) {
            throw SaleMobileException(SHIFT_NOT_OPENED, "Shift is not opened", "Смена не открыта")
        }
        return active ?: SaleModel(UUID.randomUUID(), emptyList()).also { active = it }
    }

    /** Добавить позицию; та же номенклатура по той же цене увеличивает количество. */
    @Synchronized
    fun addPosition(saleUuid: UUID, nomenclatureId: Long?, name: String, price: BigDecimal, quantity: BigDecimal): SaleModel {
        val sale = sale(saleUuid)
        val same = sale.positions.firstOrNull { nomenclatureId != null && it.nomenclatureId == nomenclatureId && it.price.compareTo(price) == 0 }
        val positions = if (same != null) {
            sale.positions.map { if (it === same) it.copy(quantity = it.quantity + quantity) else it }
        } else {
            sale.positions + SalePositionModel(UUID.randomUUID(), nomenclatureId, name, price, quantity)
        }
        return change(sale.copy(positions = positions))
    }

    /** Удалить все позиции продажи. */
    @Synchronized
    fun clearSale(saleUuid: UUID): SaleModel = change(sale(saleUuid).copy(positions = emptyList()))

    fun onSaleChanged(callback: SaleChangeListener): () -> Unit {
        callbacks.add(callback)
        return { callbacks.remove(callback) }
    }

    private fun sale(saleUuid: UUID): SaleModel = getActiveSale().takeIf { it.uuid == saleUuid }
        ?: throw SaleMobileException(SALE_NOT_FOUND, "Sale $saleUuid not found", "Продажа не найдена")

    private fun change(sale: SaleModel): SaleModel {
        active = sale
        callbacks.forEach { it.onEvent(sale) }
        return sale
    }

    companion object {
        const val SHIFT_NOT_OPENED = 1
        const val SALE_NOT_FOUND = 2

        private val INSTANCE = CommonSaleFacade()

        @JvmStatic
        fun instance(): CommonSaleFacade = INSTANCE
    }

    /** Убрать позицию из продажи. */
    @Synchronized
    fun removePosition(saleUuid: UUID, positionUuid: UUID): SaleModel =
        sale(saleUuid).let { change(it.copy(positions = it.positions.filter { position -> position.uuid != positionUuid })) }
}
