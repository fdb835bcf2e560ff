/*
 * Provides RefusalReasonFeature under RefusalReasonScope, so one component instance reuses a
 * single feature object.
 */
package ru.gardetra.sbis.retail.refusalreason.di

import dagger.Module
import dagger.Provides

import ru.gardetra.sbis.retail.refusalreason.contract.RefusalReasonFeature

/**
 * Модуль RefusalReason.
 */
@Module
internal class RefusalReasonModule {

    @Provides
    @RefusalReasonScope
    internal fun provideFeature(): RefusalReasonFeature = RefusalReasonFeature()
}
