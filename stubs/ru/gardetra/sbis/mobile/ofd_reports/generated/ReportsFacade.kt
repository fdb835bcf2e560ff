// Stand-in for the native core's binding of the sales reports facade (the core and its cloud reports are not here).
package ru.gardetra.sbis.mobile.ofd_reports.generated

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ru.gardetra.sbis.crud.generated.DataRefreshCallback
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmCardModel
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmFilter
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmOperationType
import ru.gardetra.sbis.sale.mobile.generated.OperationKkmPaymentType
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmCardModel
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmDataRefreshCallback
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFilter
import ru.gardetra.sbis.user_service.generated.LocalAccount

/**
 * Отчеты о продажах, посчитанные по сменам и чекам, которые записала касса ([ShiftKkmFacade]).
 * Выручка — приход за вычетом возвратов прихода; чеков — число чеков прихода.
 */
class ReportsFacade private constructor() {

    private val register: ShiftKkmFacade
        get() = ShiftKkmFacade.instance()

    /** Дни с их сменами, новые первыми; день с одной сменой отдается как эта смена. */
    fun getShiftList(filter: ShiftListFilter): ListResultOfShiftListInfoMapOfStringString {
        val days = register.getShiftKkmGroupByFilter(ShiftKkmFilter(null, startOfDay(filter.dateFrom), endOfDay(filter.dateTo))).result
        val records = days.mapTo(ArrayList()) { day ->
            val shifts = day.shifts
            val sales = shifts.flatMap { sales(it) }
            ShiftListInfo(
                shift = shifts.singleOrNull()?.number,
                shiftId = dayFormat().format(day.date),
                // У дня — открытие открытой смены (или последней) и закрытие последней закрытой, пока открытых нет.
                openedWTZ = timeFormat().format((shifts.firstOrNull { it.closeDateTime == null } ?: shifts.first()).openDateTime),
                closedWTZ = if (shifts.any { it.closeDateTime == null }) null else timeFormat().format(shifts.maxOf { it.closeDateTime!! }),
                date = day.date,
                shiftCount = shifts.size,
                revenue = revenue(sales),
                revenueCount = sales.count { it.operationType == OperationKkmOperationType.SALE },
                payCash = revenue(sales.filter { it.paymentType == OperationKkmPaymentType.CASH }),
                payBank = revenue(sales.filter { it.paymentType != OperationKkmPaymentType.CASH }),
                // Оплату в счет зарплаты касса не принимает.
                paySalary = BigDecimal.ZERO
            )
        }
        val metadata = hashMapOf(
            "Revenue" to records.sumOf { it.revenue!! }.toPlainString(),
            "ShiftCount" to records.sumOf { it.shiftCount!! }.toString(),
            "RevenueCount" to records.sumOf { it.revenueCount!! }.toString(),
            "PayCash" to records.sumOf { it.payCash!! }.toPlainString(),
            "PayBank" to records.sumOf { it.payBank!! }.toPlainString(),
            "PaySalary" to records.sumOf { it.paySalary!! }.toPlainString()
        )
        return ListResultOfShiftListInfoMapOfStringString(records, metadata, false)
    }

    /** Выручка по дням текущего и прошлого периода, день к дню по порядку. */
    fun getSalesGraph(filter: SalesGraphFilter): ListResultOfChartMapOfStringString {
        val current = days(filter.dateFrom, filter.dateTo)
        val previous = days(filter.prevDateFrom, filter.prevDateTo)
        val points = (0 until maxOf(current.size, previous.size)).mapTo(ArrayList()) { i ->
            val day = current.getOrNull(i)
            val prevDay = previous.getOrNull(i)
            Chart(day, day?.let { revenue(salesOfDay(it)) }, prevDay, prevDay?.let { revenue(salesOfDay(it)) })
        }
        val metadata = hashMapOf(
            "Revenue" to points.mapNotNull { it.revenue }.fold(BigDecimal.ZERO, BigDecimal::add).toPlainString(),
            "PrevRevenue" to points.mapNotNull { it.prevRevenue }.fold(BigDecimal.ZERO, BigDecimal::add).toPlainString()
        )
        return ListResultOfChartMapOfStringString(points, metadata, false)
    }

