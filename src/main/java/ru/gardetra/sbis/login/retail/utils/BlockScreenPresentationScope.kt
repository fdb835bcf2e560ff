/*
 * Runtime-retained injection scope that the block screen presentation subcomponent carries, so its
 * scoped bindings are shared within it.
 */
package ru.gardetra.sbis.login.retail.utils

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class BlockScreenPresentationScope
