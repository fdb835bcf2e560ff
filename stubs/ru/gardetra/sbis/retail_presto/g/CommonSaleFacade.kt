// Stand-in for the native core's binding of the common sale facade (the core is not here): the active sale of the
// open shift, its positions and total, kept in memory.
package ru.gardetra.sbis.retail_presto.g

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import ru.gardetra.devices.fiscal_dr.generated.PaymentSums
import ru.gardetra.sbis.crm.generated.ClientService
import ru.gardetra.sbis.sale.mobile.generated.RefusalReasonFacade
import ru.gardetra.sbis.sale.mobile.generated.RefusalReasonFilter
import ru.gardetra.sbis.sale.mobile.generated.SaleEntireData
import ru.gardetra.sbis.sale.mobile.generated.SaleMobileException
import ru.gardetra.sbis.sale.mobile.generated.SaleModel as SaleModelOfCore
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus
import ru.gardetra.sbis.sale.mobile.generated.SerialNumberService
import ru.gardetra.service.pcs.mobile.generated.ProductCodeService
import android.os.Handler
import android.os.Looper

/**
 * Позиция продажи; nomenclatureId == null у позиции "по цене"; unit - упаковка, null - штуки;
 * discountPercent - скидка дисконтной карты, которую ставит пересчет продажи.
 * markingCodeError - ошибка последней проверки кода маркировки [markingCode], null - код не проверялся или подошел.
 */
data class SalePositionModel(
    val uuid: UUID,
    val nomenclatureId: Long?,
    val name: String,
    val price: BigDecimal,
    val quantity: BigDecimal,
    val unit: String? = null,
    val markingCode: String? = null,
    val serialNumber: String? = null,
    val markingCodeChecked: Boolean = false,
    val markingCodeError: String? = null,
    val discountPercent: BigDecimal = BigDecimal.ZERO
) {
    val sum: BigDecimal get() = price.multiply(quantity).multiply(HUNDRED - discountPercent).divide(HUNDRED, 2, RoundingMode.HALF_UP)
}

private val HUNDRED = BigDecimal(100)

/** Продажа: позиции, скидка на чек и итог за вычетом скидки. */
data class SaleModel(val uuid: UUID, val positions: List<SalePositionModel>, val discount: BigDecimal = BigDecimal.ZERO.setScale(2)) {
    val total: BigDecimal get() = positions.fold(BigDecimal.ZERO.setScale(2)) { acc, it -> acc + it.sum } - discount
}

/** Подписчик на изменения активной продажи. */
abstract class SaleChangeListener {
    abstract fun onEvent(sale: SaleModel)

    /** Изменение, вызванное операциями с токенами [tokens] (проверка кодов маркировки). */
    open fun onEvent(tokens: List<Int>, sale: SaleModel) = onEvent(sale)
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

    /**
     * Добавить позицию; та же номенклатура по той же цене увеличивает количество.
     * Товар с кодом маркировки или серийным номером - всегда отдельная позиция с ним.
     */
    @Synchronized
    fun addPosition(
        saleUuid: UUID, nomenclatureId: Long?, name: String, price: BigDecimal, quantity: BigDecimal,
        markingCode: String? = null, serialNumber: String? = null
    ): SaleModel {
        val sale = sale(saleUuid)
        val same = sale.positions.firstOrNull {
            nomenclatureId != null && it.nomenclatureId == nomenclatureId && it.price.compareTo(price) == 0 &&
                markingCode == null && serialNumber == null && it.markingCode == null && it.serialNumber == null
        }
        val positions = if (same != null) {
            sale.positions.map { if (it === same) it.copy(quantity = it.quantity + quantity) else it }
        } else {
            sale.positions + SalePositionModel(UUID.randomUUID(), nomenclatureId, name, price, quantity, markingCode = markingCode, serialNumber = serialNumber)
        }
        return change(sale.copy(positions = positions))
    }

    /** Скидка на весь чек вместо прежней: от нуля до суммы позиций. */
    @Synchronized
    fun setDiscount(saleUuid: UUID, discount: BigDecimal): SaleModel {
        val sale = sale(saleUuid)
        if (discount.signum() < 0 || discount > sale.total + sale.discount) {
            throw SaleMobileException(WRONG_DISCOUNT, "Discount $discount out of the sale's sum", "Скидка больше суммы чека")
        }
        return change(sale.copy(discount = discount.setScale(2, RoundingMode.HALF_UP)))
    }

