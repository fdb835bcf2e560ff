// Stand-in for the native core's binding of the cash shift facade (the core and the cash register are not here).
package ru.gardetra.sbis.sale.mobile.generated

import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Кассовые смены одной ККТ в памяти процесса. ККТ — устройство, она принимает каждую команду;
 * отказ бывает из-за состояния смены (коды ошибок те, что знает ShiftErrorHandler) и при изъятии
 * больше, чем лежит в ящике.
 * Наличные остаются в денежном ящике между сменами.
 */
class ShiftKkmFacade private constructor() {

    private class Shift(
        val uuid: UUID,
        val number: Long,
        val openDateTime: Date,
        val openMoneyInTheCash: BigDecimal
    ) {
        var closeDateTime: Date? = null
        var closeMoneyInTheCash: BigDecimal? = null
        var cashboxOpenCount = 0
    }

    private val shifts = ArrayList<Shift>()
    private val operations = ArrayList<OperationKkmCardModel>()
    private val callbacks = CopyOnWriteArrayList<Pair<ShiftKkmDataRefreshCallback, ShiftKkmSubscription>>()
    private var activeShift: Shift? = null
    private var moneyInTheCash: BigDecimal = BigDecimal.ZERO
    private var cashboxOpenCount = 0

    val activeShiftUuid: UUID?
        @Synchronized get() = activeShift?.uuid

    val activeShiftCard: ShiftKkmCardModel?
        @Synchronized get() = activeShift?.toCard()

    /** ИНН кассира в этой ККТ не задан. */
    val cashierInn: String?
        get() = null

    val shiftStatus: ShiftStatus
        @Synchronized get() = if (activeShift != null) ShiftStatus.OPENED else ShiftStatus.CLOSED

    val shiftKkmInfo: ArrayList<ShiftKkmInfoModel>
        @Synchronized get() = arrayListOf(
            ShiftKkmInfoModel(activeShift?.uuid, shifts.lastOrNull()?.number, shiftStatus, moneyInTheCash, cashboxOpenCount)
        )

    /** Без суммы в смену уходит то, что лежит в ящике. */
    fun openShift(moneyInTheCash: BigDecimal?): ShiftKkmModel = change {
        activeShift?.let { throw SaleMobileException(SHIFT_ALREADY_OPENED, "Смена уже открыта") }
        moneyInTheCash?.let { this.moneyInTheCash = it }
        val shift = Shift(UUID.randomUUID(), shifts.size + 1L, Date(), this.moneyInTheCash)
        shifts.add(shift)
        activeShift = shift
        ShiftKkmModel(shift.uuid, shift.number, shift.openDateTime, null, shift.openMoneyInTheCash)
    }

    fun closeShift(): ShiftKkmModel = change {
        val shift = requireActiveShift()
        shift.closeDateTime = Date()
        shift.closeMoneyInTheCash = moneyInTheCash
        activeShift = null
        ShiftKkmModel(shift.uuid, shift.number, shift.openDateTime, shift.closeDateTime, moneyInTheCash)
    }

    /** Положительная сумма — внесение в ящик, отрицательная — изъятие. */
    fun deposit(sum: BigDecimal, comment: String): Unit = change {
        val shift = requireActiveShift()
        val type = if (sum.signum() < 0) OperationKkmOperationType.WITHDRAW else OperationKkmOperationType.DEPOSIT
        if (moneyInTheCash + sum < BigDecimal.ZERO) {
            throw SaleMobileException(NOT_ENOUGH_CASH, "Недостаточно наличных в денежном ящике: ${moneyInTheCash.toPlainString()}")
        }
        moneyInTheCash += sum
        addOperation(shift, type, OTHER_DOCUMENT, OperationKkmPaymentType.CASH, sum.abs(), comment)
    }

    /** Наличная коррекция прихода добавляет сумму в ящик, коррекция расхода забирает; чек хранит СНО, кассу и точку продаж. */
    fun correction(model: CheckCorrectionModel): Unit = change {
        val shift = requireActiveShift()
        if (model.paymentType == OperationKkmPaymentType.CASH) {
            moneyInTheCash += if (model.operationType == OperationKkmOperationType.SALE) model.sum else model.sum.negate()
        }
        addOperation(shift, model.operationType, CORRECTION_RECEIPT, model.paymentType, model.sum, model.reason, correction = model)
    }

