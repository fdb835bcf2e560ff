package ru.gardetra.sbis.verification_decl.lockscreen

import android.content.Context
import android.content.Intent
import io.reactivex.Single

/**
 * Фича экрана блокировки.
 */
interface LockScreenFeature : LockScreenChangePinFeature {

    /**
     * Интент экрана блокировки.
     *
     * @param launchMainActivity открыть ли главный экран после разблокировки.
     */
    fun createIntentLockScreenActivity(context: Context, launchMainActivity: Boolean): Intent

    /** Был ли экран заблокирован и не разблокирован с тех пор. */
    fun screenWasLocked(context: Context): Boolean

    /** Задан ли пин-код текущему пользователю. */
    fun userAccountHasPinCode(context: Context): Single<Boolean>
}
