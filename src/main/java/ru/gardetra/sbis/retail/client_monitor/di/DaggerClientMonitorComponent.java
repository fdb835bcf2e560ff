/*
 * Builds the dependency graph for the client monitor screen and injects it into
 * ClientMonitorFragment. The nested Factory checks its two arguments, creates a new
 * ClientMonitorModule and calls the private constructor. The constructor runs initialize, which
 * wires providers for workplace id, device id, device type, router, resources and the auth dialog
 * result key into one provider for ClientMonitorVM. inject then sets the fragment's
 * ViewModelFactory, built around that VM provider, and its auth dialog request key. Resources come
 * from the parent CommonSingletonComponent through the nested adapter provider.
 */
package ru.gardetra.sbis.retail.client_monitor.di;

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
import ru.gardetra.sbis.retail.client_monitor.view.ClientMonitorFragment;
import ru.gardetra.sbis.retail.client_monitor.view.ClientMonitorFragment_MembersInjector;
import ru.gardetra.sbis.retail.client_monitor.view.ClientMonitorVM;
import ru.gardetra.sbis.retail.client_monitor.view.ClientMonitorVM_Factory;
import ru.gardetra.sbis.retail.monitor_common.di.MonitorCommonModule_ProvideAuthDialogRequestKeyFactory;
import ru.gardetra.sbis.retail.monitor_common.di.MonitorCommonModule_ProvideAuthDialogResultKeyFactory;
import ru.gardetra.sbis.retail.monitor_common.di.MonitorCommonModule_ProvideDeviceIdFactory;
import ru.gardetra.sbis.retail.monitor_common.di.MonitorCommonModule_ProvideDeviceTypeFactory;
import ru.gardetra.sbis.retail.monitor_common.di.MonitorCommonModule_ProvideWorkplaceIdFactory;
import ru.gardetra.sbis.retail.monitor_common.router.MonitorRouter;
import ru.gardetra.sbis.retail.monitor_common.router.MonitorRouter_Factory;

@DaggerGenerated
public final class DaggerClientMonitorComponent implements ClientMonitorComponent {
  /**
   * Kept because the auth dialog request key is read from the module each time a fragment is
   * injected, not through a stored provider.
   */
  private final ClientMonitorModule clientMonitorModule;

  private final DaggerClientMonitorComponent clientMonitorComponent = this;

  private Provider<ResourceProvider> getResourceProvider;

  private Provider<Fragment> fragmentProvider;

  private Provider<MonitorRouter> monitorRouterProvider;

  private Provider<String> provideAuthDialogResultKeyProvider;

  private Provider<Integer> provideWorkplaceIdProvider;

  private Provider<UUID> provideDeviceIdProvider;

  private Provider<UUID> provideDeviceTypeProvider;

  private Provider<ClientMonitorVM> clientMonitorVMProvider;

  private DaggerClientMonitorComponent(ClientMonitorModule clientMonitorModuleParam,
      CommonSingletonComponent commonSingletonComponentParam, Fragment fragmentParam) {
    this.clientMonitorModule = clientMonitorModuleParam;
    initialize(clientMonitorModuleParam, commonSingletonComponentParam, fragmentParam);
  }

  /**
   * Only public way in: the constructor is private, so every graph is built through
   * Factory.create.
   */
  public static ClientMonitorComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ClientMonitorModule clientMonitorModuleParam,
      final CommonSingletonComponent commonSingletonComponentParam, final Fragment fragmentParam) {
    // The fragment must be wrapped first, because the three module factories below and the router
    // factory all take fragmentProvider as an input.
    this.fragmentProvider = InstanceFactory.create(fragmentParam);
    this.provideWorkplaceIdProvider = MonitorCommonModule_ProvideWorkplaceIdFactory.create(clientMonitorModuleParam, fragmentProvider);
    this.provideDeviceIdProvider = MonitorCommonModule_ProvideDeviceIdFactory.create(clientMonitorModuleParam, fragmentProvider);
    this.provideDeviceTypeProvider = MonitorCommonModule_ProvideDeviceTypeFactory.create(clientMonitorModuleParam, fragmentProvider);
    // Created before monitorRouterProvider, which needs it. None of these providers is wrapped in
    // a caching provider, so every get() goes back to its factory.
    this.getResourceProvider = new ru_gardetra_sbis_common_di_CommonSingletonComponent_getResourceProvider(commonSingletonComponentParam);
    this.monitorRouterProvider = MonitorRouter_Factory.create(fragmentProvider, getResourceProvider);
    this.provideAuthDialogResultKeyProvider = MonitorCommonModule_ProvideAuthDialogResultKeyFactory.create(clientMonitorModuleParam);
    // Built last because it consumes every provider above. The result-key provider fills the slot
    // that ClientMonitorVM_Factory calls authDialogRequestKeyProvider, and
    // PrestoDevicesCardInteractor_Factory.create() takes no inputs.
    this.clientMonitorVMProvider = ClientMonitorVM_Factory.create(provideWorkplaceIdProvider, provideDeviceIdProvider, provideDeviceTypeProvider, monitorRouterProvider, PrestoDevicesCardInteractor_Factory.create(), provideAuthDialogResultKeyProvider, getResourceProvider);
  }

  @Override
  public void inject(ClientMonitorFragment clientMonitorFragment) {
    injectClientMonitorFragment(clientMonitorFragment);
  }

  private ClientMonitorFragment injectClientMonitorFragment(ClientMonitorFragment instance) {
    // Each injection builds a new ViewModelFactory around the one clientMonitorVMProvider that
    // this component holds.
    ClientMonitorFragment_MembersInjector.injectFactory(instance, viewModelFactoryOfClientMonitorVM());
    // The request key is computed from the stored module on every call instead of being read from
    // a Provider.
    ClientMonitorFragment_MembersInjector.injectAuthDialogRequestKey(instance, MonitorCommonModule_ProvideAuthDialogRequestKeyFactory.provideAuthDialogRequestKey(clientMonitorModule));
    return instance;
  }

  private ViewModelFactory<ClientMonitorVM> viewModelFactoryOfClientMonitorVM() {
    return new ViewModelFactory<ClientMonitorVM>(clientMonitorVMProvider);
  }

  public static final class Factory implements ClientMonitorComponent.Factory {
    private Factory() {
    }

    @Override
    public ClientMonitorComponent create(CommonSingletonComponent commonSingletonComponent,
        Fragment fragment) {
      // A null component or fragment fails here, before any provider is created.
      Preconditions.checkNotNull(commonSingletonComponent);
      Preconditions.checkNotNull(fragment);
      // Every component gets its own ClientMonitorModule instance.
      return new DaggerClientMonitorComponent(new ClientMonitorModule(), commonSingletonComponent, fragment);
    }
  }

  /**
   * Adapts the parent component's getResourceProvider() to the Provider interface, so factories
   * can request resources lazily.
   */
  public static final class ru_gardetra_sbis_common_di_CommonSingletonComponent_getResourceProvider implements Provider<ResourceProvider> {
    private final CommonSingletonComponent commonSingletonComponent;

    public ru_gardetra_sbis_common_di_CommonSingletonComponent_getResourceProvider(CommonSingletonComponent commonSingletonComponent) {
      this.commonSingletonComponent = commonSingletonComponent;
    }

    @Override
    public ResourceProvider get() {
      // Asks the parent on every get() and throws if it returns null, so a missing binding
      // surfaces where the resources are requested.
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getResourceProvider());
    }
  }
}
