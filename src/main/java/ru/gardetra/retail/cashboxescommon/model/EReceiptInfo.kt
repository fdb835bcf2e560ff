package ru.gardetra.retail.cashboxescommon.model

/**
 * Информация для печати электронного чека
 */
sealed class EReceiptInfo {

    /**
     * Простой чек
     */
    object SimpleEReceipt : EReceiptInfo()

    /**
     * Электронный чек для отправки по почте
     * @property email Почта, куда отправляется чек
     */
    class EReceiptWithEmail(val email: String) : EReceiptInfo()

    /**
     * Электронный чек для отправки по номеру телефона
     * @property phone Номер телефона, куда отправляется чек
     */
    class EReceiptWithPhone(val phone: String) : EReceiptInfo()

}
