package ru.gardetra.sbis.verification_decl.lockscreen

import android.content.Context
import android.content.Intent

/**
 * Фича смены пин-кода.
 */
interface LockScreenChangePinFeature {

    /** Интент экрана смены пин-кода. */
    fun createIntentChangePinCodeActivity(context: Context): Intent
}
