package ru.gardetra.retail.sale_register.sales_manager

import android.os.Parcelable
import java.math.BigDecimal
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.gardetra.retail.cashboxescommon.model.Contacts
import ru.gardetra.retail.cashboxescommon.model.KmToCheck
import ru.gardetra.retail.cashboxescommon.model.client.Client
import ru.gardetra.sbis.crud.sale.model.PaymentType
import ru.gardetra.sbis.design.retail_models.BonusValues

/**
 * Основные данные продажи для оплаты.
 * @property particalPayAmount уже оплаченная часть
 * @property recalcPaymentType тип оплаты, под который продажа пересчитана последний раз
 */
@Parcelize
data class SaleBasic(
    val uuid: UUID,
    val totalPrice: BigDecimal,
    val totalDiscount: BigDecimal? = null,
    val particalPayAmount: BigDecimal? = null,
    val client: Client? = null,
    val bonusValues: BonusValues? = null,
    val contacts: Contacts? = null,
    val recalcPaymentType: PaymentType? = null,
    val kmToCheckList: List<KmToCheck>? = null
) : Parcelable
