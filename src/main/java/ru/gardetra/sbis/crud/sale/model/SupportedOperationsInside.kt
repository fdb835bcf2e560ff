package ru.gardetra.sbis.crud.sale.model

import ru.gardetra.devices.kkmservice.generated.SupportedOperations

/**
 * Создание внутренней модели операций kkm из сгенерированной модели операций kkm
 */
fun SupportedOperations.map(): SupportedOperationsInside =
    SupportedOperationsInside(
        this@map.sale,
        this@map.saleReturn,
        this@map.cashIncome,
        this@map.cashOutcome,
        this@map.receiptCorrection,
        this@map.xReport,
        this@map.dateTimeSet
    )
