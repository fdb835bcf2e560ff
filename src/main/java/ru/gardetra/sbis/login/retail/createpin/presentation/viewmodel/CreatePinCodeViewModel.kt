/*
 * Collects keypad digits into a buffer and, each time it reaches PIN_CODE_LENGTH, hands the code
 * to CreatePinAutomate. The automate decides whether to ask for the repeat, report a mismatch or
 * allow saving. The title, digit count and error LiveData mirror that outcome for the screen, and
 * the saving flag freezes input while the confirmed code is written.
 */
package ru.gardetra.sbis.login.retail.createpin.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.SingleLiveEvent
import ru.gardetra.sbis.login.common.domain.datastructures.exceptions.ExceptionWithUserMessage
import ru.gardetra.sbis.login.common.utils.extentions.connect
import ru.gardetra.sbis.login.retail.R
import ru.gardetra.sbis.login.retail.createpin.PinCodeNotSetEvent
import ru.gardetra.sbis.login.retail.createpin.presentation.view.CreatePinCodeRouter
import ru.gardetra.sbis.login.retail.lockscreen.PIN_CODE_LENGTH
import ru.gardetra.sbis.login.retail.lockscreen.isValidPin
import timber.log.Timber

/**
 * Создание пин-кода: ввод и повтор кода, затем сохранение.
 */
class CreatePinCodeViewModel(
    private val createPinAutomate: CreatePinAutomate,
    private val rxBus: RxBus,
    private val resourceProvider: ResourceProvider,
    private val router: CreatePinCodeRouter
) : ViewModel() {

    /** Подсказка текущего шага. */
    val title = MutableLiveData(resourceProvider.getString(R.string.auth_retail_create_pin_title))

    /** Сколько цифр введено. */
    val enteredDigits = MutableLiveData(0)

    /** Ошибка для показа под точками. */
    val errorEvent = SingleLiveEvent<String>()

    /**
     * Digits typed on the current step; it is emptied after every full-length code, so each step
     * starts from zero.
     */
    private val pin = StringBuilder()
    /**
     * True from the start of save until its Completable terminates or is disposed; while true,
     * digits, erase and reset are ignored.
     */
    private var saving = false
    private val disposer = CompositeDisposable()

    fun onDigit(digit: String) {
        if (saving || pin.length >= PIN_CODE_LENGTH) return
        pin.append(digit)
        enteredDigits.value = pin.length
        // Only the digit that makes the length equal PIN_CODE_LENGTH triggers the check; any
        // further digit is rejected by the guard above.
        if (pin.length == PIN_CODE_LENGTH) onPinEntered(pin.toString())
    }

    fun onErase() {
        if (!saving && pin.isNotEmpty()) {
            pin.setLength(pin.length - 1)
            enteredDigits.value = pin.length
        }
    }

    fun onReset() {
        if (!saving) clearPin()
    }

    /** Пользователь ушёл с экрана, не создав код. */
    fun onCancel() {
        // The event is posted before the router closes the screen.
        rxBus.post(PinCodeNotSetEvent())
        router.close()
    }

    private fun onPinEntered(code: String) {
        // The buffer is cleared before validation, so a code failing isValidPin is dropped with no
        // message and the automate stays on its step.
        clearPin()
        if (!isValidPin(code)) return
        when (createPinAutomate.onPinEntered(code)) {
            CreatePinAutomate.Result.CONFIRM_REQUIRED ->
                title.value = resourceProvider.getString(R.string.auth_retail_create_pin_repeat_title)
            // The automate has already gone back to ENTER, so the first-step title is restored
            // along with the error.
            CreatePinAutomate.Result.MISMATCH -> {
                title.value = resourceProvider.getString(R.string.auth_retail_create_pin_title)
                errorEvent.value = resourceProvider.getString(R.string.auth_retail_create_pin_mismatch)
            }
            CreatePinAutomate.Result.CONFIRMED -> save()
        }
    }

    private fun save() {
        saving = true
        createPinAutomate.save()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { saving = false }
            .subscribe({ router.close() }, { error ->
                Timber.e(error)
                // An ExceptionWithUserMessage supplies its own text; any other error falls back to
                // the common unknown-error string.
                errorEvent.value = (error as? ExceptionWithUserMessage)?.userMessage
                    ?: resourceProvider.getString(ru.gardetra.sbis.login.common.R.string.auth_common_error_unknown)
            })
            .connect(disposer)
    }

    private fun clearPin() {
        pin.setLength(0)
        enteredDigits.value = 0
    }

    override fun onCleared() {
        disposer.dispose()
    }
}
