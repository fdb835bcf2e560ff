/*
 * Builds DeviceListViewModelFactory objects from eight dependencies: the device-list interactor, a
 * SaleDataInteractor, the device-list router, resources, an OpenShiftDelegate, an Android Context,
 * a TimeZonesFeature and an RxBus. The factory keeps only providers. get() resolves all eight in
 * constructor order and builds through newInstance, so each call creates a new
 * DeviceListViewModelFactory.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract.DeviceListInteractor;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.view.DeviceListRouter;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.open.viewModel.OpenShiftDelegate;
import ru.gardetra.retail.sale_register.register.domain.SaleDataInteractor;
import ru.gardetra.sbis.common.rx.RxBus;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.retail_decl.TimeZonesFeature;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeviceListViewModelFactory_Factory implements Factory<DeviceListViewModelFactory> {
  private final Provider<DeviceListInteractor> interactorProvider;

  private final Provider<SaleDataInteractor> saleDataInteractorProvider;

  private final Provider<DeviceListRouter> routerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<OpenShiftDelegate> openShiftDelegateProvider;

  // Held as a provider, so the Android Context is looked up only when get() runs, not when this
  // factory is created.
  private final Provider<Context> contextProvider;

  private final Provider<TimeZonesFeature> timeZonesFeatureProvider;

  // RxBus is resolved on each get() like the rest; whether every built object sees the same bus
  // depends on how the graph binds RxBus, not on this class.
  private final Provider<RxBus> rxBusProvider;

  public DeviceListViewModelFactory_Factory(Provider<DeviceListInteractor> interactorProvider,
      Provider<SaleDataInteractor> saleDataInteractorProvider,
      Provider<DeviceListRouter> routerProvider, Provider<ResourceProvider> resourceProvider,
      Provider<OpenShiftDelegate> openShiftDelegateProvider, Provider<Context> contextProvider,
      Provider<TimeZonesFeature> timeZonesFeatureProvider, Provider<RxBus> rxBusProvider) {
    this.interactorProvider = interactorProvider;
    this.saleDataInteractorProvider = saleDataInteractorProvider;
    this.routerProvider = routerProvider;
    this.resourceProvider = resourceProvider;
    this.openShiftDelegateProvider = openShiftDelegateProvider;
    this.contextProvider = contextProvider;
    this.timeZonesFeatureProvider = timeZonesFeatureProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public DeviceListViewModelFactory get() {
    // Arguments resolve left to right, the interactor first and RxBus last; a failing provider
    // stops resolution before the constructor runs, so no object is built.
    return newInstance(interactorProvider.get(), saleDataInteractorProvider.get(), routerProvider.get(), resourceProvider.get(), openShiftDelegateProvider.get(), contextProvider.get(), timeZonesFeatureProvider.get(), rxBusProvider.get());
  }

  public static DeviceListViewModelFactory_Factory create(
      Provider<DeviceListInteractor> interactorProvider,
      Provider<SaleDataInteractor> saleDataInteractorProvider,
      Provider<DeviceListRouter> routerProvider, Provider<ResourceProvider> resourceProvider,
      Provider<OpenShiftDelegate> openShiftDelegateProvider, Provider<Context> contextProvider,
      Provider<TimeZonesFeature> timeZonesFeatureProvider, Provider<RxBus> rxBusProvider) {
    return new DeviceListViewModelFactory_Factory(interactorProvider, saleDataInteractorProvider, routerProvider, resourceProvider, openShiftDelegateProvider, contextProvider, timeZonesFeatureProvider, rxBusProvider);
  }

  // Lets callers that already hold the eight dependencies build the object directly; parameters
  // are forwarded positionally, so their order must match the DeviceListViewModelFactory
  // constructor.
  public static DeviceListViewModelFactory newInstance(DeviceListInteractor interactor,
      SaleDataInteractor saleDataInteractor, DeviceListRouter router,
      ResourceProvider resourceProvider, OpenShiftDelegate openShiftDelegate, Context context,
      TimeZonesFeature timeZonesFeature, RxBus rxBus) {
    return new DeviceListViewModelFactory(interactor, saleDataInteractor, router, resourceProvider, openShiftDelegate, context, timeZonesFeature, rxBus);
  }
}
