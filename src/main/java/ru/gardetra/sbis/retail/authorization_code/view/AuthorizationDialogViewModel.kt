/*
 * Holds the dialog state and runs the connect flow. A click with a valid code starts a 300-second
 * countdown that disables the button, shows timer text and swaps the dialog text. It then sends
 * the code through deviceCard.setAuthCodeAsync on the io scheduler: success closes the dialog with
 * a true result, an error shows an error dialog, and either one stops the countdown. If the
 * countdown reaches zero first, the pending request is dropped and the code field is marked as an
 * error, which any later edit of the code clears.
 */
package ru.gardetra.sbis.retail.authorization_code.view

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.gardetra.retail.common.addCallback
import ru.gardetra.retail.common.base.BaseViewModel
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.ObservableString
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.retail.authorization_code.R
import ru.gardetra.sbis.retail.authorization_code.router.AuthorizationCodeDialogRouter
import ru.gardetra.sbis.retail.devices_cards_common.contract.DeviceCardAuthCodeSupportable
import timber.log.Timber

/**
 * A code is valid only at exactly this length, and validity gates both the connect click and the
 * code text color.
 */
private const val AUTH_CODE_LENGTH = 5
private const val TIMER_MAX_COUNT = 300L
private const val TIMER_START_COUNT = 1L
private const val TIMER_INITIAL_DELAY = 0L
private const val TIMER_PERIOD = 1L

/**
 * ViewModel диалога авторизации
 * @param authorizationDialogRouter - роутер диалога авторизации
 * @param resourceProvider - поставщик строковых ресурсов
 * @param deviceCard - интерфейс карточки устройства Retail
 */
