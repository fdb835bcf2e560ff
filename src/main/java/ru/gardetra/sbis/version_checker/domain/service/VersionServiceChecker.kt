/*
 * Turns the update service's answer for the app's submodule into an UpdateStatus by comparing the
 * checked version with the minimal and actual versions.
 */
package ru.gardetra.sbis.version_checker.domain.service

import io.reactivex.Single
import ru.gardetra.sbis.common_appmarket.helpers.AppVersionHelper
import ru.gardetra.sbis.version_checker.SubmoduleDeterminerImpl
import ru.gardetra.sbis.version_checker_decl.data.UpdateStatus

/**
 * Сверяет версию приложения с версиями на сервисе обновлений.
 */
internal class VersionServiceChecker(
    private val api: UpdateServiceApi,
    private val submoduleDeterminer: SubmoduleDeterminerImpl
) {

    /**
     * fromCallable runs the request only on subscription, so the caller's subscribeOn chooses the
     * thread, and exceptions arrive as onError.
     */
    fun check(appId: String, version: String): Single<UpdateStatus> = Single.fromCallable {
        val info = api.getVersionInfo(submoduleDeterminer.determine(appId))
        // The minimal version is tested first, so a version below it is Mandatory even though it
        // is behind the actual version too. No info at all gives Empty.
        when {
            info == null -> UpdateStatus.Empty
            info.minimalVersion != null && !AppVersionHelper.isCurrentVersionActual(version, info.minimalVersion) ->
                UpdateStatus.Mandatory
            !AppVersionHelper.isCurrentVersionActual(version, info.actualVersion) -> UpdateStatus.Recommended
            else -> UpdateStatus.Empty
        }
    }
}
