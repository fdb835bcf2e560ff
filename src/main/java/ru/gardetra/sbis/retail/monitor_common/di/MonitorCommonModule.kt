/*
 * Dagger module that turns the injected Fragment's arguments Bundle into device and workplace
 * values. It also fetches the authorization dialog's request and result keys from the plugin's
 * provider. The @Named qualifiers reuse the Constants keys, which keeps the two UUID? bindings
 * distinct.
 */
package ru.gardetra.sbis.retail.monitor_common.di

import androidx.fragment.app.Fragment

import dagger.Module
import dagger.Provides

import java.util.UUID

import javax.inject.Named

import ru.gardetra.sbis.retail.monitor_common.KEY_AUTH_DIALOG_REQUEST
import ru.gardetra.sbis.retail.monitor_common.KEY_AUTH_DIALOG_RESULT
import ru.gardetra.sbis.retail.monitor_common.KEY_DEVICE_ID
import ru.gardetra.sbis.retail.monitor_common.KEY_DEVICE_TYPE
import ru.gardetra.sbis.retail.monitor_common.KEY_ID_WORKPLACE
import ru.gardetra.sbis.retail.monitor_common.MonitorCommonPlugin
import ru.gardetra.sbis.retail_decl.production.authorization_code.AuthorizationCodeDialogProvider

/**
 * Модуль, предоставляющий аргументы фрагмента и ключи диалога авторизации.
 */
@Module
open class MonitorCommonModule {

    @Provides
    @Named(KEY_DEVICE_ID)
    fun provideDeviceId(fragment: Fragment): UUID? {
        // requireArguments throws if the fragment has no arguments; the safe cast yields null when
        // the key is absent or holds another type.
        return fragment.requireArguments().getSerializable(KEY_DEVICE_ID) as? UUID
    }

    @Provides
    fun provideWorkplaceId(fragment: Fragment): Int {
        // Bundle.getInt returns 0 when the key is missing.
        return fragment.requireArguments().getInt(KEY_ID_WORKPLACE)
    }

    @Provides
    @Named(KEY_DEVICE_TYPE)
    fun provideDeviceType(fragment: Fragment): UUID? {
        return fragment.requireArguments().getSerializable(KEY_DEVICE_TYPE) as? UUID
    }

    @Provides
    @Named(KEY_AUTH_DIALOG_REQUEST)
    fun provideAuthDialogRequestKey(): String =
        MonitorCommonPlugin.authorizationCodeDialogProvider.get().authorizationCodeDialogRequestKey

    @Provides
    @Named(KEY_AUTH_DIALOG_RESULT)
    fun provideAuthDialogResultKey(): String =
        MonitorCommonPlugin.authorizationCodeDialogProvider.get().authorizationCodeDialogResultKey
}
