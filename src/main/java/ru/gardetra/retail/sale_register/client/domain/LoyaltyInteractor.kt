package ru.gardetra.retail.sale_register.client.domain

import io.reactivex.Single
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.sale_register.filled_register.data.SaleEntireData

/**
 * Бонусы клиента в продаже. Бонусная программа ведется в облаке, здесь ее нет: операции отклоняются.
 */
class LoyaltyInteractor @Inject constructor() {

    fun spendBonuses(saleUuid: UUID, bonuses: BigDecimal): Single<SaleEntireData> = Single.error(IllegalStateException(NO_PROGRAM))

    fun accumulateBonuses(saleUuid: UUID): Single<SaleEntireData> = Single.error(IllegalStateException(NO_PROGRAM))

    private companion object {
        const val NO_PROGRAM = "Бонусная программа не подключена"
    }
}
