package ru.gardetra.retail.cashboxes.ui.host.di

import dagger.Module
import dagger.Provides
import ru.gardetra.retail.cashboxes.ui.host.presentation.view.HostFragment
import ru.gardetra.retail.common.helpers.barcode.BarcodeScannerListener

/**
 * [Named]-идентификатор экземпляра [CloseShiftRouter].
 */
const val HOST_CLOSE_SHIFT_ROUTER = "host_close_shift_router"

@Module
class HostFragmentModule {

    /** Сканер штрихкодов хоста: его активность, если она принимает коды. */
    @Provides
    fun provideBarcodeScannerListener(fragment: HostFragment): BarcodeScannerListener? =
        fragment.activity as? BarcodeScannerListener
}