    /** Чеки прихода и возврата за период, по порядку; номер в облаке — порядковый номер чека, он же в названии. */
    fun getSalesTree(filter: SalesTreeFilter): ListResultOfSalesTreeInfoMapOfStringString {
        val sales = register.getOperationKkmCardsByFilter(OperationKkmFilter().apply {
            operationTypes = arrayListOf(OperationKkmOperationType.SALE, OperationKkmOperationType.SALE_RETURN)
            dateStart = startOfDay(filter.dateFrom)
            dateEnd = endOfDay(filter.dateTo)
        }).list.sortedBy { it.dateTime }
        val records = sales.mapIndexedTo(ArrayList<SalesTreeInfo>()) { i, sale ->
            val revenue = if (sale.operationType == OperationKkmOperationType.SALE) sale.sum else sale.sum.negate()
            val kind = if (sale.operationType == OperationKkmOperationType.SALE) "Продажа" else "Возврат"
            SalesTreeInfo(sale.uuid, i + 1L, "$kind №${i + 1}", sale.dateTime, revenue)
        }
        val metadata = hashMapOf(
            "Revenue" to revenue(sales).toPlainString(),
            "RevenueCount" to sales.count { it.operationType == OperationKkmOperationType.SALE }.toString()
        )
        return ListResultOfSalesTreeInfoMapOfStringString(records, metadata, false)
    }

    /**
     * Продажи по сотрудникам за период, по убыванию выручки. На устройстве одна учетная запись,
     * поэтому все чеки кассы пробиты ею.
     */
    fun getSalesEmployee(filter: SalesTreeFilter): ArrayList<SalesEmployeeInfo> {
        val sales = getSalesTree(filter).result
        if (sales.isEmpty()) return ArrayList()
        val revenue = sales.fold(BigDecimal.ZERO) { total, sale -> total + sale.revenue!! }
        val name = "${LocalAccount.LAST_NAME} ${LocalAccount.FIRST_NAME}"
        return arrayListOf(SalesEmployeeInfo(name, revenue, sales.count { it.revenue!!.signum() > 0 }))
    }

    /** Вызывает [callback] при каждом изменении смен и чеков кассы, пока подписка включена. */
    fun setDataRefreshCallback(callback: DataRefreshCallback): Subscription {
        val subscription = Subscription()
        register.setDataRefreshCallback(object : ShiftKkmDataRefreshCallback {
            override fun execute() {
                if (subscription.isEnabled) callback.execute(HashMap())
            }
        })
        return subscription
    }

    private fun sales(shift: ShiftKkmCardModel): List<OperationKkmCardModel> =
        register.getOperationKkmCardsByFilter(OperationKkmFilter().apply {
            shiftKey = shift.uuid
            operationTypes = arrayListOf(OperationKkmOperationType.SALE, OperationKkmOperationType.SALE_RETURN)
        }).list

    private fun salesOfDay(day: Date): List<OperationKkmCardModel> =
        register.getOperationKkmCardsByFilter(OperationKkmFilter().apply {
            operationTypes = arrayListOf(OperationKkmOperationType.SALE, OperationKkmOperationType.SALE_RETURN)
            dateStart = day
            dateEnd = endOfDay(day)
        }).list

    private fun revenue(sales: List<OperationKkmCardModel>): BigDecimal =
        sales.fold(BigDecimal.ZERO) { total, sale ->
            if (sale.operationType == OperationKkmOperationType.SALE) total + sale.sum else total - sale.sum
        }

    private fun days(from: Date, to: Date): List<Date> {
        val calendar = Calendar.getInstance().apply { time = startOfDay(from) }
        val last = startOfDay(to)
        val result = ArrayList<Date>()
        while (!calendar.time.after(last)) {
            result += calendar.time
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return result
    }

    private fun startOfDay(date: Date): Date =
        Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time

    private fun endOfDay(date: Date): Date =
        Calendar.getInstance().apply {
            time = startOfDay(date)
            add(Calendar.DAY_OF_MONTH, 1)
            add(Calendar.MILLISECOND, -1)
        }.time

    private fun dayFormat() = SimpleDateFormat("dd.MM.yyyy", Locale.US)

    private fun timeFormat() = SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ", Locale.US)

    companion object {
        private val INSTANCE = ReportsFacade()

        @JvmStatic
        fun instance(): ReportsFacade = INSTANCE
    }
}
