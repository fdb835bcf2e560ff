package ru.gardetra.sbis.business.business_retail.di.data_modules

import dagger.Module

/** Данные отчетов из контроллера: репозитории собираются по своим конструкторам. */
@Module
class RetailCppModule
