/*
 * Dagger component for the refusal-reason feature. A factory builds it from a bound
 * RefusalReasonDependency and the SettingsCommonComponent it depends on. It takes the feature
 * object from RefusalReasonModule under RefusalReasonScope and exposes the context, network
 * utilities, the dependency and three container ids. It extends the repository-level
 * RefusalReasonComponent, so it inherits that component's provision methods.
 */
package ru.gardetra.sbis.retail.refusalreason.di

import android.content.Context

import dagger.BindsInstance
import dagger.Component

import javax.inject.Named

import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.crud.sale.di.repository.RefusalReasonComponent as RefusalReasonRepositoryComponent
import ru.gardetra.sbis.retail.refusalreason.contract.RefusalReasonDependency
import ru.gardetra.sbis.retail.refusalreason.contract.RefusalReasonFeature
import ru.gardetra.sbis.retail.settingscommon.di.SettingsCommonComponent

/**
 * Компонент модуля RefusalReason.
 */
@RefusalReasonScope
@Component(
    modules = [RefusalReasonModule::class],
    dependencies = [SettingsCommonComponent::class]
)
interface RefusalReasonComponent : RefusalReasonRepositoryComponent {

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance dependency: RefusalReasonDependency,
            settingsCommonComponent: SettingsCommonComponent
        ): RefusalReasonComponent
    }

    fun getContext(): Context

    fun getFeature(): RefusalReasonFeature

    fun getNetworkUtils(): NetworkUtils

    fun getDependency(): RefusalReasonDependency

    /**
     * The Named qualifiers keep the three Int bindings apart, because Dagger cannot tell apart
     * bindings of the same type without them.
     */
    @Named("containerId")
    fun getContainerId(): Int

    @Named("hostContainerId")
    fun getHostContainerId(): Int

    @Named("subContainerId")
    fun getSubContainerId(): Int
}
