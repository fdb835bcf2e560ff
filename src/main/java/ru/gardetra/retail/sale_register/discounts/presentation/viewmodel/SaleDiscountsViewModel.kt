/*
 * Turns the typed discount into an amount measured against the sale total. Values outside zero to
 * total are refused through the host router's error dialog; otherwise the amount goes to
 * DiscountsInteractor. On success the recalculated sale is posted on rxBus and the dialog closes.
 * On failure the error text is shown and the dialog stays open, and subscriptions stay in
 * compositeDisposable until onCleared.
 */
package ru.gardetra.retail.sale_register.discounts.presentation.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.sale_register.R
import ru.gardetra.retail.sale_register.discounts.domain.DiscountsInteractor
import ru.gardetra.retail.sale_register.discounts.router.SaleDiscountsRouter
import ru.gardetra.retail.sale_register.feature.NeedToRecalcOrUpdateSaleEvent
import ru.gardetra.retail.sale_register.register.presentation.router.SaleHostRouter
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.crud.sale.model.PaymentType

/**
 * Скидка на чек продажи [saleUUID]: сумма или процент от суммы продажи без скидки [total].
 * Пересчитанная продажа уходит в [rxBus] экранам продажи и оплаты.
 */
class SaleDiscountsViewModel @Inject constructor(
    private val saleDiscountsRouter: SaleDiscountsRouter,
    private val hostRouter: SaleHostRouter,
    private val discountsInteractor: DiscountsInteractor,
    private val total: BigDecimal,
    private val saleUUID: UUID,
    private val paymentType: PaymentType?,
    private val rxBus: RxBus,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    /** Применить скидку [value]: "10%" - процент от [total], иначе сумма; больше суммы продажи нельзя. */
    fun onApplyDiscount(value: String) {
        val text = value.trim()
        // A comma is read as the decimal point, so "12,5" becomes 12.5; text that is not a number
        // gives null.
        val number = text.removeSuffix("%").trim().replace(',', '.').toBigDecimalOrNull()
        val discount = if (text.endsWith("%")) {
            // For example, total 250.00 and "10%" give 250.00 × 10 / 100 = 25.00, rounded half up
            // to two places.
            number?.let { total.multiply(it).divide(BigDecimal(100), 2, RoundingMode.HALF_UP) }
        } else {
            number
        }
        // Negative amounts, percentages over 100 and amounts above total are all refused; an
        // amount equal to total is allowed.
        if (discount == null || discount.signum() < 0 || discount > total) {
            hostRouter.showError(
                resourceProvider.getString(R.string.sale_register_discount_error_title),
                resourceProvider.getString(R.string.sale_register_discount_wrong_value, total.toPlainString())
            )
            return
        }
        compositeDisposable += discountsInteractor.setSaleDiscount(saleUUID, discount, paymentType)
            .subscribe({
                // The recalculated sale is posted before the dialog is dismissed.
                rxBus.post(NeedToRecalcOrUpdateSaleEvent(it))
                saleDiscountsRouter.close()
            }, {
                hostRouter.showError(resourceProvider.getString(R.string.sale_register_discount_error_title), it.localizedMessage.orEmpty())
            })
    }

    override fun onCleared() {
        compositeDisposable.dispose()
    }
}
