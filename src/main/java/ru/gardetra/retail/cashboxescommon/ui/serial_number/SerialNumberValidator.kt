package ru.gardetra.retail.cashboxescommon.ui.serial_number

import io.reactivex.Single

import ru.gardetra.sbis.sale.mobile.generated.ValidateSerialResult

/**
 * Интерфейс для валидации серийных номеров/КИЗ через СБИС Облако в процессе продажи и возврата.
 */
interface SerialNumberValidator {

  /**
   * Валидация серийного номера/КИЗ через СБИС Облако в процессе продажи и возврата.
   */
  fun validateSerialNumber(
    serialNumber: String?,
    isSale: Boolean
  ): Single<ValidateSerialResult>
}
