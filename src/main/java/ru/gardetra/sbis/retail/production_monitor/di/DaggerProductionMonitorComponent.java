/*
 * Builds the object graph for the production monitor screen and injects it into
 * ProductionMonitorFragment. Callers get a component through factory().create, which rejects null
 * arguments and makes a fresh ProductionMonitorModule. The constructor then wires every provider
 * once in initialize. The fragment and the shared CommonSingletonComponent feed the workplace id,
 * device id, device type, router and resource providers, and those feed the view-model provider.
 * inject gives the fragment a ViewModelFactory wrapping that provider, plus an auth-dialog request
 * key taken straight from the module.
 */
package ru.gardetra.sbis.retail.production_monitor.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

import ru.gardetra.retail.common.ViewModelFactory;
import ru.gardetra.retail.presto_feature.domain.PrestoDevicesCardInteractor_Factory;
import ru.gardetra.sbis.common.di.CommonSingletonComponent;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.retail.monitor_common.di.MonitorCommonModule_ProvideAuthDialogRequestKeyFactory;
import ru.gardetra.sbis.retail.monitor_common.di.MonitorCommonModule_ProvideAuthDialogResultKeyFactory;
import ru.gardetra.sbis.retail.monitor_common.di.MonitorCommonModule_ProvideDeviceIdFactory;
import ru.gardetra.sbis.retail.monitor_common.di.MonitorCommonModule_ProvideDeviceTypeFactory;
import ru.gardetra.sbis.retail.monitor_common.di.MonitorCommonModule_ProvideWorkplaceIdFactory;
import ru.gardetra.sbis.retail.monitor_common.router.MonitorRouter;
import ru.gardetra.sbis.retail.monitor_common.router.MonitorRouter_Factory;
import ru.gardetra.sbis.retail.production_monitor.view.ProductionMonitorFragment;
import ru.gardetra.sbis.retail.production_monitor.view.ProductionMonitorFragment_MembersInjector;
import ru.gardetra.sbis.retail.production_monitor.view.ProductionMonitorVM;
import ru.gardetra.sbis.retail.production_monitor.view.ProductionMonitorVM_Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerProductionMonitorComponent implements ProductionMonitorComponent {
  private final DaggerProductionMonitorComponent productionMonitorComponent = this;

  // These providers are assigned only in initialize, and none is wrapped in a caching scope here,
  // so each get() goes back to its factory.
  private Provider<Fragment> fragmentProvider;

  private Provider<Integer> provideWorkplaceIdProvider;

  private Provider<UUID> provideDeviceIdProvider;

  private Provider<UUID> provideDeviceTypeProvider;

  private Provider<ResourceProvider> resourceProviderProvider;

  private Provider<MonitorRouter> monitorRouterProvider;

  private Provider<String> provideAuthDialogResultKeyProvider;

  private Provider<ProductionMonitorVM> productionMonitorVMProvider;

  // Kept after construction because injectProductionMonitorFragment reads the request key from the
  // module on every inject call.
  private final ProductionMonitorModule productionMonitorModule;

  private DaggerProductionMonitorComponent(
      ProductionMonitorModule productionMonitorModuleParam, CommonSingletonComponent commonSingletonComponentParam,
      Fragment fragmentParam) {
    this.productionMonitorModule = productionMonitorModuleParam;
    initialize(productionMonitorModuleParam, commonSingletonComponentParam, fragmentParam);
  }

  public static ProductionMonitorComponent.Factory factory() {
    return new DaggerProductionMonitorComponent.Factory();
  }

  // Order matters: fragmentProvider must exist before the three MonitorCommonModule factories and
  // the router receive it, and resourceProviderProvider before the router and the view model. A
  // provider passed while still unassigned would be captured as null.
  private void initialize(final ProductionMonitorModule productionMonitorModuleParam,
      final CommonSingletonComponent commonSingletonComponentParam,
      final Fragment fragmentParam) {
    this.fragmentProvider = InstanceFactory.create(fragmentParam);
    this.provideWorkplaceIdProvider = MonitorCommonModule_ProvideWorkplaceIdFactory.create(productionMonitorModuleParam, fragmentProvider);
    this.provideDeviceIdProvider = MonitorCommonModule_ProvideDeviceIdFactory.create(productionMonitorModuleParam, fragmentProvider);
    this.provideDeviceTypeProvider = MonitorCommonModule_ProvideDeviceTypeFactory.create(productionMonitorModuleParam, fragmentProvider);
    this.resourceProviderProvider = new ru_gardetra_sbis_common_di_CommonSingletonComponent_getResourceProvider(commonSingletonComponentParam);
    this.monitorRouterProvider = MonitorRouter_Factory.create(fragmentProvider, resourceProviderProvider);
    this.provideAuthDialogResultKeyProvider = MonitorCommonModule_ProvideAuthDialogResultKeyFactory.create(productionMonitorModuleParam);
    // The view model's authDialogRequestKey argument is filled from the result-key factory, while
    // the fragment receives the request key in injectProductionMonitorFragment. The interactor
    // factory takes no providers.
    this.productionMonitorVMProvider = ProductionMonitorVM_Factory.create(provideWorkplaceIdProvider, provideDeviceIdProvider, provideDeviceTypeProvider, monitorRouterProvider, PrestoDevicesCardInteractor_Factory.create(), provideAuthDialogResultKeyProvider, resourceProviderProvider);
  }

  private ProductionMonitorFragment injectProductionMonitorFragment(ProductionMonitorFragment instance) {
    // A new ViewModelFactory is built on each inject call, but every one shares
    // productionMonitorVMProvider, whose get() constructs a new view model each time.
    ProductionMonitorFragment_MembersInjector.injectFactory(instance, viewModelFactoryOfProductionMonitorVM());
    // Calls the module's provide method directly rather than through a Provider, so the key is
    // computed afresh on each injection.
    ProductionMonitorFragment_MembersInjector.injectAuthDialogRequestKey(instance, MonitorCommonModule_ProvideAuthDialogRequestKeyFactory.provideAuthDialogRequestKey(productionMonitorModule));
    return instance;
  }

  private ViewModelFactory<ProductionMonitorVM> viewModelFactoryOfProductionMonitorVM() {
    return new ViewModelFactory<ProductionMonitorVM>(this.productionMonitorVMProvider);
  }

  @Override
  public void inject(ProductionMonitorFragment fragment) {
    injectProductionMonitorFragment(fragment);
  }

  public static final class Factory implements ProductionMonitorComponent.Factory {
    private Factory() {}

    @Override
    public ProductionMonitorComponent create(CommonSingletonComponent commonSingletonComponent,
        Fragment fragment) {
      // Both checks throw before construction, so a component never holds a null fragment or
      // singleton component.
      Preconditions.checkNotNull(commonSingletonComponent);
      Preconditions.checkNotNull(fragment);
      return new DaggerProductionMonitorComponent(new ProductionMonitorModule(), commonSingletonComponent, fragment);
    }
  }

  // Adapts the singleton component's getResourceProvider into a Provider so factories can take it
  // like any other dependency. get() asks the component on each call, and
  // checkNotNullFromComponent throws if it returns null.
  public static final class ru_gardetra_sbis_common_di_CommonSingletonComponent_getResourceProvider implements Provider<ResourceProvider> {
    private final CommonSingletonComponent commonSingletonComponent;

    public ru_gardetra_sbis_common_di_CommonSingletonComponent_getResourceProvider(CommonSingletonComponent commonSingletonComponent) {
      this.commonSingletonComponent = commonSingletonComponent;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getResourceProvider());
    }
  }
}
