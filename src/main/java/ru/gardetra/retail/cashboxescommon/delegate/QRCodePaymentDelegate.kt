package ru.gardetra.retail.cashboxescommon.delegate

import io.reactivex.Single
import javax.inject.Inject

/** Оплата по QR-коду. */
interface QRCodePaymentDelegate

class QRCodePaymentDelegateImpl @Inject constructor() : QRCodePaymentDelegate

/** Настройка быстрых платежей по QR-коду. */
interface QRCodePaymentSettingsDelegate {
    fun isEnabledQRCodeFastPayments(): Single<Boolean>
}

/** Быстрые платежи подключаются в облаке через банк; здесь подключения нет. */
class QRCodePaymentSettingsDelegateImpl @Inject constructor() : QRCodePaymentSettingsDelegate {
    override fun isEnabledQRCodeFastPayments(): Single<Boolean> = Single.just(false)
}
