/*
 * Supplies the lock screen component with the fragment, its context and the objects built around
 * them: the command runner, the router, the authentication chain and the view model. The module is
 * constructed by hand with the fragment and a flag. The fragment must be attached when the
 * component first asks for a Context, since requireContext throws otherwise.
 * AuthenticationRepository is built on AuthenticationService, which in turn uses the AuthService
 * provider. The procedure and the view model factory both take the same scoped router.
 */
package ru.gardetra.sbis.login.retail.lockscreen.main.di

import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.login.common.data.mappers.PasswordLevelMapper
import ru.gardetra.sbis.login.common.data.mappers.SocialAuthDataMapper
import ru.gardetra.sbis.login.common.data.repository.validation.ValidationRepository
import ru.gardetra.sbis.login.common.data.storage.Prefs
import ru.gardetra.sbis.login.common.entry.data.repository.AuthenticationRepository
import ru.gardetra.sbis.login.common.entry.data.service.AuthenticationService
import ru.gardetra.sbis.login.common.entry.presentation.barcode.contract.AuthBarcodeFeature
import ru.gardetra.sbis.login.common.entry.presentation.barcode.contract.AuthBarcodeFeatureImpl
import ru.gardetra.sbis.login.common.utils.SecondsTimer
import ru.gardetra.sbis.login.common.utils.safety.FragmentCommandRunner
import ru.gardetra.sbis.login.retail.auth.domain.procedure.RetailAuthenticationProcedure
import ru.gardetra.sbis.login.retail.auth.presentation.host.router.RetailHostRouter
import ru.gardetra.sbis.login.retail.domain.LockScreenDataServices
import ru.gardetra.sbis.login.retail.lockscreen.main.presentation.RetailLockScreenHostRouter
import ru.gardetra.sbis.login.retail.lockscreen.main.presentation.view.LockScreenFragment
import ru.gardetra.sbis.login.retail.lockscreen.main.presentation.viewmodel.LockScreenFragmentContract
import ru.gardetra.sbis.login.retail.lockscreen.main.presentation.viewmodel.LockScreenViewModel
import ru.gardetra.sbis.login.retail.utils.LocalizationHelper

/**
 * Both constructor values are kept for the component's lifetime and handed out as they are by
 * provideFragment and provideLaunchMainActivityAfterUnlock.
 */
@Module
class LockScreenFragmentModule(private val fragment: LockScreenFragment,
                               private val launchMainActivityAfterUnlock: Boolean) {

    /**
     * The fragment's ViewModelStore keeps the view model, so the factory runs only when none is
     * stored yet. A rebuilt component gets the existing instance, bound to its own router.
     */
    @Provides
    @LockScreenScope
    fun viewModel(viewModelFactory: LockScreenViewModelFactory, router: RetailHostRouter): LockScreenFragmentContract.ViewModel =
            ViewModelProvider(fragment, viewModelFactory).get(LockScreenViewModel::class.java).also { it.router = router }

    @Provides
    @LockScreenScope
    fun provideFragment(): LockScreenFragment = fragment

    @Provides
    @LockScreenScope
    fun validationRepository(passwordLevelMapper: PasswordLevelMapper): ValidationRepository =
            ValidationRepository(passwordLevelMapper)

    @Provides
    @LockScreenScope
    fun provideContext(): Context = fragment.requireContext()

    @Provides
    @LockScreenScope
    fun provideCommandRunner(): FragmentCommandRunner<LockScreenFragment> = FragmentCommandRunner(fragment)

    /**
     * Gets the same scoped router as the view model factory, so navigation started by the
     * procedure and by the view model goes through one RetailLockScreenHostRouter.
     */
    @Provides
    @LockScreenScope
    fun provideRetailAuthenticationProcedure(router: RetailHostRouter,
                                             repository: AuthenticationRepository,
                                             lockScreenDataServices: LockScreenDataServices,
                                             localizationHelper: LocalizationHelper?): RetailAuthenticationProcedure =
            RetailAuthenticationProcedure(router, repository, lockScreenDataServices)

    @Provides
    @LockScreenScope
    fun provideAuthProcedureRepository(service: AuthenticationService): AuthenticationRepository =
            AuthenticationRepository(service)

    /**
     * No provider for Application exists in this component's modules, so it has to come from
     * RetailLoginSingletonComponent and not from the fragment context provided above.
     */
    @Provides
    @LockScreenScope
    fun provideAuthenticationService(context: Application, prefs: Prefs,
                                     auth_service: DependencyProvider<AuthService>,
                                     socialAuthDataMapper: SocialAuthDataMapper): AuthenticationService =
            AuthenticationService(context, prefs, auth_service, socialAuthDataMapper)

    /**
     * Scoped, so there is one router per component instance, shared by the procedure, the view
     * model factory and the router assignment in viewModel.
     */
    @Provides
    @LockScreenScope
    fun provideRouter(runner: FragmentCommandRunner<LockScreenFragment>,
                      authBarcodeFeature: AuthBarcodeFeature,
                      context: Context): RetailHostRouter =
            RetailLockScreenHostRouter(runner, fragment, authBarcodeFeature, context)


    /**
     * Unscoped providers run again at each injection point. Resources therefore always come from
     * the current fragment's context, which is itself cached by provideContext.
     */
    @Provides
    fun provideResources(context: Context): Resources = context.resources

    /**
     * Each requester of SecondsTimer gets a new instance, so timers are not shared between
     * consumers.
     */
    @Provides
    fun provideSecondsTimer(): SecondsTimer = SecondsTimer()

    /**
     * Also unscoped, but the scoped router keeps the instance it received when it was first built.
     */
    @Provides
    fun provideBarcodeFeature(): AuthBarcodeFeature = AuthBarcodeFeatureImpl()

    /**
     * The call to AuthService.instance() is wrapped in a lambda instead of being made here, and
     * the provider itself is kept once per component.
     */
    @Provides
    @LockScreenScope
    fun provideAuthService(): DependencyProvider<AuthService> =
            DependencyProvider.create { AuthService.instance() }

    @Provides
    @Named("launchMainActivityAfterUnlock")
    @LockScreenScope
    fun provideLaunchMainActivityAfterUnlock(): Boolean = launchMainActivityAfterUnlock
}
