/*
 * Implements LockScreenFeature by delegating. The two intent methods forward to the createIntent
 * factories of the PIN change activity and the lock screen host activity. The two status queries
 * go to the lock screen data service held by RetailAuthPlugin's singleton component.
 */
package ru.gardetra.sbis.login.retail.contract

import android.content.Context
import android.content.Intent

import io.reactivex.Single

import javax.inject.Inject

import ru.gardetra.sbis.login.retail.RetailAuthPlugin
import ru.gardetra.sbis.login.retail.change.ChangePinCodeActivity
import ru.gardetra.sbis.login.retail.lockscreen.main.presentation.view.LockScreenHostActivity
import ru.gardetra.sbis.verification_decl.lockscreen.LockScreenFeature

/**
 * Реализация [ru.gardetra.sbis.verification_decl.lockscreen.LockScreenFeature].
 */
internal class LockScreenFeatureImpl @Inject constructor(): LockScreenFeature {
    override fun createIntentChangePinCodeActivity(context: Context): Intent = ChangePinCodeActivity.createIntent(context)
    override fun createIntentLockScreenActivity(context: Context, launchMainActivity: Boolean): Intent = LockScreenHostActivity.createIntent(context, launchMainActivity)
    /**
     * Answered synchronously, unlike the pin-code check below, which is returned as an Rx Single.
     */
    override fun screenWasLocked(context: Context): Boolean = RetailAuthPlugin.singletonComponent.lockScreenDataService.screenWasLocked()
    override fun userAccountHasPinCode(context: Context): Single<Boolean> = RetailAuthPlugin.singletonComponent.lockScreenDataService.currentUserHasPinCode()
}
