// Stand-in for the native core's binding of the cash register operation type (the core is not here).
package ru.gardetra.sbis.sale.mobile.generated

/** Тип операции по кассе. */
enum class OperationKkmOperationType {
    /** Приход */
    SALE,
    /** Возврат прихода */
    SALE_RETURN,
    /** Расход */
    PURCHASE,
    /** Внесение наличных */
    DEPOSIT,
    /** Изъятие наличных */
    WITHDRAW,
    /** X-отчёт */
    X_REPORT
}
