package ru.gardetra.sbis.retail.production_monitor.di

import dagger.Module

import ru.gardetra.sbis.retail.monitor_common.di.MonitorCommonModule

/**
 * Модуль "Монитора производства". Включает в себя модуль, содержащий общие для всех мониторов зависимости.
 *
 */
@Module
internal class ProductionMonitorModule : MonitorCommonModule()
