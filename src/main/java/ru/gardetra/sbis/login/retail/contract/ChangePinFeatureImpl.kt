/*
 * Gives the lock screen module a way to open the PIN change screen: it builds the launch intent
 * through ChangePinCodeActivity.createIntent from the caller's context.
 */
package ru.gardetra.sbis.login.retail.contract

import android.content.Context
import android.content.Intent

import ru.gardetra.sbis.login.retail.change.ChangePinCodeActivity
import ru.gardetra.sbis.verification_decl.lockscreen.LockScreenChangePinFeature

/**
 * Реализация фичи по изменению пин код.
 */
internal class ChangePinFeatureImpl : LockScreenChangePinFeature {
    override fun createIntentChangePinCodeActivity(context: Context): Intent =
        ChangePinCodeActivity.createIntent(context)
}
