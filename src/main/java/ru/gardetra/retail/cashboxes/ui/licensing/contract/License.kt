package ru.gardetra.retail.cashboxes.ui.licensing.contract

import ru.gardetra.sbis.licensing.LicenseServer

/**
 * Состояние лицензии рабочего места, по которому строится окно лицензирования.
 */
sealed interface License {

    companion object {

        /** Текущее состояние по ответу сервера лицензий: без выданной отсрочки лицензии нет. */
        fun current(): License =
            LicenseServer.debtPeriodTimeToExpire()?.let { DebtLicense(it) } ?: NoLicense
    }
}

/** Лицензии нет, отсрочка оплаты доступна. */
object NoLicense : License

/**
 * Идёт отсрочка оплаты лицензии.
 *
 * @property timeToExpire сколько осталось до конца отсрочки, в виде для показа.
 */
data class DebtLicense(val timeToExpire: String) : License
