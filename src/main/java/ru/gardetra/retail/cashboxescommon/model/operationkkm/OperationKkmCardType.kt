package ru.gardetra.retail.cashboxescommon.model.operationkkm

/**
 * Вид операций, по которому фильтруется список операций смены.
 */
enum class OperationKkmCardType {
    ALL,
    INCOME,
    INCOME_CASH,
    INCOME_CARD,
    INTERNET,
    QR_CODE,
    OUTCOME,
    OUTCOME_CASH,
    OUTCOME_CARD,
    QR_CODE_RETURN,
    DEPOSIT,
    WITHDRAW,
    CORRECTION,
    GOODS,
    UNKNOWN,
    NON_FISCAL,
    NON_FISCAL_RETURN
}
