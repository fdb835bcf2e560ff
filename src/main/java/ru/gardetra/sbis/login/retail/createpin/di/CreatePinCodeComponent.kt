/*
 * Dagger subcomponent in BlockScreenFeatureScope that injects CreatePinCodeActivity; its builder
 * needs the activity bound before build so CreatePinCodeModule can use it to obtain the view
 * model.
 */
package ru.gardetra.sbis.login.retail.createpin.di

import dagger.BindsInstance
import dagger.Subcomponent

import ru.gardetra.sbis.login.retail.createpin.presentation.view.CreatePinCodeActivity
import ru.gardetra.sbis.login.retail.utils.BlockScreenFeatureScope

/**
 * Компонент для Dagger.
 */
@BlockScreenFeatureScope
@Subcomponent(modules = [CreatePinCodeModule::class])
interface CreatePinCodeComponent {

    fun inject(createPinCodeActivity: CreatePinCodeActivity)

    @Subcomponent.Builder
    interface Builder {
        fun build(): CreatePinCodeComponent
        @BindsInstance
        fun activity(activity: CreatePinCodeActivity): Builder
    }
}
