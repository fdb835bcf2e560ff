package ru.gardetra.sbis.login.lock_common

import io.reactivex.Single

/**
 * Состояние блокировки экрана.
 */
interface LockScreenDataService {

    /** Был ли экран заблокирован и не разблокирован с тех пор. */
    fun screenWasLocked(): Boolean

    /** Задан ли пин-код текущему пользователю. */
    fun currentUserHasPinCode(): Single<Boolean>
}
