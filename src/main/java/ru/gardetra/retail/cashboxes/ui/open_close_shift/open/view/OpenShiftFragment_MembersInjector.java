/*
 * Sets four injected fields on an OpenShiftFragment: a factory for its OpenShiftViewModel, a Host,
 * and two error handlers. The constructor or create captures a provider for each of them.
 * injectMembers resolves them in a fixed order (view model factory, host, open/close error
 * handler, shift error handler) and assigns each one as soon as it is obtained. Each static inject
 * method writes one field directly and can also be called on its own.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.open.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.gardetra.retail.cashboxes.ui.host.presentation.OpenCloseShiftErrorHandler;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.open.viewModel.OpenShiftViewModel;
import ru.gardetra.retail.cashboxescommon.errors.ShiftErrorHandler;
import ru.gardetra.retail.common.ViewModelFactory;

@DaggerGenerated
public final class OpenShiftFragment_MembersInjector implements MembersInjector<OpenShiftFragment> {
  /**
   * The fragment receives a ViewModelFactory here and not a view model, so no OpenShiftViewModel
   * is built during injection.
   */
  private final Provider<ViewModelFactory<OpenShiftViewModel>> vmFactoryOpenShiftProvider;

  private final Provider<OpenShiftFragment.Host> hostProvider;

  /**
   * Two distinct error handler types are injected side by side: OpenCloseShiftErrorHandler from
   * the host presentation package and the shared ShiftErrorHandler.
   */
  private final Provider<OpenCloseShiftErrorHandler> openCloseErrorHandlerProvider;

  private final Provider<ShiftErrorHandler> shiftErrorHandlerProvider;

  public OpenShiftFragment_MembersInjector(
      Provider<ViewModelFactory<OpenShiftViewModel>> vmFactoryOpenShiftProvider,
      Provider<OpenShiftFragment.Host> hostProvider,
      Provider<OpenCloseShiftErrorHandler> openCloseErrorHandlerProvider,
      Provider<ShiftErrorHandler> shiftErrorHandlerProvider) {
    this.vmFactoryOpenShiftProvider = vmFactoryOpenShiftProvider;
    this.hostProvider = hostProvider;
    this.openCloseErrorHandlerProvider = openCloseErrorHandlerProvider;
    this.shiftErrorHandlerProvider = shiftErrorHandlerProvider;
  }

  public static MembersInjector<OpenShiftFragment> create(
      Provider<ViewModelFactory<OpenShiftViewModel>> vmFactoryOpenShiftProvider,
      Provider<OpenShiftFragment.Host> hostProvider,
      Provider<OpenCloseShiftErrorHandler> openCloseErrorHandlerProvider,
      Provider<ShiftErrorHandler> shiftErrorHandlerProvider) {
    return new OpenShiftFragment_MembersInjector(vmFactoryOpenShiftProvider, hostProvider, openCloseErrorHandlerProvider, shiftErrorHandlerProvider);
  }

  @Override
  public void injectMembers(OpenShiftFragment instance) {
    // Nothing here rolls back. If a provider throws, the fields assigned before it stay set and
    // the later fields stay unassigned.
    injectVmFactoryOpenShift(instance, vmFactoryOpenShiftProvider.get());
    injectHost(instance, hostProvider.get());
    injectOpenCloseErrorHandler(instance, openCloseErrorHandlerProvider.get());
    injectShiftErrorHandler(instance, shiftErrorHandlerProvider.get());
  }

  @InjectedFieldSignature("ru.gardetra.retail.cashboxes.ui.open_close_shift.open.view.OpenShiftFragment.vmFactoryOpenShift")
  public static void injectVmFactoryOpenShift(OpenShiftFragment instance,
      ViewModelFactory<OpenShiftViewModel> vmFactoryOpenShift) {
    instance.vmFactoryOpenShift = vmFactoryOpenShift;
  }

  @InjectedFieldSignature("ru.gardetra.retail.cashboxes.ui.open_close_shift.open.view.OpenShiftFragment.host")
  public static void injectHost(OpenShiftFragment instance, OpenShiftFragment.Host host) {
    // This is a direct field write, so OpenShiftFragment.host must be reachable from this package,
    // and the annotation string must match the field's full name.
    instance.host = host;
  }

  @InjectedFieldSignature("ru.gardetra.retail.cashboxes.ui.open_close_shift.open.view.OpenShiftFragment.openCloseErrorHandler")
  public static void injectOpenCloseErrorHandler(OpenShiftFragment instance,
      OpenCloseShiftErrorHandler openCloseErrorHandler) {
    instance.openCloseErrorHandler = openCloseErrorHandler;
  }

  @InjectedFieldSignature("ru.gardetra.retail.cashboxes.ui.open_close_shift.open.view.OpenShiftFragment.shiftErrorHandler")
  public static void injectShiftErrorHandler(OpenShiftFragment instance,
      ShiftErrorHandler shiftErrorHandler) {
    instance.shiftErrorHandler = shiftErrorHandler;
  }
}
