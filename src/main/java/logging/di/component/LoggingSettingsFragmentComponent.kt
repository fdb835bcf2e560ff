/*
 * Declares the screen's component for Dagger. Its factory takes the logging dependencies and binds
 * the fragment as an instance, and inject fills the fragment's fields from them.
 */
package logging.di.component

import dagger.BindsInstance
import dagger.Component
import logging.settings.presentation.LoggingSettingsFragment

/**
 * Компонент экрана настроек логирования.
 */
@Component(dependencies = [LoggingComponent::class])
internal interface LoggingSettingsFragmentComponent {

    fun inject(fragment: LoggingSettingsFragment)

    @Component.Factory
    interface Factory {
        fun create(
            loggingComponent: LoggingComponent,
            @BindsInstance fragment: LoggingSettingsFragment
        ): LoggingSettingsFragmentComponent
    }
}