    /** Удалить все позиции продажи и ее скидку. */
    @Synchronized
    fun clearSale(saleUuid: UUID): SaleModel = change(sale(saleUuid).copy(positions = emptyList(), discount = BigDecimal.ZERO.setScale(2)))

    fun onSaleChanged(callback: SaleChangeListener): () -> Unit {
        callbacks.add(callback)
        return { callbacks.remove(callback) }
    }

    private fun sale(saleUuid: UUID): SaleModel = getActiveSale().takeIf { it.uuid == saleUuid }
        ?: throw SaleMobileException(SALE_NOT_FOUND, "Sale $saleUuid not found", "Продажа не найдена")

    /** Пересчет: позиции получают скидку дисконтной карты продажи. */
    private fun change(changed: SaleModel, tokens: List<Int> = emptyList()): SaleModel {
        val percent = saleData[changed.uuid]?.lastRecalcParams?.discountPercent ?: BigDecimal.ZERO
        val sale = changed.copy(positions = changed.positions.map { it.copy(discountPercent = percent) })
        active = sale
        callbacks.forEach { it.onEvent(tokens, sale) }
        return sale
    }

    /** Позиции начатой продажи; пусто, если ее нет. */
    @Synchronized
    internal fun activePositions(): List<SalePositionModel> = active?.positions.orEmpty()

    companion object {
        const val SHIFT_NOT_OPENED = 1
        const val SALE_NOT_FOUND = 2

        /** Время ответа системы маркировки на проверку кодов. */
        const val CODE_CHECK_MILLIS = 3000L

        private val INSTANCE = CommonSaleFacade()

        @JvmStatic
        fun instance(): CommonSaleFacade = INSTANCE
    }

    /** Новые количество, цена и единица измерения позиции; код маркировки [markingCode] заменяет прежний, null - прежний остается. */
    @Synchronized
    fun updatePosition(saleUuid: UUID, positionUuid: UUID, quantity: BigDecimal, price: BigDecimal, unit: String?, markingCode: String? = null): SaleModel =
        sale(saleUuid).let { sale ->
            val position = sale.positions.firstOrNull { it.uuid == positionUuid }
                ?: throw SaleMobileException(POSITION_NOT_FOUND, "Position $positionUuid not found", "Позиция не найдена")
            change(sale.copy(positions = sale.positions.map { if (it === position) it.copy(quantity = quantity, price = price, unit = unit, markingCode = markingCode ?: it.markingCode) else it }))
        }

    /** Убрать позицию из продажи. */
    @Synchronized
    fun removePosition(saleUuid: UUID, positionUuid: UUID): SaleModel =
        sale(saleUuid).let { change(it.copy(positions = it.positions.filter { position -> position.uuid != positionUuid })) }

    /** Карта и клиент продаж по идентификатору продажи. */
    private val saleData = mutableMapOf<UUID, SaleData>()

    @Synchronized
    fun getSaleData(saleUuid: UUID): SaleData = saleData[saleUuid] ?: putSaleData(sale(saleUuid).uuid, null, null)

    /** Привязать к продаже дисконтную карту; владелец карты становится клиентом продажи. */
    @Synchronized
    fun addDiscountCard(saleUuid: UUID, discountCardNumber: String): SaleData {
        val card = ClientsFacade.instance().searchCards(discountCardNumber).firstOrNull { it.card?.cardNumber == discountCardNumber }
            ?: throw SaleMobileException(DISCOUNT_CARD_NOT_FOUND, "Card $discountCardNumber not found", "Карта не найдена")
        val data = getSaleData(saleUuid)
        return putSaleData(saleUuid, discountCardNumber, card.client ?: data.clientData).also { change(sale(saleUuid)) }
    }

    /** Отвязать от продажи карту [discountCardNumber]. */
    @Synchronized
    fun removeDiscountCard(saleUuid: UUID, discountCardNumber: String): SaleData {
        val data = getSaleData(saleUuid)
        return if (data.saleEntireData.discountCardNumber == discountCardNumber) {
            putSaleData(saleUuid, null, data.clientData).also { change(sale(saleUuid)) }
        } else data
    }

