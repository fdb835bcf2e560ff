/*
 * Contract for version-related navigation: callers can check for critical incompatibility, observe
 * VersionEvent updates and show an update dialog for an event with their own FragmentManager, or
 * open the forced-update screen.
 */
package ru.gardetra.sbis.declaration

import androidx.fragment.app.FragmentManager
import io.reactivex.Observable
import ru.gardetra.sbis.declaration.event.VersionEvent

/**
 * Общие для приложения переходы, связанные с версией приложения.
 */
interface RouterInterface {

    fun isApplicationCriticalIncompatibility(): Boolean

    fun getVersionUpdateEvent(): Observable<VersionEvent>

    fun openForcedUpdateActivity()

    fun showVersionUpdateDialog(versionEvent: VersionEvent, fragmentManager: FragmentManager)
}