class AuthorizationDialogViewModel @Inject constructor(
        private val authorizationDialogRouter: AuthorizationCodeDialogRouter,
        private val resourceProvider: ResourceProvider,
        private val deviceCard: DeviceCardAuthCodeSupportable
) : BaseViewModel() {

    val authorizationCodeFieldError = ObservableBoolean()
    /**
     * Each change to the code clears the error flag that timer expiry sets.
     */
    val authorizationCode = ObservableString().also {
        it.addCallback {
            authorizationCodeFieldError.set(false)
        }
    }
    /**
     * Starts with the idle text, and setConnectionModeStatus swaps it later.
     */
    val dialogText = ObservableString(
            text = getDialogTextDependOfConnectionModeStatus(false)
    )
    val timerText = ObservableString()

    val isTimerTextVisible = ObservableBoolean()
    val isConnectBtnEnabled = ObservableBoolean(true)
    /**
     * Depends on authorizationCode, so it notifies on each code change, and get returns a theme
     * attribute id rather than a color value.
     */
    val authorizationCodeTextColor = object : ObservableInt(authorizationCode) {
        override fun get(): Int = if (isAuthorizationCodeValid()) {
            ru.gardetra.sbis.design.retail.R.attr.retail_accent_button_text_color
        } else {
            ru.gardetra.sbis.design.retail.R.attr.retail_disabled_button_text_color
        }
    }

    /** Обработчик клика по кнопке "Подключить" */
    val onConnectBtnClicked: (View) -> Unit = { onConnectBtnClicked() }

    /**
     * Kept apart from compositeDisposable so the clear in onTimerExpire does not stop the
     * countdown itself.
     */
    private var timerDisposable: Disposable? = null

    private fun getDialogTextDependOfConnectionModeStatus(isConnectionUnderway: Boolean) =
            resourceProvider.getString(
                    if (isConnectionUnderway) {
                        R.string.authorization_code_dialog_text_connection_underway
                    } else {
                        R.string.authorization_code_dialog_text
                    }
            )

    private fun onConnectBtnClicked() {
        // An invalid code is ignored without any message.
        if (!isAuthorizationCodeValid()) {
            return
        }
        // The countdown starts first, so the button is already disabled while the request runs.
        launchDownTimer()
        // Added to compositeDisposable so onTimerExpire can cancel the request.
        compositeDisposable += deviceCard.setAuthCodeAsync(authorizationCode.get())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate {
                // doOnTerminate runs on success or error but not on disposal, and after expiry the
                // timer finishes on its own.
                destroyDownTimer()
            }
            .subscribe(
                {
                    authorizationDialogRouter.closeWithResult(true)
                },
                {
                    authorizationDialogRouter.showSimpleErrorDialog(it.localizedMessage)
                }
            )
    }

    /** Создает диспошебл таймера обратного отсчета */
    private fun createCountDownTimerSubscription() {
        timerDisposable = createCountDownTimerObservable()
                .doOnSubscribe {
                    // doOnSubscribe runs at subscribe time, so the UI enters connection mode
                    // before the first tick.
                    setConnectionModeStatus(true)
                }
                .doFinally {
                    // doFinally runs both on normal completion and on disposal by
                    // destroyDownTimer, so the idle state and enabled button come back either way.
                    setConnectionModeStatus(false)
                }
                .subscribe(::applyCountDownTimerText) {
                    Timber.e(it)
                }
    }

    /** Создает таймер обратного отсчета, возвращающий количество секунд оставшихся до его завершения */
    private fun createCountDownTimerObservable(): Observable<Long> =
            Observable.intervalRange(
                    TIMER_START_COUNT, TIMER_MAX_COUNT, TIMER_INITIAL_DELAY, TIMER_PERIOD, TimeUnit.SECONDS, Schedulers.io()
            ).map {
                // intervalRange emits 1 through 300, one per second with no initial delay, so the
                // values are 299 down to 0, and 0 triggers expiry.
                TIMER_MAX_COUNT - it
            }

    /** Устанавливает статус поиска подключений, обновляя соответствующие поля */
    private fun setConnectionModeStatus(isConnectionUnderway: Boolean) {
        isTimerTextVisible.set(isConnectionUnderway)
        isConnectBtnEnabled.set(!isConnectionUnderway)
        dialogText.set(getDialogTextDependOfConnectionModeStatus(isConnectionUnderway))
    }

    /**
     * Возвращает введенный код авторизации валиден
     */
    private fun isAuthorizationCodeValid() = authorizationCode.get().length == AUTH_CODE_LENGTH

    /**
     * Вызывается при окончании таймера обратного отсчета
     */
    private fun onTimerExpire() {
        // Disposes the pending setAuthCodeAsync subscription, so neither its result nor its error
        // reaches the router, and the composite stays usable.
        compositeDisposable.clear()
        authorizationCodeFieldError.set(true)
    }

    private fun launchDownTimer() {
        // Disposing any previous timer first keeps at most one countdown running.
        destroyDownTimer()
        createCountDownTimerSubscription()
    }

    private fun destroyDownTimer() {
        timerDisposable?.dispose()
        timerDisposable = null
    }

    private fun applyCountDownTimerText(secondsLeft: Long) {
        timerText.set(getCountDownTimerText(secondsLeft))
    }

    /**
     * Возвращает преобразованный через ресурс с текстом в соответсвии с оставшимся
     * временем в секундах
     *
     * @param seconds - оставшееся время в секундах
     */
    private fun getCountDownTimerText(seconds: Long): String {
        // Expiry is handled here when 0 arrives, and the text for 0 seconds is still returned.
        if (seconds == 0L) {
            onTimerExpire()
        }
        // For 299 the minutes are 4 and the seconds 59, so the minutes-and-seconds string is used,
        // while 45 gives 0 minutes and the seconds-only string.
        val minutes = TimeUnit.SECONDS.toMinutes(seconds).toInt()
        val secondsLeft = seconds % TimeUnit.MINUTES.toSeconds(1)
        return if (minutes != 0) {
            resourceProvider.getString(R.string.authorization_code_dialog_timer_text_min_sec, minutes, secondsLeft)
        } else {
            resourceProvider.getString(R.string.authorization_code_dialog_timer_text_sec, secondsLeft)
        }
    }

    /** Закрывает экран */
    fun closeScreen() {
        // Posts false to the initiator before dismissing.
        authorizationDialogRouter.closeWithResult(false)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown so it does not keep ticking after the view model is cleared.
        destroyDownTimer()
    }
}
