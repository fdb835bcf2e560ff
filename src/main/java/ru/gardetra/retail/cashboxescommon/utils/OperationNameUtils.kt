package ru.gardetra.retail.cashboxescommon.utils

import androidx.annotation.StringRes

import ru.gardetra.retail.cashboxescommon.R
import ru.gardetra.retail.cashboxescommon.model.SettlementType

/**
 * Получить idResId переменной названия операции для реализации оплаты
 * для фиксации спец. видов продажи (предоплата, аванс и проч.)
 *
 * @return Переменная названия операции или null в случае обычной или полной оплаты после испоьзования предоплаты
 */
@StringRes
fun checkSettlementSpecificSaleNameResId(settlementType: SettlementType): Int? =
    when (settlementType) {
        // The when has no else branch, so a new SettlementType value fails to compile until it is
        // mapped here.
        SettlementType.PARTIAL_PREPAYMENT, SettlementType.FULL_PREPAYMENT -> R.string.cashboxescommon_prepayment_operation_title
        SettlementType.ADVANCE_PAYMENT -> R.string.cashboxescommon_advance_operation_title
        SettlementType.CREDIT_SHIPMENT_PARTIAL_PAYMENT, SettlementType.CREDIT_SHIPMENT_NO_PAYMENT ->
            R.string.cashboxescommon_credit_shipment_operation_title
        SettlementType.CREDIT_PAYMENT -> R.string.cashboxescommon_credit_payment_operation_title
        // Ordinary sales and full payment after a partial prepayment get no special operation
        // title.
        SettlementType.DEFAULT, SettlementType.FULL_PAYMENT_AFTER_PARTIAL -> null
    }
