package ru.gardetra.sbis.login.common.utils

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import ru.gardetra.sbis.login.common.domain.interactor.session.SessionInteractor
import ru.gardetra.sbis.verification_decl.lockscreen.LockScreenFeature
import ru.gardetra.sbis.verification_decl.login.LoginInterface

/**
 * Следит, чтобы экраны приложения не открывались без авторизации.
 */
object ScreenAuthWatcher {

    private const val LOGIN_MODULE_PACKAGE = "ru.gardetra.sbis.login."

    /**
     * Если [autoMonitorAuthOnAllScreens], то каждый экран приложения, кроме экранов модуля авторизации
     * (вход, блокировка, создание пин-кода), при показе без авторизации закрывается и открывает экран входа,
     * а при заблокированном экране открывает поверх себя экран блокировки.
     */
    fun monitorAuthOnScreens(
        application: Application,
        loginInterface: LoginInterface,
        sessionInteractor: SessionInteractor,
        lockScreenFeature: LockScreenFeature,
        autoMonitorAuthOnAllScreens: Boolean
    ) {
        if (!autoMonitorAuthOnAllScreens) return
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                val isAuthScreen = activity.javaClass.name.startsWith(LOGIN_MODULE_PACKAGE) ||
                    loginInterface.loginActivityClass.isInstance(activity)
                // Экран запуска только передаёт управление главному экрану, который и проверяется.
                val isLauncher = activity.intent?.hasCategory(Intent.CATEGORY_LAUNCHER) == true
                if (isAuthScreen || isLauncher || activity.isFinishing) return
                if (!loginInterface.isAuthorized) {
                    sessionInteractor.startLoginActivity(false)
                    activity.finish()
                } else if (lockScreenFeature.screenWasLocked(activity)) {
                    activity.startActivity(lockScreenFeature.createIntentLockScreenActivity(activity, false))
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }
}
