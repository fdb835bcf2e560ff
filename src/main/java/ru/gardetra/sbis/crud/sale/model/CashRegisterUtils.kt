package ru.gardetra.sbis.crud.sale.model

import ru.gardetra.devices.generic.generated.Connection
import ru.gardetra.sbis.sale.mobile.generated.VIRTUAL_KKM_DRIVER

/**
 * Виртуальная касса: чеки не регистрируются в ФН.
 */
fun isCashboxVirtual(driver: String?): Boolean = driver == VIRTUAL_KKM_DRIVER

@get:JvmName("isDriverCashboxVirtual")
val String?.isCashboxVirtual: Boolean
    get() = isCashboxVirtual(this)

/**
 * Подключение кассы для команд контроллеру.
 */
fun deviceConnection(cashRegister: CashRegister): Connection = Connection(0, cashRegister.driver, null)
