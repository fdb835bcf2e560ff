/*
 * Supplies the device UUID and screen caller for injection by reading them back from the
 * fragment's arguments bundle, where newInstance stored them.
 */
package ru.gardetra.sbis.retail.sales_points_screen.di

import dagger.Module
import dagger.Provides
import java.util.UUID
import ru.gardetra.sbis.retail.sales_points_screen.view.SalesPointFragment
import ru.gardetra.sbis.retail_decl.production.sales_points.SalesPointsScreenCaller

@Module
class SalesFragmentModule {

    /**
     * Throws if the arguments are absent or if the stored value is not a UUID.
     */
    @Provides
    fun provideDeviceUUID(fragment: SalesPointFragment): UUID =
        fragment.requireArguments().getSerializable(SalesPointFragment.SALES_POINT_DEVICE_UUID) as UUID

    @Provides
    fun provideScreenCaller(fragment: SalesPointFragment): SalesPointsScreenCaller =
        fragment.requireArguments().getSerializable(SalesPointFragment.SALES_POINT_SCREEN_CALLER) as SalesPointsScreenCaller
}
