package ru.gardetra.sbis.verification_decl.account

import android.accounts.Account
import ru.gardetra.sbis.declaration.BuildConfig
import java.util.UUID

/**
 * Аккаунт пользователя приложения.
 *
 * @property uuid идентификатор пользователя.
 * @property userId числовой идентификатор пользователя.
 * @property personalAccount личный кабинет, в котором работает пользователь.
 */
class UserAccount(
    name: String,
    val uuid: UUID,
    val userId: Int,
    val personalAccount: PersonalAccount
) : Account(name, BuildConfig.ACCOUNT_TYPE)
