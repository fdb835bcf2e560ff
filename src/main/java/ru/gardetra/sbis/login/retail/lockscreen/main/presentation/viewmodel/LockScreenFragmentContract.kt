package ru.gardetra.sbis.login.retail.lockscreen.main.presentation.viewmodel

import androidx.lifecycle.LiveData
import ru.gardetra.sbis.login.retail.data.UserRawInfo
import ru.gardetra.sbis.login.retail.lockscreen.numpad.presentation.NumPadListener

/**
 * Контракт экрана блокировки.
 */
interface LockScreenFragmentContract {

    interface ViewModel : NumPadListener {

        /** Пользователь, которого разблокирует экран. */
        val user: LiveData<UserRawInfo>

        /** Сколько цифр пин-кода введено. */
        val enteredDigits: LiveData<Int>

        /** Введён неверный пин-код. */
        val wrongPinEvent: LiveData<Unit>

        /** У пользователя нет пин-кода: нужно его создать. */
        val createPinEvent: LiveData<Unit>

        /** Прочие ошибки: их показывает RetailErrorHandler. */
        val errorEvent: LiveData<Throwable>

        /** Экран снова показан, например после создания пин-кода. */
        fun onResume()
    }
}
