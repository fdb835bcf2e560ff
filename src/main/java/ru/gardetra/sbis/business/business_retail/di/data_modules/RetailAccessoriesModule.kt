package ru.gardetra.sbis.business.business_retail.di.data_modules

import dagger.Module

/** Вспомогательные зависимости модуля: собираются по своим конструкторам. */
@Module
class RetailAccessoriesModule
