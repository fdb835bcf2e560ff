package ru.gardetra.sbis.retail.refusalreason.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Области видимости RefusalReason.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class RefusalReasonScope
