package ru.gardetra.sbis.version_checker.ui.base

import android.content.Context
import ru.gardetra.sbis.version_checker_decl.VersionManager
import ru.gardetra.sbis.version_checker_decl.VersioningDependency

/**
 * Общее для экранов обновления: название приложения и переход к загрузке новой версии.
 */
class UpdatePresenter(
    private val dependency: VersioningDependency,
    private val versionManager: VersionManager
) {

    val appName: String
        get() = dependency.getAppInfoHolder().getAppName()

    fun onUpdateClick(context: Context) {
        context.startActivity(versionManager.getUpdateAppIntent())
    }
}
