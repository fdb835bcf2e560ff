/*
 * Dagger component that injects LockScreenFragment. It reads the bindings that
 * RetailLoginSingletonComponent exposes, and FragmentInjectors together with
 * AndroidInjectionModule adds generated subcomponents for the fragments listed there.
 */
package ru.gardetra.sbis.login.retail.lockscreen.main.di

import dagger.Component
import dagger.android.AndroidInjectionModule
import ru.gardetra.sbis.login.retail.di.RetailLoginSingletonComponent
import ru.gardetra.sbis.login.retail.lockscreen.main.presentation.view.LockScreenFragment

@LockScreenScope
@Component(
        modules = [
            LockScreenFragmentModule::class,
            AndroidInjectionModule::class,
            FragmentInjectors::class
        ],
        dependencies = [RetailLoginSingletonComponent::class]
)
interface LockScreenFragmentComponent {
    fun inject(lockScreenFragment: LockScreenFragment)
}
