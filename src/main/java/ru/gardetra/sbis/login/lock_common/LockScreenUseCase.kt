package ru.gardetra.sbis.login.lock_common

import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID

/**
 * Текущий пользователь экрана блокировки и проверка его пароля.
 */
interface LockScreenUseCase {

    /** Поставщик use-case. */
    fun interface Provider {
        fun lockScreenUseCase(): LockScreenUseCase
    }

    /** Идентификатор текущего пользователя. */
    val currentUserUuid: Single<UUID>

    /** Завершается, если [password] - пароль текущего пользователя, иначе ошибка о неверном пароле. */
    fun checkPasswordIsCorrect(password: String): Completable
}