    /** Клиент продажи; null - без клиента. */
    @Synchronized
    fun setClient(saleUuid: UUID, clientUuid: UUID?): SaleData {
        val client = clientUuid?.let {
            ClientService.instance().read(it)
                ?: throw SaleMobileException(CLIENT_NOT_FOUND, "Client $it not found", "Клиент не найден")
        }
        val card = getSaleData(saleUuid).saleEntireData.discountCardNumber
        return putSaleData(saleUuid, card, client?.let { ModelClientSimple(it.uuid, it.name, it.phone, it.email) })
    }

    private fun putSaleData(saleUuid: UUID, discountCardNumber: String?, client: ModelClientSimple?): SaleData =
        SaleData(SaleEntireData(SaleModelOfCore(saleUuid, false, null, null, null), discountCardNumber), client, null,
            RecalcParams(discountCardNumber, discountCardNumber?.let { ClientsFacade.instance().getDiscountPercent(it) } ?: BigDecimal.ZERO))
            .also { saleData[saleUuid] = it }

    /** Контакт покупателя для электронного чека и комментарий по продажам. */
    private val receiptContacts = mutableMapOf<UUID, String>()
    private val comments = mutableMapOf<UUID, String>()

    @Synchronized
    fun getSale(saleUuid: UUID): SaleModel = sale(saleUuid)

    @Synchronized
    fun setReceiptContact(saleUuid: UUID, contact: String) {
        receiptContacts[sale(saleUuid).uuid] = contact
    }

    @Synchronized
    fun setComment(saleUuid: UUID, comment: String) {
        comments[sale(saleUuid).uuid] = comment
    }

    private var lastToken = 0

    /**
     * Проверить коды маркировки [codes] позиций продажи в системе маркировки. Возвращает токен проверки; ее результат
     * (ошибки кодов на позициях) приходит через [CODE_CHECK_MILLIS] мс, в изменении продажи с этим токеном.
     */
    @Synchronized
    fun checkCodeMarksAsync(saleUuid: UUID, codes: List<KmToCheck>): Int {
        sale(saleUuid)
        val token = ++lastToken
        Handler(Looper.getMainLooper()).postDelayed({
            synchronized(this) {
                val sale = active?.takeIf { it.uuid == saleUuid } ?: return@postDelayed
                change(sale.copy(positions = sale.positions.map { position ->
                    val code = position.markingCode?.takeIf { code -> codes.any { it.code == code } } ?: return@map position
                    position.copy(markingCodeChecked = true, markingCodeError = ProductCodeService.instance().checkWithdrawn(code)?.errorDescription)
                }), listOf(token))
            }
        }, CODE_CHECK_MILLIS)
        return token
    }

    /**
     * Оплатить продажу по признаку способа расчета [PaymentSums.paymentType]: чек уходит в ККТ, продажа закрывается,
     * следующая будет новой. При полном расчете сумма оплаты меньше итога - отказ; предоплата, аванс и кредит
     * оплачивают часть. В ящик идут только наличные без сдачи; предоплата, кредит и контакт записываются в чек.
     * Серийные номера позиций становятся проданными, их коды маркировки выходят из оборота.
     */
    @Synchronized
    fun pay(saleUuid: UUID, sums: PaymentSums) {
        val sale = sale(saleUuid)
        val cashless = sums.ecashSubSums.bankCardSum
        if (sums.paymentType.toInt() !in PARTIAL_PAYMENT_TYPES &&
            sums.cashTotalSum + cashless + sums.prepaidSum + sums.creditSum < sale.total
        ) {
            throw SaleMobileException(PAID_LESS_THAN_TOTAL, "Paid less than ${sale.total}", "Сумма оплаты меньше суммы чека")
        }
        val cash = (sale.total - cashless - sums.prepaidSum - sums.creditSum).min(sums.cashTotalSum).max(BigDecimal.ZERO)
        ShiftKkmFacade.instance().registerReceipt(
            sale.total, cashless, comments[saleUuid].orEmpty(), sale.uuid, sale.positions.map { it.name }, cash, sums.prepaidSum, sums.creditSum, receiptContacts[saleUuid]
        )
        SerialNumberService.instance().soldSerials += sale.positions.mapNotNull { it.serialNumber }
        ProductCodeService.instance().withdrawnCodes += sale.positions.mapNotNull { it.markingCode }
        paidSales[sale.uuid] = sale
        change(SaleModel(UUID.randomUUID(), emptyList()))
    }

