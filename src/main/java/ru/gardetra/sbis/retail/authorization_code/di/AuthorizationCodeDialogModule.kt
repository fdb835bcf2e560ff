/*
 * Supplies the device card for the authorization dialog by looking for a monitor-card host, first
 * in the dialog's parent fragment and then in its activity.
 */
package ru.gardetra.sbis.retail.authorization_code.di

import dagger.Module
import dagger.Provides

import ru.gardetra.sbis.retail.authorization_code.view.AuthorizationCodeDialogFragment
import ru.gardetra.sbis.retail.devices_cards_common.contract.DeviceCardAuthCodeSupportable
import ru.gardetra.sbis.retail.devices_cards_common.contract.MonitorCardHost

@Module
class AuthorizationCodeDialogModule {

    @Provides
    fun provideDeviceCard(
            dialog: AuthorizationCodeDialogFragment
    ): DeviceCardAuthCodeSupportable {
        val host: MonitorCardHost? = when {
            // The parent fragment wins when both qualify, for example a host fragment inside a
            // host activity.
            dialog.parentFragment is MonitorCardHost -> dialog.parentFragment as MonitorCardHost
            dialog.activity is MonitorCardHost -> dialog.activity as MonitorCardHost
            else -> null
        }
        // Throws when no host is found or the host's monitorCard is null, so the dialog must be
        // shown from such a host.
        return host?.monitorCard
                ?: throw IllegalStateException("Для диалога авторизации не предоставлена карточка оборудования!")
    }
}
