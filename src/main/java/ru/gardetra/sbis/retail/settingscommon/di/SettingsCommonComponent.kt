/*
 * Exposes the context, network utils and three container ids shared by the settings modules;
 * because all three ids are Int, only the @Named qualifiers tell their bindings apart.
 */
package ru.gardetra.sbis.retail.settingscommon.di

import android.content.Context
import javax.inject.Named
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Общий компонент модулей настроек: контекст, сеть и контейнеры экранов настроек.
 */
interface SettingsCommonComponent : Feature {

    fun getContext(): Context

    fun getNetworkUtils(): NetworkUtils

    @Named("containerId")
    fun getContainerId(): Int

    @Named("hostContainerId")
    fun getHostContainerId(): Int

    @Named("subContainerId")
    fun getSubContainerId(): Int
}
