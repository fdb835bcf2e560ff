/*
 * Dagger module that registers an AndroidInjector factory for RevenueChartFragment in the
 * class-keyed injector map. That factory is backed by a per-fragment subcomponent that installs
 * ProviderModule.
 */
package ru.gardetra.sbis.business.business_retail.di.ui_component.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.gardetra.sbis.business.business_chart.ui.dialog.RevenueChartFragment;
import ru.gardetra.sbis.business.business_retail.di.vm_modules.base.ProviderModule;
import ru.gardetra.sbis.business.common.di.PerFragment;

@dagger.Module(
  subcomponents = RetailFragmentsModule_ChartFragmentInjector$retail_report_multRelease.RevenueChartFragmentSubcomponent.class
)
public abstract class RetailFragmentsModule_ChartFragmentInjector$retail_report_multRelease {
  /**
   * The private constructor blocks instantiation, because the class holds only abstract bindings.
   */
  private RetailFragmentsModule_ChartFragmentInjector$retail_report_multRelease() {}

  /**
   * Puts the subcomponent factory into the multibound map under the RevenueChartFragment.class
   * key. An injection lookup by that fragment's class then finds this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(RevenueChartFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RevenueChartFragmentSubcomponent.Factory builder);

  /**
   * Bindings scoped with PerFragment are shared only within one instance of this subcomponent,
   * which is created for each injected fragment.
   */
  @Subcomponent(
    modules = ProviderModule.class
  )
  @PerFragment
  public interface RevenueChartFragmentSubcomponent extends AndroidInjector<RevenueChartFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RevenueChartFragment> { }
  }
}
