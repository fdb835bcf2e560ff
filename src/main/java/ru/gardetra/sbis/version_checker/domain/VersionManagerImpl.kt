/*
 * Runs the version check against the update service and publishes the result two ways: as a
 * StateFlow and through an Rx BehaviorSubject, both seeded with the status saved in
 * VersioningLocalCache. recheckVersion() picks the version to check (the emulated debug version if
 * one is set, otherwise the app's), runs the check on an IO thread, and then on the main thread
 * logs, saves and publishes the status. initVersioning() starts the first check only once; any
 * later check needs recheckVersion(). Errors are only logged and leave the previous status in
 * place.
 */
package ru.gardetra.sbis.version_checker.domain

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.gardetra.sbis.version_checker.analytics.Analytics
import ru.gardetra.sbis.version_checker.contract.VersioningDependency
import ru.gardetra.sbis.version_checker.data.VersioningSettingsHolder
import ru.gardetra.sbis.version_checker.domain.cache.DebugStateHolder
import ru.gardetra.sbis.version_checker.domain.cache.VersioningLocalCache
import ru.gardetra.sbis.version_checker.domain.service.InAppUpdateChecker
import ru.gardetra.sbis.version_checker.domain.service.VersionServiceChecker
import ru.gardetra.sbis.version_checker.ui.mandatory.ForcedUpdateActivity
import ru.gardetra.sbis.version_checker.ui.recommended.RecommendedUpdateFragment
import ru.gardetra.sbis.version_checker_decl.VersionManager
import ru.gardetra.sbis.version_checker_decl.VersioningDebugActivator
import ru.gardetra.sbis.version_checker_decl.data.UpdateStatus
import timber.log.Timber

/**
 * Проверяет версию приложения на сервисе обновлений и раздает статус обновления.
 * До ответа сервиса действует последний сохраненный статус.
 */
internal class VersionManagerImpl(
    private val settingsHolder: VersioningSettingsHolder,
    private val sbisVersionChecker: VersionServiceChecker,
    private val inAppUpdateChecker: InAppUpdateChecker,
    private val preferences: VersioningLocalCache,
    private val debugState: DebugStateHolder,
    private val analytics: Analytics,
    private val dependency: VersioningDependency
) : VersionManager, VersioningDebugActivator.DebugTool {

    /**
     * Guards initVersioning, so repeated or concurrent calls start the check only once.
     */
    private val started = AtomicBoolean()

    /**
     * Seeded from the cache, so if the last response was Mandatory,
     * isApplicationCriticalIncompatibility answers true right after startup, before the service
     * replies.
     */
    private val mutableState = MutableStateFlow(preferences.lastStatus)

    /**
     * BehaviorSubject replays the latest status to each new subscriber; createDefault makes the
     * saved status the first value it gets.
     */
    private val events = BehaviorSubject.createDefault(mutableState.value)

    override val state: StateFlow<UpdateStatus> = mutableState

    override fun initVersioning() {
        if (started.compareAndSet(false, true)) recheckVersion()
    }

    @Deprecated("Более не используется", ReplaceWith("VersioningInitializer"))
    override fun initialize() = initVersioning()

    override fun recheckVersion() {
        val appInfo = dependency.getAppInfoHolder()
        // With debug mode on, the emulated version replaces the real one, so the service judges
        // the version chosen in debug settings.
        val version = debugState.getEmulatedVersion() ?: appInfo.getAppVersion()
        // A null appId is sent as an empty string.
        sbisVersionChecker.check(appInfo.getAppId().orEmpty(), version)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ status ->
                analytics.onStatusReceived(version, status)
                // The status is persisted first and then pushed to the StateFlow and the subject,
                // so both observers get a value that is already saved for the next start.
                preferences.lastStatus = status
                mutableState.value = status
                events.onNext(status)
            }, Timber::w)
    }

    /** Проверка версии начинается с первой подпиской. */
    @Deprecated("Больше не используется. Будет удалено из публичного доступа")
    override fun observeVersionEvent(): Observable<UpdateStatus> =
        events.doOnSubscribe { initVersioning() }.filter { it != UpdateStatus.Empty }

    /**
     * Shows the dialog under RecommendedUpdateFragment.TAG without looking at the current status.
     */
    @Deprecated("Больше не используется. Будет удалено из публичного доступа")
    override fun showRecommendedFragment(fragmentManager: FragmentManager) {
        RecommendedUpdateFragment().show(fragmentManager, RecommendedUpdateFragment.TAG)
    }

    /**
     * Reads only the in-memory state, which holds the cached status until the service answers.
     */
    override fun isApplicationCriticalIncompatibility(): Boolean = mutableState.value == UpdateStatus.Mandatory

    override fun getForcedUpdateAppActivityIntent(newTask: Boolean): Intent =
        Intent(settingsHolder.context, ForcedUpdateActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK starts the screen in a fresh task and drops the
            // existing one. This allows a start from a non-Activity context, such as the
            // application.
            if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

    override fun getUpdateAppIntent(): Intent {
        val appInfo = dependency.getAppInfoHolder()
        // Prefers the store page when Google or Huawei services are present; otherwise it opens
        // the download link from AppInfoHolder.
        val uri = inAppUpdateChecker.getStoreUri(appInfo.getAppId().orEmpty())
            ?: Uri.parse(appInfo.getApplicationDownloadLink())
        return Intent(Intent.ACTION_VIEW, uri)
    }
}
