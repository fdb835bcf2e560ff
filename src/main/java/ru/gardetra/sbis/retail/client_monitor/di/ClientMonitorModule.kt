package ru.gardetra.sbis.retail.client_monitor.di

import dagger.Module
import ru.gardetra.sbis.retail.monitor_common.di.MonitorCommonModule

/**
 * Dagger module клиентского монитора.
 */
@Module
internal class ClientMonitorModule : MonitorCommonModule()
