package ru.gardetra.sbis.login.retail.createpin.presentation.viewmodel

import io.reactivex.Completable
import javax.inject.Inject
import ru.gardetra.sbis.login.retail.domain.LockScreenDataServices

/**
 * Шаги создания пин-кода: ввод, затем повтор того же кода.
 */
class CreatePinAutomate @Inject constructor(
    private val lockScreenDataServices: LockScreenDataServices
) {

    /** Шаг создания. */
    enum class Step { ENTER, CONFIRM }

    /** Итог ввода кода на текущем шаге. */
    enum class Result {
        /** Код запомнен, нужно повторить его. */
        CONFIRM_REQUIRED,
        /** Повтор совпал, код можно сохранять. */
        CONFIRMED,
        /** Повтор не совпал, создание начинается заново. */
        MISMATCH
    }

    var step = Step.ENTER
        private set

    private var enteredPin = ""

    fun onPinEntered(pin: String): Result = when (step) {
        Step.ENTER -> {
            enteredPin = pin
            step = Step.CONFIRM
            Result.CONFIRM_REQUIRED
        }
        Step.CONFIRM -> if (pin == enteredPin) {
            Result.CONFIRMED
        } else {
            enteredPin = ""
            step = Step.ENTER
            Result.MISMATCH
        }
    }

    /** Сохраняет подтверждённый код текущему пользователю. */
    fun save(): Completable = lockScreenDataServices.writePinCode(enteredPin)
}
