/*
 * Declares the application-scoped Dagger component for the main screen and background work. It
 * depends on the common singleton component and inherits the scanner and cashbox accessors of its
 * two parent interfaces. It exposes the work launcher and the resumed-activity tracker, and
 * injects MainActivity. Callers build it through the nested factory.
 */
package ru.gardetra.sbis.retail_app.di

import ru.gardetra.retail.cashboxescommon.di.CashboxesCommonComponent
import android.app.Application
import dagger.BindsInstance
import dagger.Component
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.retail.client.feature.ClientsFeature
import ru.gardetra.sbis.retail_app.autoupdate_worker.WorkManagerLauncher
import ru.gardetra.sbis.retail_app.ui.presentation.view.MainActivity
import ru.gardetra.sbis.retail_app.ui.presentation.router.command_runner.ResumedActivityProvider
import ru.gardetra.sbis.verification_decl.lockscreen.LockScreenFeature
import ru.gardetra.sbis.verification_decl.login.LoginInterface

/**
 * Компонент приложения: главный экран и фоновые задачи.
 */
@ApplicationScope
@Component(modules = [ApplicationSingletonModule::class], dependencies = [CommonSingletonComponent::class])
interface ApplicationSingletonComponent : ScannerBarcodeProviderComponent, CashboxesCommonComponent {

    val workManagerLauncher: WorkManagerLauncher

    val resumedActivityProvider: ResumedActivityProvider

    fun inject(activity: MainActivity)

    @Component.Factory
    interface Factory {
        // The common component is read through its getters; the other four arguments are bound as
        // passed and become injectable wherever the graph asks for their types.
        fun create(
            commonSingletonComponent: CommonSingletonComponent,
            @BindsInstance application: Application,
            @BindsInstance loginInterface: LoginInterface,
            @BindsInstance lockScreenFeature: LockScreenFeature,
            @BindsInstance clientsFeature: ClientsFeature
        ): ApplicationSingletonComponent
    }
}
