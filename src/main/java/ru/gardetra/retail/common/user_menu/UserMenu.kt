package ru.gardetra.retail.common.user_menu

import android.content.Context
import ru.gardetra.sbis.verification_decl.lockscreen.LockScreenFeature
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import javax.inject.Inject

/**
 * Меню пользователя: имя вошедшего пользователя, смена пин-кода, блокировка экрана и выход.
 */
class UserMenu @Inject constructor(
    private val loginInterface: LoginInterface,
    private val lockScreenFeature: LockScreenFeature
) {

    /** Имя вошедшего пользователя или null, если вход не выполнен. */
    val userName: String?
        get() = loginInterface.currentAccount?.name

    fun changePin(context: Context) {
        context.startActivity(lockScreenFeature.createIntentChangePinCodeActivity(context))
    }

    /** Блокирует экран поверх открытого: после разблокировки пользователь возвращается на него. */
    fun lock(context: Context) {
        context.startActivity(lockScreenFeature.createIntentLockScreenActivity(context, false))
    }

    /** Выход пользователя; вызывать не в главном потоке. */
    fun logout() = loginInterface.logout()
}