    /** Отчёт печатается на ККТ; в операциях остаётся запись с наличными в ящике на этот момент. */
    fun printXReport(): Unit = change {
        val shift = requireActiveShift()
        addOperation(shift, OperationKkmOperationType.X_REPORT, OTHER_DOCUMENT, null, moneyInTheCash, "")
    }

    /**
     * Чек прихода с товарами [goods]: в ящике остаются наличные [cash] за вычетом сдачи (по умолчанию итог без
     * безналичной части); предоплата, кредит и контакт для электронного чека записываются в чек.
     */
    fun registerReceipt(
        total: BigDecimal, cashless: BigDecimal, comment: String, uuid: UUID = UUID.randomUUID(), goods: List<String> = emptyList(),
        cash: BigDecimal = total - cashless, prepaid: BigDecimal = BigDecimal.ZERO, credit: BigDecimal = BigDecimal.ZERO, contact: String? = null
    ): Unit = register(OperationKkmOperationType.SALE, total, cashless, comment, uuid, goods, cash, prepaid, credit, contact)

    /** Чек возврата прихода с товарами [goods], причиной возврата [reason] и контактом [contact]: из ящика уходит наличная часть возврата. */
    fun registerReturn(
        total: BigDecimal, cashless: BigDecimal, comment: String, goods: List<String> = emptyList(), reason: String? = null, contact: String? = null
    ): Unit = register(OperationKkmOperationType.SALE_RETURN, total, cashless, comment, UUID.randomUUID(), goods, contact = contact, reason = reason)

    private fun register(
        type: OperationKkmOperationType, total: BigDecimal, cashless: BigDecimal, comment: String, uuid: UUID, goods: List<String>,
        cash: BigDecimal = total - cashless, prepaid: BigDecimal = BigDecimal.ZERO, credit: BigDecimal = BigDecimal.ZERO, contact: String? = null,
        reason: String? = null
    ): Unit =
        change {
            val shift = requireActiveShift()
            moneyInTheCash += if (type == OperationKkmOperationType.SALE_RETURN) cash.negate() else cash
            val paymentType = if (cashless.signum() == 0) OperationKkmPaymentType.CASH else OperationKkmPaymentType.CASHLESS
            addOperation(shift, type, RECEIPT, paymentType, total, comment, uuid, goods, prepaid = prepaid, credit = credit, contact = contact, reason = reason)
        }

    fun openCashbox(): Unit = change {
        cashboxOpenCount++
        activeShift?.let { it.cashboxOpenCount++ }
    }

    @Synchronized
    fun getShiftCard(uuid: UUID): ShiftKkmCardModel? =
        shifts.find { it.uuid == uuid }?.toCard()

    @Synchronized
    fun getShiftKkmGroupByFilter(filter: ShiftKkmFilter): ShiftKkmListGroupResult =
        ShiftKkmListGroupResult(group(shifts.filter { it.matches(filter) }))

    /** Группы дней, где есть смены, открытые раньше [dateTime]; не больше [pageSize] групп. */
    @Synchronized
    fun getShiftKkmGroupBeforeTime(dateTime: Date, pageSize: Long): ArrayList<ShiftKkmGroupModel> =
        ArrayList(group(shifts.filter { it.openDateTime.before(dateTime) }).take(pageSize.coerceAtLeast(0).toInt()))

    @Synchronized
    fun getOperationKkmCardsByFilter(filter: OperationKkmFilter): OperationKkmCardListResult =
        OperationKkmCardListResult(ArrayList(operations.filter { it.matches(filter) }.asReversed()))

    @Synchronized
    internal fun getOperation(uuid: UUID): Pair<OperationKkmCardModel, ShiftKkmCardModel>? =
        operations.find { it.uuid == uuid }?.let { operation ->
            operation to shifts.first { it.uuid == operation.shiftKey }.toCard()
        }

    fun setDataRefreshCallback(callback: ShiftKkmDataRefreshCallback): ShiftKkmSubscription =
        ShiftKkmSubscription().also { callbacks.add(callback to it) }

    /** Меняет данные под блокировкой, затем оповещает подписчиков. */
    private fun <T> change(block: () -> T): T {
        val result = synchronized(this, block)
        callbacks.removeAll { !it.second.isEnabled }
        callbacks.forEach { (callback, subscription) -> if (subscription.isEnabled) callback.execute() }
        return result
    }

