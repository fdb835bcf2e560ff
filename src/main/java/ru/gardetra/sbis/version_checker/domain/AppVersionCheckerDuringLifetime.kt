package ru.gardetra.sbis.version_checker.domain

import android.app.Activity
import android.app.Application

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import io.reactivex.disposables.Disposable

import ru.gardetra.sbis.common.lifecycle.AbstractActivityLifecycleCallbacks
import ru.gardetra.sbis.version_checker.AppScreensVersionChecker
import ru.gardetra.sbis.version_checker.VersionCheckerPlugin
import ru.gardetra.sbis.version_checker.domain.dispatching.VersionedActivityLifecycleWatcher
import ru.gardetra.sbis.version_checker.ui.mandatory.ForcedUpdateActivity
import ru.gardetra.sbis.version_checker.ui.mandatory.RequiredUpdateFragment
import ru.gardetra.sbis.version_checker.ui.recommended.RecommendedUpdateFragment
import ru.gardetra.sbis.version_checker_decl.VersionManager
import ru.gardetra.sbis.version_checker_decl.data.UpdateStatus
import ru.gardetra.sbis.webviewer.DocumentViewerActivity

/**
 * Позволяет следить за UpdateStatus во время жизни всего приложения. Для отслеживания нужно передать Application
 * в метод [Companion.track].
 */
