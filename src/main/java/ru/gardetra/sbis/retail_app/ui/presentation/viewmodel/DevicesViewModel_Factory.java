/*
 * Builds DevicesViewModel objects from two paged list commands, the main router and a scanner
 * barcode source. One command pages device types under a DeviceTypeFilter and the other pages
 * devices under a DeviceFilter, and each has its own refresh callback type. get() resolves all
 * four providers and passes them through newInstance to the view model's constructor.
 * MainActivityViewModel_Factory in turn receives the result through a provider.
 */
package ru.gardetra.sbis.retail_app.ui.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.devices.settings.generated.DataRefreshedDeviceFacadeCallback;
import ru.gardetra.devices.settings.generated.DataRefreshedDeviceTypeFacadeCallback;
import ru.gardetra.devices.settings.generated.DeviceFilter;
import ru.gardetra.devices.settings.generated.DeviceTypeFilter;
import ru.gardetra.sbis.common.data.model.base.BaseItem;
import ru.gardetra.sbis.crud.devices.settings.model.DeviceInside;
import ru.gardetra.sbis.crud.devices.settings.model.DeviceType;
import ru.gardetra.sbis.mvp.data.model.PagedListResult;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand;
import ru.gardetra.sbis.retail_app.domain.ScannerBarcodeProvider;
import ru.gardetra.sbis.retail_app.ui.presentation.router.MainActivityRouter;

@DaggerGenerated
public final class DevicesViewModel_Factory implements Factory<DevicesViewModel> {
  /**
   * Both commands share the raw type BaseListObservableCommand. Only the full type arguments let
   * the compiler and the injector tell this device-type command apart from the device-list command
   * below, so the field, constructor and newInstance signatures must change together.
   */
  private final Provider<BaseListObservableCommand<PagedListResult<BaseItem<DeviceType>>, DeviceTypeFilter, DataRefreshedDeviceTypeFacadeCallback>> deviceTypeListCommandProvider;

  private final Provider<BaseListObservableCommand<PagedListResult<DeviceInside>, DeviceFilter, DataRefreshedDeviceFacadeCallback>> deviceListCommandProvider;

  private final Provider<MainActivityRouter> routerProvider;

  private final Provider<ScannerBarcodeProvider> scannerBarcodeProvider;

  public DevicesViewModel_Factory(
      Provider<BaseListObservableCommand<PagedListResult<BaseItem<DeviceType>>, DeviceTypeFilter, DataRefreshedDeviceTypeFacadeCallback>> deviceTypeListCommandProvider,
      Provider<BaseListObservableCommand<PagedListResult<DeviceInside>, DeviceFilter, DataRefreshedDeviceFacadeCallback>> deviceListCommandProvider,
      Provider<MainActivityRouter> routerProvider,
      Provider<ScannerBarcodeProvider> scannerBarcodeProvider) {
    this.deviceTypeListCommandProvider = deviceTypeListCommandProvider;
    this.deviceListCommandProvider = deviceListCommandProvider;
    this.routerProvider = routerProvider;
    this.scannerBarcodeProvider = scannerBarcodeProvider;
  }

  @Override
  public DevicesViewModel get() {
    // Swapping the two commands here would not compile, because their type arguments differ. The
    // providers are read afresh on each call, so repeated get() calls share command instances only
    // if their bindings make them shared.
    return newInstance(deviceTypeListCommandProvider.get(), deviceListCommandProvider.get(), routerProvider.get(), scannerBarcodeProvider.get());
  }

  public static DevicesViewModel_Factory create(
      Provider<BaseListObservableCommand<PagedListResult<BaseItem<DeviceType>>, DeviceTypeFilter, DataRefreshedDeviceTypeFacadeCallback>> deviceTypeListCommandProvider,
      Provider<BaseListObservableCommand<PagedListResult<DeviceInside>, DeviceFilter, DataRefreshedDeviceFacadeCallback>> deviceListCommandProvider,
      Provider<MainActivityRouter> routerProvider,
      Provider<ScannerBarcodeProvider> scannerBarcodeProvider) {
    return new DevicesViewModel_Factory(deviceTypeListCommandProvider, deviceListCommandProvider, routerProvider, scannerBarcodeProvider);
  }

  /**
   * Static path for callers that already hold the four objects. It performs no checks, so a null
   * passes straight to the constructor.
   */
  public static DevicesViewModel newInstance(
      BaseListObservableCommand<PagedListResult<BaseItem<DeviceType>>, DeviceTypeFilter, DataRefreshedDeviceTypeFacadeCallback> deviceTypeListCommand,
      BaseListObservableCommand<PagedListResult<DeviceInside>, DeviceFilter, DataRefreshedDeviceFacadeCallback> deviceListCommand,
      MainActivityRouter router, ScannerBarcodeProvider scannerBarcodeProvider) {
    return new DevicesViewModel(deviceTypeListCommand, deviceListCommand, router, scannerBarcodeProvider);
  }
}
