/*
 * Defines a runtime-retained Dagger scope annotation for the authorization dialog component.
 */
package ru.gardetra.sbis.retail.authorization_code.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthorizationCodeDialogScope
