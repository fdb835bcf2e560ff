package ru.gardetra.retail.payment

import androidx.fragment.app.Fragment
import java.util.UUID
import ru.gardetra.retail.cashboxes.ui.payment.presentation.PaymentFragment
import ru.gardetra.retail.cashboxescommon.model.DiscountCardInfoFull
import ru.gardetra.retail.cashboxescommon.model.SettlementType
import ru.gardetra.retail.cashboxescommon.payment.PaymentFeature
import ru.gardetra.retail.cashboxescommon.payment.PaymentMode
import ru.gardetra.retail.payment.di.PaymentCommonComponent
import ru.gardetra.retail.sale_register.sales_manager.SaleBasic

/**
 * Открывает [PaymentFragment]; зависимости экран берет у хоста кассовых разделов, в котором показан.
 * Карту, данные ошибки фискализации, заказ, выбранные оплаты и вид расчета этот экран не принимает.
 */
internal class PaymentFeatureImpl : PaymentFeature {

    override fun paymentFragment(
        saleBasic: SaleBasic,
        card: DiscountCardInfoFull?,
        errorFiscalInfo: String?,
        orderCredentialsForUpdating: Long,
        selectedPaymentIds: List<UUID>,
        mode: PaymentMode,
        settlementType: SettlementType,
        isChangeAmountAvailable: Boolean
    ): Fragment = PaymentFragment.newInstance(
        saleBasic, null, saleType = mode.saleType, isEnableChangeAmount = isChangeAmountAvailable
    )
}

/** Компонент плагина оплаты; зависимости экрана оплаты дает хост кассовых разделов. */
internal fun createPaymentComponent(): PaymentCommonComponent = object : PaymentCommonComponent {
    override val paymentFeature: PaymentFeature = PaymentFeatureImpl()
}