@Deprecated("Удалить после отказа от AppScreensVersionChecker")
class AppVersionCheckerDuringLifetime
private constructor() : AbstractActivityLifecycleCallbacks() {

    // Resolved on the first subscription, not when tracking starts.
    private val versionManager: VersionManager by lazy { VersionCheckerPlugin.versioningComponent.getVersionManager() }

    // Наблюдатели жизненного цикла Activity по id
    private val deepMap = mutableMapOf<Int, VersionedActivityLifecycleWatcher>()

    // Activity, в которых следить за версиями не нужно
    private val customExclusions = mutableListOf<Class<*>>()

    // Activity, в которых следить за версиями нужно обязательно
    private val customInclusions = mutableListOf<Class<*>>()

    // Подписки на UpdateStatus по id Activity
    private val disposables = mutableMapOf<Int, Disposable>()

    // Запущена ли Activity, по id
    private val runningStates = mutableMapOf<Int, Boolean>()

    /**
     * Добавляет типы Activity в исключения.
     *
     * @param exclusions Список типов, которые нужно исключить.
     *
     * @return [this], чтобы можно было добавить include и exclude в любой последовательности.
     */
    fun exclude(vararg exclusions: Class<out Activity>): AppVersionCheckerDuringLifetime {
        exclusions.forEach {
            if (!customExclusions.contains(it)) customExclusions.add(it)
        }

        return this
    }

    /**
     * Добавляет типы Activity в список тех, которые нужно включить в tracking.
     *
     * @param inclusions Список типов, которые нужно включить.
     *
     * @return [this], чтобы можно было добавить include и exclude в любой последовательности.
     */
    fun include(vararg inclusions: Class<out Activity>): AppVersionCheckerDuringLifetime {
        inclusions.forEach {
            if (!customInclusions.contains(it)) customInclusions.add(it)
        }

        return this
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        runningStates[id(activity)] = true
    }

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
        runningStates[id(activity)] = false
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)

        if (isNeedToCheckVersionIn(activity)) {
            subscribeToVersionEvent(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        disposeVersionEvent(id(activity))
    }

    override fun onActivityDestroyed(activity: Activity) {
        cancelDeepTracking(activity)
        super.onActivityDestroyed(activity)
    }

    // Определяет, нужно ли следить за версиями в Activity
    private fun isNeedToCheckVersionIn(activity: Activity): Boolean {
        // When inclusions exist but no custom exclusions do, only the included types are tracked
        // and everything else is skipped.
        val hasOnlyInclusions = customInclusions.isNotEmpty() && customExclusions.isEmpty()

        customInclusions.forEach {
            // Inclusions are checked first, so they override both custom and permanent exclusions.
            // A type matches its own class or any subclass.
            if (it == activity::class.java || it.isInstance(activity)) return true
        }

        if (hasOnlyInclusions) return false

        // Обобщенный случай: отслеживается всё, кроме исключений

        if (permanentExclusions.contains(activity::class.java)) return false
        if (customExclusions.contains(activity::class.java)) return false
        if (customExclusions.any { it.isInstance(activity) }) return false

        return true
    }

    // Отменяет подписку на обновления версии
    private fun disposeVersionEvent(activityId: Int) {
        // The entry is removed even if it is already disposed, so the map keeps no stale
        // subscriptions. A missing entry is a no-op.
        disposables.remove(activityId)?.let {
            if (!it.isDisposed) it.dispose()
        }
    }

    // Удаляет наблюдатель жизненного цикла Activity
    private fun cancelDeepTracking(activity: Activity) {
        if (activity is FragmentActivity) {
            deepMap.remove(id(activity))?.let {
                activity.lifecycle.removeObserver(it)
            }
        }
    }

    // Подписывается на обновление UpdateStatus в зависимости от жизненного цикла Activity
    private fun subscribeToVersionEvent(activity: Activity) {
        val activityId = id(activity)

        // Each call makes a new subscription, which replaces any earlier one stored under the same
        // id, so one id never holds two live subscriptions.
        val disposable = versionManager.observeVersionEvent()
            .filter { runningStates[activityId] ?: true }
            .subscribe { updateStatus -> processVersioning(activity, updateStatus) }

        disposeVersionEvent(activityId)
        disposables[activityId] = disposable
    }

    // Реагирует на очередной UpdateStatus
    private fun processVersioning(activity: Activity, status: UpdateStatus) {
        // Mandatory updates open the forced-update screen from any Activity. Other statuses need a
        // FragmentActivity and are ignored otherwise.
        if (status == UpdateStatus.Mandatory) {
            activity.startActivity(versionManager.getForcedUpdateAppActivityIntent(false))
        } else {
            handleEventIn(status, provideFragmentManager(activity)) {
                versionManager.showRecommendedFragment(it)
            }
        }
    }

    // Получает FragmentManager из Activity, если он есть
    private fun provideFragmentManager(activity: Activity) =
        if (activity is FragmentActivity) activity.supportFragmentManager else null

    // Возвращает id Activity на основе хэша от класса
    private fun id(activity: Activity) = activity::class.hashCode()

    // Выполняет действие с FragmentManager, если рекомендуемое обновление не перекрыто исключенным фрагментом
    private fun handleEventIn(status: UpdateStatus, fm: FragmentManager?, action: (FragmentManager) -> Unit) {
        fm?.let {
            // A recommended update is not shown while an added fragment is a permanent exclusion,
            // such as an update fragment already on screen. Other non-mandatory statuses are not
            // filtered this way.
            val excludeRecommended = status == UpdateStatus.Recommended && fm.fragments.any {
                it.isAdded && permanentExclusions.any { options -> options.isInstance(it) }
            }
            if (!excludeRecommended) action(fm)
        }
    }

    companion object : AppScreensVersionChecker {

        // Исключения по типам Activity и Fragment, в которых версии не проверяются никогда
        private val permanentExclusions = mutableListOf<Class<*>>(
                ForcedUpdateActivity::class.java,
                RequiredUpdateFragment::class.java,
                RecommendedUpdateFragment::class.java,
                DocumentViewerActivity::class.java
        )

        /**
         * Устанавливает асинхронную реакцию на смены версий в приложении
         *
         * @param application Application, которое нужно отслеживать.
         *
         * @return Объект для настройки проверок с переданным [application].
         */
        override fun track(application: Application): AppVersionCheckerDuringLifetime {
            // Every call registers a separate instance, so calling it twice reacts to each event
            // twice.
            val instance = AppVersionCheckerDuringLifetime()
            application.registerActivityLifecycleCallbacks(instance)

            return instance
        }
    }
}
