/*
 * Registers how DeviceListFragment gets injected. The abstract binding puts the subcomponent's
 * factory into a map keyed by the fragment's class. Android injection code uses that map to build
 * a subcomponent carrying the device-list and open-shift modules, and that subcomponent injects
 * the fragment.
 */
package ru.gardetra.retail.cashboxes.ui.host.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.di.DeviceListModule;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.view.DeviceListFragment;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.open.di.OpenShiftModule;

@dagger.Module(subcomponents = FragmentInjectors_BindOpenCloseShiftModule.DeviceListFragmentSubcomponent.class)
public abstract class FragmentInjectors_BindOpenCloseShiftModule {
  /**
   * The private constructor means the class only carries binding declarations and is not
   * instantiated.
   */
  private FragmentInjectors_BindOpenCloseShiftModule() {}

  @Binds
  @IntoMap
  @ClassKey(DeviceListFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeviceListFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = {
      DeviceListModule.class,
      OpenShiftModule.class
  })
  public interface DeviceListFragmentSubcomponent extends AndroidInjector<DeviceListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeviceListFragment> {}
  }
}
