/*
 * Declares the update-checking contract: one interface combines several versioning capabilities
 * with Feature and exposes update status both as a StateFlow and as an RxJava Observable.
 */
package ru.gardetra.sbis.version_checker_decl

import androidx.fragment.app.FragmentManager

import io.reactivex.Observable

import kotlinx.coroutines.flow.StateFlow

import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.version_checker_decl.data.UpdateStatus

interface VersionManager : VersioningInitializer, VersioningIntentProvider, CriticalIncompatibilityProvider, VersioningDebugActivator, Feature {

    @Deprecated("Больше не используется. Будет удалено")
    interface Provider : Feature {
        /**
         * Deprecated way to reach a VersionManager through a separate Feature.
         */
        val versionManager: VersionManager
    }


    /**
     * Инициализация проверки обновления.
     */
    @Deprecated("Более не используется", ReplaceWith("VersioningInitializer"))
    fun initialize()

    /**
     * Состояние обновления
     */
    val state: StateFlow<UpdateStatus>

    /**
     * @return подписка на изменение статуса обновления
     */
    @Deprecated(
        "Больше не используется. Будет удалено из публичного доступа"
    )
    /**
     * RxJava stream of the same UpdateStatus type that state holds.
     */
    fun observeVersionEvent(): Observable<UpdateStatus>

    /**
     * Показать рекомендованную версию продукта (устаревшая версия)
     */
    @Deprecated(
        "Больше не используется. Будет удалено из публичного доступа"
    )
    /**
     * The FragmentManager comes from the caller, since this interface holds no Android UI
     * reference itself.
     */
    fun showRecommendedFragment(fragmentManager: FragmentManager)
}
