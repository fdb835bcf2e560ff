package ru.gardetra.sbis.business.business_retail.di.vm_modules.base

import dagger.Module

/** Зависимости экранов отчетов: собираются по своим конструкторам из графа отчетов. */
@Module
class ProviderModule
