/*
 * Implements RouterInterface by handing compatibility checks, the version event stream and the
 * update dialog to the versionManager of the versioning singleton component. That component is
 * looked up from the application on every call instead of being kept in a field. The versionEvent
 * argument of showVersionUpdateDialog is not read; only the fragment manager is passed on.
 */
package ru.gardetra.sbis.retail.application

import android.app.Application

import androidx.fragment.app.FragmentManager

import io.reactivex.Observable

import ru.gardetra.sbis.declaration.RouterInterface
import ru.gardetra.sbis.declaration.event.VersionEvent
import ru.gardetra.sbis.version_checker.di.VersioningComponentProvider

class GlobalRouter(val application: Application) : RouterInterface {
    override fun isApplicationCriticalIncompatibility(): Boolean =
        VersioningComponentProvider.getSingletonComponent(application)
            .versionManager
            .isApplicationCriticalIncompatibility()

    /**
     * Each event from the version manager goes through toVersionEvent, so subscribers get the
     * declaration-module VersionEvent type.
     */
    override fun getVersionUpdateEvent(): Observable<VersionEvent> =
        VersioningComponentProvider.getSingletonComponent(application)
            .versionManager
            .observeVersionEvent().map { it.toVersionEvent() }

    override fun openForcedUpdateActivity() = Unit

    override fun showVersionUpdateDialog(versionEvent: VersionEvent, fragmentManager: FragmentManager) {
        VersioningComponentProvider
            .getSingletonComponent(application)
            .versionManager
            .showRecommendedFragment(fragmentManager)
    }
}
