/*
 * Registers five fragments with dagger-android so that each one can be injected by its own
 * generated subcomponent, built from the module listed beside it. Each @ContributesAndroidInjector
 * method makes Dagger generate a subcomponent whose parent is the component that includes this
 * module, so the fragment sees the parent's bindings plus those of its own module. Every generated
 * subcomponent is marked @FragmentScope, so scoped bindings in the listed module live once per
 * injected fragment instance.
 */
package ru.gardetra.sbis.login.retail.lockscreen.main.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import ru.gardetra.sbis.login.common.utils.FragmentScope
import ru.gardetra.sbis.login.retail.auth.presentation.doubleauth.phoneconfirmation.PhoneConfirmationDialogFragment
import ru.gardetra.sbis.login.retail.auth.presentation.doubleauth.phoneconfirmation.di.PhoneConfirmationModule
import ru.gardetra.sbis.login.retail.auth.presentation.doubleauth.unknownphone.UnknownPhoneDialogFragment
import ru.gardetra.sbis.login.retail.auth.presentation.doubleauth.unknownphone.di.UnknownPhoneModule
import ru.gardetra.sbis.login.retail.lockscreen.numpad.di.NumPadModule
import ru.gardetra.sbis.login.retail.lockscreen.numpad.presentation.NumPadFragment
import ru.gardetra.sbis.login.retail.registration.confirmation.di.RegistrationConfirmationModule
import ru.gardetra.sbis.login.retail.registration.confirmation.presentation.RegistrationConfirmationDialogFragment
import ru.gardetra.sbis.login.retail.registration.datafilling.di.RegistrationDataFillingModule
import ru.gardetra.sbis.login.retail.registration.datafilling.presentation.RegistrationDataFillingFragment

@Module
abstract class FragmentInjectors {
    /**
     * These abstract methods are never called; only their return type matters, as it names the
     * fragment class that the generated injector accepts.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [NumPadModule::class])
    abstract fun bindNumPadModule(): NumPadFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [PhoneConfirmationModule::class])
    abstract fun bindPhoneConfirmationDialogFragment(): PhoneConfirmationDialogFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [RegistrationConfirmationModule::class])
    abstract fun bindRegistrationConfirmationDialogFragment(): RegistrationConfirmationDialogFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [RegistrationDataFillingModule::class])
    abstract fun bindRegistrationDataFillingFragment(): RegistrationDataFillingFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [UnknownPhoneModule::class])
    abstract fun bindUnknownPhoneFragment(): UnknownPhoneDialogFragment
}
