/*
 * Collects a PIN digit by digit from the keypad. Once the buffer holds PIN_CODE_LENGTH digits, it
 * sends the PIN with the loaded user to LockScreenDataServices.unlock on the io scheduler. State
 * is the pin buffer plus two flags: unlocking blocks input while a request runs, and
 * pinCreationDeclined suppresses the create-PIN prompt. Results come back as LiveData: digit
 * count, user and one-shot events. Success clears data for a new account, starts pricing sync and
 * calls router.enter(). Every subscription goes into disposer, which onCleared disposes.
 */
package ru.gardetra.sbis.login.retail.lockscreen.main.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.common.util.SingleLiveEvent
import ru.gardetra.sbis.login.common.utils.extentions.connect
import ru.gardetra.sbis.login.retail.auth.presentation.MultiplePressOnViewsHandler
import ru.gardetra.sbis.login.retail.auth.presentation.host.router.RetailHostRouter
import ru.gardetra.sbis.login.retail.createpin.PinCodeNotSetEvent
import ru.gardetra.sbis.login.retail.data.UserRawInfo
import ru.gardetra.sbis.login.retail.domain.LockScreenDataServices
import ru.gardetra.sbis.login.retail.domain.procedure.datastructures.exceptions.PinCodeAttemptsExceededException
import ru.gardetra.sbis.login.retail.domain.procedure.datastructures.exceptions.PinRequiredException
import ru.gardetra.sbis.login.retail.domain.procedure.datastructures.exceptions.WrongPinCodeException
import ru.gardetra.sbis.login.retail.lockscreen.PIN_CODE_LENGTH
import ru.gardetra.sbis.login.retail.lockscreen.isValidPin
import ru.gardetra.sbis.login.retail.utils.AppDataCleaner
import ru.gardetra.sbis.retail_decl.cashboxes.PricingSynchronizeFeature

/**
 * Экран блокировки: ввод пин-кода пользователя и вход.
 */
class LockScreenViewModel(
    private val lockScreenDataServices: LockScreenDataServices,
    private val rxBus: RxBus,
    private val multiplePressOnViewsHandler: MultiplePressOnViewsHandler,
    var router: RetailHostRouter,
    private val appDataCleaner: AppDataCleaner,
    private val pricingSynchronizeFeature: PricingSynchronizeFeature
) : ViewModel(), LockScreenFragmentContract.ViewModel {

    override val user = MutableLiveData<UserRawInfo>()
    /**
     * Starts at 0 so the dots render empty before any input.
     */
    override val enteredDigits = MutableLiveData(0)
    override val wrongPinEvent = SingleLiveEvent<Unit>()
    override val createPinEvent = SingleLiveEvent<Unit>()
    override val errorEvent = SingleLiveEvent<Throwable>()

    /**
     * Never longer than PIN_CODE_LENGTH, because onDigit refuses digits once it is full.
     */
    private val pin = StringBuilder()
    /**
     * True from the start of an unlock request until doFinally; onDigit, onErase and onReset
     * ignore input while it is set.
     */
    private var unlocking = false
    // Пользователь отказался создавать пин-код: больше не предлагать, пока он не введёт цифры.
    private var pinCreationDeclined = false
    private val disposer = CompositeDisposable()

    init {
        // Called once, when the view model is created, not on each resume.
        lockScreenDataServices.lockScreen()
        rxBus.subscribe(PinCodeNotSetEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Marks the prompt as declined so a later onResume does not raise createPinEvent
                // again, and empties the entered digits.
                pinCreationDeclined = true
                clearPin()
            }
            .connect(disposer)
    }

    override fun onResume() {
        // Runs on every resume, including the first, so user stays empty until this first result
        // arrives.
        lockScreenDataServices.currentUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                user.value = it
                // Example: a user without a PIN and no decline raises createPinEvent; after a
                // decline the same user is only shown.
                if (!it.hasPinCode && !pinCreationDeclined) createPinEvent.value = Unit
            }, ::handleError)
            .connect(disposer)
    }

    override fun onDigit(digit: String) {
        if (unlocking || pin.length >= PIN_CODE_LENGTH) return
        pin.append(digit)
        enteredDigits.value = pin.length
        // Exactly reaching the length triggers unlock once; later digits hit the guard above until
        // the buffer is cleared.
        if (pin.length == PIN_CODE_LENGTH) unlock(pin.toString())
    }

    override fun onErase() = multiplePressOnViewsHandler.handle {
        if (!unlocking && pin.isNotEmpty()) {
            pin.setLength(pin.length - 1)
            enteredDigits.value = pin.length
        }
    }

    override fun onReset() = multiplePressOnViewsHandler.handle {
        if (!unlocking) clearPin()
    }

    private fun unlock(code: String) {
        val currentUser = user.value
        // If the user has not loaded yet or isValidPin rejects the code, the digits are dropped
        // without a request.
        if (currentUser == null || !isValidPin(code)) {
            clearPin()
            return
        }
        unlocking = true
        // doOnSuccess sits before observeOn, so databases are cleaned before the main-thread
        // handler runs. doFinally sits after observeOn, so unlocking is reset on the main thread
        // once the success or error handler has been called.
        lockScreenDataServices.unlock(currentUser, code)
            .doOnSuccess { isNewAccount ->
                // Данные прежнего пользователя не должны достаться новому.
                if (isNewAccount) appDataCleaner.deleteAllDatabasesExceptAuth()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { unlocking = false }
            .subscribe({ isNewAccount ->
                clearPin()
                // Pricing sync is started only for a new account, after its data was cleaned.
                if (isNewAccount) pricingSynchronizeFeature.startPricingSynchronization()
                router.enter()
            }, ::handleError)
            .connect(disposer)
    }

    private fun handleError(error: Throwable) {
        // Every failure empties the digits first, so the user re-enters the whole PIN.
        clearPin()
        when (error) {
            is WrongPinCodeException -> wrongPinEvent.value = Unit
            is PinRequiredException -> {
                // A PIN is required, so an earlier decline is forgotten and creation is requested
                // again.
                pinCreationDeclined = false
                createPinEvent.value = Unit
            }
            is PinCodeAttemptsExceededException -> router.showErrorMessage(error.userMessage.orEmpty())
            else -> errorEvent.value = error
        }
    }

    private fun clearPin() {
        pin.setLength(0)
        enteredDigits.value = 0
    }

    override fun onCleared() {
        // Also ends the bus subscription made in init.
        disposer.dispose()
    }
}
