/*
 * Runtime-retained javax.inject scope: annotated bindings get one instance per same-scoped
 * component.
 */
package ru.gardetra.sbis.login.retail.utils

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class BlockScreenFeatureScope
