/*
 * Keeps the app's own cash-register operation type and converts it to and from the type of the
 * same name in the generated sale-controller API. Each constant maps to the one with the same name
 * in both directions.
 */
package ru.gardetra.retail.cashboxescommon.model

import ru.gardetra.sbis.sale.mobile.generated.OperationKkmOperationType as ControllerOperationKkmOperationType

/**
 * Тип операции по кассе.
 */
enum class OperationKkmOperationType {
    SALE,
    SALE_RETURN,
    PURCHASE,
    DEPOSIT,
    WITHDRAW,
    X_REPORT
}

/**
 * Both when expressions list every constant by name with no else branch, so adding a constant to
 * either enum requires a new branch here.
 */
fun OperationKkmOperationType.toControllerType(): ControllerOperationKkmOperationType = when (this) {
    OperationKkmOperationType.SALE -> ControllerOperationKkmOperationType.SALE
    OperationKkmOperationType.SALE_RETURN -> ControllerOperationKkmOperationType.SALE_RETURN
    OperationKkmOperationType.PURCHASE -> ControllerOperationKkmOperationType.PURCHASE
    OperationKkmOperationType.DEPOSIT -> ControllerOperationKkmOperationType.DEPOSIT
    OperationKkmOperationType.WITHDRAW -> ControllerOperationKkmOperationType.WITHDRAW
    OperationKkmOperationType.X_REPORT -> ControllerOperationKkmOperationType.X_REPORT
}

/**
 * Inverse of toControllerType; mapping there and back returns the same constant.
 */
fun ControllerOperationKkmOperationType.map(): OperationKkmOperationType = when (this) {
    ControllerOperationKkmOperationType.SALE -> OperationKkmOperationType.SALE
    ControllerOperationKkmOperationType.SALE_RETURN -> OperationKkmOperationType.SALE_RETURN
    ControllerOperationKkmOperationType.PURCHASE -> OperationKkmOperationType.PURCHASE
    ControllerOperationKkmOperationType.DEPOSIT -> OperationKkmOperationType.DEPOSIT
    ControllerOperationKkmOperationType.WITHDRAW -> OperationKkmOperationType.WITHDRAW
    ControllerOperationKkmOperationType.X_REPORT -> OperationKkmOperationType.X_REPORT
}
