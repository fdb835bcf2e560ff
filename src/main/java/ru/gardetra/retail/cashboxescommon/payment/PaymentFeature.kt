package ru.gardetra.retail.cashboxescommon.payment

import androidx.fragment.app.Fragment
import java.util.UUID
import ru.gardetra.retail.cashboxescommon.model.DiscountCardInfoFull
import ru.gardetra.retail.cashboxescommon.model.SettlementType
import ru.gardetra.retail.cashboxescommon.model.salemobile.SaleType
import ru.gardetra.retail.sale_register.sales_manager.SaleBasic
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Экран оплаты, который плагин оплаты отдает другим модулям.
 */
interface PaymentFeature : Feature {

    /** Экран оплаты продажи [saleBasic] в режиме [mode]. */
    fun paymentFragment(
        saleBasic: SaleBasic,
        card: DiscountCardInfoFull?,
        errorFiscalInfo: String?,
        orderCredentialsForUpdating: Long,
        selectedPaymentIds: List<UUID>,
        mode: PaymentMode,
        settlementType: SettlementType,
        isChangeAmountAvailable: Boolean
    ): Fragment
}

/** Режим экрана оплаты и вид операции, которую он проводит. */
enum class PaymentMode(val saleType: SaleType) {
    SALE(SaleType.SALE),
    SALE_RETURN_MIXED(SaleType.SALE_RETURN_MIXED)
}
