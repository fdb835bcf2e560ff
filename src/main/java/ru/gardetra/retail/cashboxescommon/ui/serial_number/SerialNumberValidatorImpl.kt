/*
 * Validates a serial number off the main thread. The repository call runs on the IO scheduler and
 * its result is delivered on the Android main thread.
 */
package ru.gardetra.retail.cashboxescommon.ui.serial_number

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.gardetra.retail.cashboxescommon.repository.salemobile.ProductCodeRepository
import ru.gardetra.sbis.sale.mobile.generated.ValidateSerialResult

/**
 * Реализация интерфейса для валидации серийных номеров/КИЗ через СБИС Облако в процессе продажи и возврата.
 */
class SerialNumberValidatorImpl(
  private val productCodeRepository: ProductCodeRepository
) : SerialNumberValidator {

  override fun validateSerialNumber(serialNumber: String?, isSale: Boolean): Single<ValidateSerialResult> {
    // fromCallable defers the call until subscription, and any exception it throws becomes the
    // Single's error.
    return Single.fromCallable { productCodeRepository.validateSerialNumber(serialNumber, isSale) }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }
}
