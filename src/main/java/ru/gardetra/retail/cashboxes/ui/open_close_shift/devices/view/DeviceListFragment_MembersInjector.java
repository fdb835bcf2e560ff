/*
 * Fills the two injected fields of a DeviceListFragment, its view model and its shift error
 * handler, from providers captured at construction. A component gets an injector through create
 * and calls injectMembers on each fragment. Each static inject method writes one field directly
 * and can be used on its own, without a provider.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.viewModel.DeviceListViewModel;
import ru.gardetra.retail.cashboxescommon.errors.ShiftErrorHandler;

@DaggerGenerated
public final class DeviceListFragment_MembersInjector implements MembersInjector<DeviceListFragment> {
  /**
   * Held as a provider and not as a resolved value, so every injectMembers call asks it again for
   * a view model.
   */
  private final Provider<DeviceListViewModel> viewModelProvider;

  private final Provider<ShiftErrorHandler> shiftErrorHandlerProvider;

  public DeviceListFragment_MembersInjector(Provider<DeviceListViewModel> viewModelProvider,
      Provider<ShiftErrorHandler> shiftErrorHandlerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.shiftErrorHandlerProvider = shiftErrorHandlerProvider;
  }

  public static MembersInjector<DeviceListFragment> create(
      Provider<DeviceListViewModel> viewModelProvider,
      Provider<ShiftErrorHandler> shiftErrorHandlerProvider) {
    return new DeviceListFragment_MembersInjector(viewModelProvider, shiftErrorHandlerProvider);
  }

  @Override
  public void injectMembers(DeviceListFragment instance) {
    // The view model is resolved and assigned before the error handler is requested. With a null
    // instance, the view model provider has already been called when the first assignment throws
    // NullPointerException.
    injectViewModel(instance, viewModelProvider.get());
    injectShiftErrorHandler(instance, shiftErrorHandlerProvider.get());
  }

  @InjectedFieldSignature("ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.view.DeviceListFragment.viewModel")
  public static void injectViewModel(DeviceListFragment instance, DeviceListViewModel viewModel) {
    // This writes the field directly, so DeviceListFragment.viewModel must be visible from this
    // package. The field name in the signature string above must match it.
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.view.DeviceListFragment.shiftErrorHandler")
  public static void injectShiftErrorHandler(DeviceListFragment instance,
      ShiftErrorHandler shiftErrorHandler) {
    instance.shiftErrorHandler = shiftErrorHandler;
  }
}
