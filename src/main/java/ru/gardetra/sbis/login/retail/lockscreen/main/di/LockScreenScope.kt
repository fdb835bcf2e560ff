/*
 * Dagger scope: bindings marked with it exist once per LockScreenFragmentComponent instance.
 */
package ru.gardetra.sbis.login.retail.lockscreen.main.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LockScreenScope