    /** Данные начатой или оплаченной продажи [saleUuid] без проверки смены; null - такой продажи нет. */
    @Synchronized
    internal fun findSaleData(saleUuid: UUID): SaleData? =
        if (active?.uuid == saleUuid || saleUuid in paidSales) saleData[saleUuid] ?: putSaleData(saleUuid, null, null) else null

    /** Оплаченные продажи с еще не возвращенными количествами; ключ продажи - он же ключ ее чека в смене. */
    private val paidSales = mutableMapOf<UUID, SaleModel>()

    /** Позиция начатой или оплаченной продажи. */
    @Synchronized
    fun findPosition(positionUuid: UUID): SalePositionModel =
        (getActiveSale().positions + paidSales.values.flatMap { it.positions }).firstOrNull { it.uuid == positionUuid }
            ?: throw SaleMobileException(POSITION_NOT_FOUND, "Position $positionUuid not found", "Позиция не найдена")

    /** Позиции чека продажи [saleUuid], которые еще можно вернуть; пусто, если это не чек продажи. */
    @Synchronized
    fun getReturnablePositions(saleUuid: UUID): List<SalePositionModel> =
        paidSales[saleUuid]?.positions.orEmpty().filter { it.quantity.signum() > 0 }

    /**
     * Возврат по чеку продажи [saleUuid]: количества [quantities] позиций (по ключу позиции) уходят из проданных,
     * чек возврата с причиной [reason] (из причин возврата) и контактом [contact] - в ККТ. Вернуть больше проданного
     * нельзя; оплата возврата равна сумме позиций.
     */
    @Synchronized
    fun refund(saleUuid: UUID, quantities: Map<UUID, BigDecimal>, sums: PaymentSums, comment: String, reason: Int, contact: String?) {
        val sale = paidSales[saleUuid] ?: throw SaleMobileException(SALE_NOT_FOUND, "Sale $saleUuid not found", "Продажа не найдена")
        val returned = SaleModel(saleUuid, sale.positions.map { it.copy(quantity = quantities[it.uuid] ?: BigDecimal.ZERO) })
        if (returned.positions.zip(sale.positions).any { (back, sold) -> back.quantity.signum() < 0 || back.quantity > sold.quantity }) {
            throw SaleMobileException(RETURN_OVER_SOLD, "Return over sold", "Количество возврата больше проданного")
        }
        val cashless = sums.ecashSubSums.bankCardSum
        if ((sums.cashTotalSum + cashless).compareTo(returned.total) != 0) {
            throw SaleMobileException(RETURN_SUM_MISMATCH, "Paid ${sums.cashTotalSum + cashless} of ${returned.total}", "Сумма возврата не равна сумме позиций")
        }
        val reasonName = RefusalReasonFacade.instance().list(RefusalReasonFilter()).result.firstOrNull { it.id == reason }?.name
        ShiftKkmFacade.instance().registerReturn(
            returned.total, cashless, comment, returned.positions.filter { it.quantity.signum() > 0 }.map { it.name }, reasonName, contact
        )
        paidSales[saleUuid] = sale.copy(positions = sale.positions.zip(returned.positions) { sold, back -> sold.copy(quantity = sold.quantity - back.quantity) })
    }
}

private const val DISCOUNT_CARD_NOT_FOUND = 3
private const val PAID_LESS_THAN_TOTAL = 5
private const val CLIENT_NOT_FOUND = 4
private const val POSITION_NOT_FOUND = 5
private const val RETURN_OVER_SOLD = 6
private const val RETURN_SUM_MISMATCH = 7
private const val WRONG_DISCOUNT = 8

/** Признаки способа расчета, которые оплачивают часть итога: предоплата, аванс, частичный расчет и кредит. */
private val PARTIAL_PAYMENT_TYPES = setOf(2, 3, 5)