    private fun requireActiveShift(): Shift =
        activeShift ?: throw SaleMobileException(NO_ACTIVE_SHIFT, "Смена не открыта")

    private fun addOperation(
        shift: Shift,
        type: OperationKkmOperationType,
        documentType: Short,
        paymentType: OperationKkmPaymentType?,
        sum: BigDecimal,
        comment: String,
        uuid: UUID = UUID.randomUUID(),
        goods: List<String> = emptyList(),
        correction: CheckCorrectionModel? = null,
        prepaid: BigDecimal = BigDecimal.ZERO,
        credit: BigDecimal = BigDecimal.ZERO,
        contact: String? = null,
        reason: String? = null
    ) {
        operations.add(
            OperationKkmCardModel(uuid, shift.uuid, shift.number, type, documentType, paymentType, sum, Date(), comment, goods,
                correction?.taxSystem, correction?.kkmId, correction?.salesPointId, prepaid, credit, contact, reason)
        )
    }

    private fun Shift.toCard(): ShiftKkmCardModel {
        val shiftOperations = operations.filter { it.shiftKey == uuid }
        fun sumOf(type: OperationKkmOperationType) =
            shiftOperations.filter { it.operationType == type }.fold(BigDecimal.ZERO) { total, operation -> total + operation.sum }
        return ShiftKkmCardModel(
            uuid,
            number,
            if (closeDateTime == null) ShiftStatus.OPENED else ShiftStatus.CLOSED,
            openDateTime,
            closeDateTime,
            openMoneyInTheCash,
            closeMoneyInTheCash ?: moneyInTheCash,
            sumOf(OperationKkmOperationType.DEPOSIT),
            sumOf(OperationKkmOperationType.WITHDRAW),
            cashboxOpenCount,
            sumOf(OperationKkmOperationType.SALE),
            sumOf(OperationKkmOperationType.SALE_RETURN)
        )
    }

    private fun Shift.matches(filter: ShiftKkmFilter): Boolean =
        (filter.query.isNullOrEmpty() || number.toString().contains(filter.query!!)) &&
            (filter.fromDate == null || !openDateTime.before(filter.fromDate)) &&
            (filter.toDate == null || !openDateTime.after(filter.toDate))

    private fun OperationKkmCardModel.matches(filter: OperationKkmFilter): Boolean =
        (filter.shiftKey == null || shiftKey == filter.shiftKey) &&
            (filter.shiftNumber == null || shiftNumber == filter.shiftNumber) &&
            (filter.operationTypes.isEmpty() || operationType in filter.operationTypes) &&
            (filter.documentTypes.isEmpty() || documentType in filter.documentTypes || operationType in CASH_OPERATIONS) &&
            (filter.paymentTypes.isEmpty() || paymentType in filter.paymentTypes) &&
            (filter.dateStart == null || !dateTime.before(filter.dateStart)) &&
            (filter.dateEnd == null || !dateTime.after(filter.dateEnd)) &&
            (filter.searchString.isNullOrEmpty() || comment.contains(filter.searchString!!, ignoreCase = true))

    /** Смены по дням открытия, новые дни и смены первыми. */
    private fun group(shifts: List<Shift>): ArrayList<ShiftKkmGroupModel> =
        shifts.asReversed()
            .groupBy { startOfDay(it.openDateTime) }
            .mapTo(ArrayList()) { (day, dayShifts) -> ShiftKkmGroupModel(day, dayShifts.mapTo(ArrayList()) { it.toCard() }) }

    private fun startOfDay(date: Date): Date =
        Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time

    companion object {
        /** Коды ошибок состояния смены. */
        private const val SHIFT_ALREADY_OPENED = -100050
        private const val NO_ACTIVE_SHIFT = -2004

        /** Код ошибки ККТ: в ящике меньше наличных, чем изымается. */
        private const val NOT_ENOUGH_CASH = -100041

        /** Типы документов операций. */
        private const val OTHER_DOCUMENT: Short = 0
        private const val RECEIPT: Short = 1
        private const val CORRECTION_RECEIPT: Short = 2

        /** Внесения и изъятия не чеки: фильтр по типу документа их не отсеивает. */
        private val CASH_OPERATIONS = listOf(OperationKkmOperationType.DEPOSIT, OperationKkmOperationType.WITHDRAW)

        private val INSTANCE = ShiftKkmFacade()

        @JvmStatic
        fun instance(): ShiftKkmFacade = INSTANCE
    }
}
