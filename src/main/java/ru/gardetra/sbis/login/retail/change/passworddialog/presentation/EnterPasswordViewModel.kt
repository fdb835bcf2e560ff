/*
 * Checks a password the user entered and reports the outcome to the view through two holders:
 * passwordConfirmed on success, and errorMessage, which holds a message and clears itself after a
 * short delay. Construction starts loading the current user's UUID. Each check runs on an io
 * thread, and its result comes back on the main thread. Errors are turned into user-facing text by
 * their type. onCleared disposes both subscription holders, so no pending callback outlives the
 * view model.
 */
package ru.gardetra.sbis.login.retail.change.passworddialog.presentation

import android.content.res.Resources

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers

import java.util.UUID
import java.util.concurrent.TimeUnit

import ru.gardetra.sbis.common.util.SingleLiveEvent
import ru.gardetra.sbis.login.common.domain.datastructures.exceptions.ExceptionWithUserMessage
import ru.gardetra.sbis.login.common.domain.datastructures.exceptions.InternetConnectionError
import ru.gardetra.sbis.login.retail.domain.procedure.datastructures.exceptions.WrongPasswordException
import ru.gardetra.sbis.login.common.utils.extentions.connect
import ru.gardetra.sbis.login.lock_common.LockScreenUseCase
import ru.gardetra.sbis.login.retail.R

import timber.log.Timber

/**
 * ViewModel для проверки пароля текущего пользователя.
 *
 * @param lockScreenUseCase интерактор для работы с текущим пользователем и паролем.
 * @param resources системные ресурсы для получения сообщений об ошибке.
 */
internal class EnterPasswordViewModel(
    private val lockScreenUseCase: LockScreenUseCase,
    private val resources: Resources
) : ViewModel() {

    /**
     * Ошибка. Возвращает null при отсутствии ошибки
     */
    val errorMessage: MutableLiveData<String?> = MutableLiveData()

    /**
     * Событие об успешной проверке пароля.
     */
    val passwordConfirmed: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * A SerialDisposable holds one disposable at a time; here it holds the pending timer that
     * clears errorMessage.
     */
    private val errorDisposable = SerialDisposable()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Stays null until the asynchronous load in init delivers a value, and stays null if that load
     * fails, since the error is only logged.
     */
    private var currentUserUuid: UUID? = null

    /**
     * The UUID is delivered on the main thread, so the write to currentUserUuid happens there.
     */
    init {
        lockScreenUseCase.currentUserUuid
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { uuid ->
                    currentUserUuid = uuid
                },
                { exception ->
                    Timber.e(exception)
                }
            ).connect(compositeDisposable)
    }

    /**
     * The message is set at once with value, which LiveData only allows on the main thread. The
     * clearing runs after the delay on RxJava's computation scheduler, which is why it uses
     * postValue.
     */
    private fun showErrorWithDelay(errorMessage: String) {
        this.errorMessage.value = errorMessage
        Completable.complete()
            .delay(ERROR_DISPLAY_TIME, TimeUnit.SECONDS)
            .subscribe { this.errorMessage.postValue(null) }
            .connect(errorDisposable)
    }

    /**
     * Проверить, что пароль, введённый пользователем, совпадает с сохранённым.
     */
    fun checkPassword(password: String) {
        // Delivery on the main thread lets both passwordConfirmed.value and showErrorWithDelay set
        // their values directly.
        lockScreenUseCase.checkPasswordIsCorrect(password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    passwordConfirmed.value = Unit
                },
                { error ->
                    val message = when (error) {
                        is WrongPasswordException -> resources.getString(R.string.auth_retail_wrong_password_message)
                        is InternetConnectionError -> resources.getString(ru.gardetra.sbis.login.common.R.string.auth_common_network_error)
                        is ExceptionWithUserMessage -> error.userMessage
                        else -> {
                            Timber.e(error)
                            null
                        }
                    }
                    // Errors that map to no message are only logged, and the user sees
                    // nothing.
                    message?.let { showErrorWithDelay(message) }
                }
            ).connect(compositeDisposable)
    }

    /**
     * Disposing errorDisposable stops a pending timer, so errorMessage is not reset after the view
     * model is cleared.
     */
    public override fun onCleared() {
        compositeDisposable.dispose()
        errorDisposable.dispose()
    }
}

/**
 * Measured in seconds, since showErrorWithDelay pairs it with TimeUnit.SECONDS, so an error stays
 * visible for about one second.
 */
private const val ERROR_DISPLAY_TIME = 1L
