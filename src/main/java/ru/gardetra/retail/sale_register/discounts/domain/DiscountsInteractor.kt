/*
 * Applies a whole-sale discount and returns the sale recalculated for the given payment type.
 * setSaleDiscount is lazy: only on subscription does it write the discount and then recalculate,
 * in that order. The work runs on the io scheduler, and the result is delivered on the main
 * thread.
 */
package ru.gardetra.retail.sale_register.discounts.domain

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.cashboxescommon.ZERO_MONEY_VALUE
import ru.gardetra.retail.sale_register.discounts.data.DiscountsRepository
import ru.gardetra.retail.sale_register.filled_register.data.SaleEntireData
import ru.gardetra.retail.sale_register.filled_register.data.SaleRepository
import ru.gardetra.sbis.crud.sale.model.PaymentType

/** Скидка на чек: записывается в продажу, продажа пересчитывается под тип оплаты. */
class DiscountsInteractor @Inject constructor(
    private val discountsRepository: DiscountsRepository,
    private val saleRepository: SaleRepository
) {

    fun setSaleDiscount(saleUuid: UUID, discount: BigDecimal, paymentType: PaymentType?): Single<SaleEntireData> =
        Single.fromCallable {
            discountsRepository.setSaleDiscount(saleUuid, discount)
            // Runs after the discount is written, so a failure here leaves the new discount stored
            // and reaches onError.
            saleRepository.recalculateSaleWithPaymentType(saleUuid, paymentType, ZERO_MONEY_VALUE, ZERO_MONEY_VALUE)
        }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
