package ru.gardetra.retail.sale_register.register.domain

import io.reactivex.Single
import javax.inject.Inject
import ru.gardetra.sbis.crud.sale.crud.kkm.KkmCommandWrapper
import ru.gardetra.sbis.crud.sale.model.deviceConnection

/**
 * Данные продажи на кассе.
 */
class SaleDataInteractor @Inject constructor(private val kkmCommandWrapper: KkmCommandWrapper) {

    /**
     * Нужно ли при открытии смены внести наличные в ящик: да, если касса умеет вносить наличные.
     * Без активной кассы - нет.
     */
    fun shouldSetCash(): Single<Boolean> = kkmCommandWrapper.getActiveKkmAsync()
        .lastElement()
        .map { kkmCommandWrapper.getSupportedOperations(deviceConnection(it)).cashIncome }
        .defaultIfEmpty(false)
        .toSingle()
}
