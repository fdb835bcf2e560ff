// Stand-in for the native core's serial number checks (the core and the cloud are not here): the pattern of a serial
// number, and the cloud check answered from the serial numbers sold and returned before and those of the sale being rung up.
package ru.gardetra.sbis.sale.mobile.generated

import ru.gardetra.sbis.pricing.generated.SubAccounting
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade

class SerialNumberService private constructor() {

    /** Серийные номера, проданные раньше. */
    val soldSerials: MutableSet<String> = mutableSetOf("SN00000001")

    /** Серийные номера, по которым уже был возврат. */
    val returnedSerials: MutableSet<String> = mutableSetOf()

    /** Шаблон серийного номера учёта с серийными номерами: от 8 до 20 заглавных латинских букв и цифр. */
    fun matchesPattern(serialNumber: String, subAccounting: SubAccounting): Boolean =
        subAccounting != SubAccounting.SERIAL_NUMBERS || SERIAL_PATTERN.matches(serialNumber)

    /** Проверка серийного номера для продажи ([isSale]) или возврата. */
    @Synchronized
    fun validateSerial(serialNumber: String?, isSale: Boolean): ValidateSerialResult {
        val serial = serialNumber.orEmpty()
        val inSale = CommonSaleFacade.instance().activePositions().firstOrNull { isSale && it.serialNumber == serial }
        return when {
            inSale != null -> ValidateSerialResult(
                ValidateSerialState.SERIAL_ALREADY_IN_CURRENT_SALE, "Товар с серийным номером $serial уже есть в продаже",
                "Товар с серийным номером $serial уже есть в продаже", inSale.uuid
            )
            isSale && serial in soldSerials -> result(ValidateSerialState.SERIAL_ALREADY_SOLD, "Товар с серийным номером $serial уже продан")
            !isSale && serial in returnedSerials -> result(ValidateSerialState.SERIAL_ALREADY_RETURNED, "Товар с серийным номером $serial уже возвращен")
            !isSale && serial !in soldSerials -> result(ValidateSerialState.SERIAL_NOT_FOUND_IN_SALE, "Товар с серийным номером $serial не продавался")
            else -> result(ValidateSerialState.SUCCESS, null)
        }
    }

    private fun result(state: ValidateSerialState, text: String?) = ValidateSerialResult(state, text, text, null)

    companion object {
        private val SERIAL_PATTERN = Regex("[A-Z0-9]{8,20}")

        private val INSTANCE = SerialNumberService()

        @JvmStatic
        fun instance(): SerialNumberService = INSTANCE
    }
}
