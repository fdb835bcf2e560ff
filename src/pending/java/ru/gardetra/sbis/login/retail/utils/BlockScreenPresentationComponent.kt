package ru.gardetra.sbis.login.retail.utils

import dagger.Subcomponent
import ru.gardetra.sbis.login.retail.change.passworddialog.di.EnterPasswordComponent
import ru.gardetra.sbis.login.retail.createpin.di.CreatePinCodeComponent
import ru.gardetra.sbis.login.retail.users.di.UsersComponent

/**
 * Dagger subcomponent in the presentation scope that hands out builders for the PIN-creation,
 * password-entry and users components, letting callers build those graphs from this one.
 */
@BlockScreenPresentationScope
@Subcomponent
interface BlockScreenPresentationComponent {
    fun createPinCodeComponentBuilder(): CreatePinCodeComponent.Builder
    fun enterPasswordComponentBuilder(): EnterPasswordComponent.Builder
    fun usersComponentBuilder(): UsersComponent.Builder
}
