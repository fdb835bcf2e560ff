/*
 * Fills the injectable fields of a ShiftHostFragment for Dagger. The injector is built once with
 * five providers, through create or the constructor. injectMembers then reads each provider and
 * writes the result into the matching fragment field, calling one static inject method per field.
 * Those static methods also work on their own, so a caller that already holds the values can set
 * single fields without any providers. The fields are assigned directly, so they must stay visible
 * to this package.
 */
package ru.gardetra.retail.cashboxes.ui.shift_host;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.gardetra.retail.cashboxes.ui.host.presentation.router.HostRouter;
import ru.gardetra.retail.cashboxescommon.events.EventNavigator;
import ru.gardetra.retail.common.ViewModelFactory;

@DaggerGenerated
public final class ShiftHostFragment_MembersInjector implements MembersInjector<ShiftHostFragment> {
  /**
   * Source of the DispatchingAndroidInjector<Object> written into the fragment's
   * childFragmentInjector field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<HostRouter> hostProvider;

  private final Provider<ViewModelFactory<ShiftHostVM>> vmFactoryProvider;

  private final Provider<ShiftRouter> shiftRouterProvider;

  private final Provider<EventNavigator> eventsNavigatorProvider;

  public ShiftHostFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<HostRouter> hostProvider,
      Provider<ViewModelFactory<ShiftHostVM>> vmFactoryProvider,
      Provider<ShiftRouter> shiftRouterProvider, Provider<EventNavigator> eventsNavigatorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.hostProvider = hostProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.shiftRouterProvider = shiftRouterProvider;
    this.eventsNavigatorProvider = eventsNavigatorProvider;
  }

  public static MembersInjector<ShiftHostFragment> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<HostRouter> hostProvider,
      Provider<ViewModelFactory<ShiftHostVM>> vmFactoryProvider,
      Provider<ShiftRouter> shiftRouterProvider, Provider<EventNavigator> eventsNavigatorProvider) {
    return new ShiftHostFragment_MembersInjector(childFragmentInjectorProvider, hostProvider, vmFactoryProvider, shiftRouterProvider, eventsNavigatorProvider);
  }

  /**
   * Runs the five assignments in a fixed order, child injector first and event navigator last.
   * Each provider is asked once per call. Nothing is checked for null, so a provider that returns
   * null leaves that field null.
   */
  @Override
  public void injectMembers(ShiftHostFragment instance) {
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectHost(instance, hostProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectShiftRouter(instance, shiftRouterProvider.get());
    injectEventsNavigator(instance, eventsNavigatorProvider.get());
  }

  /**
   * The annotation names the fully qualified field this method writes, which ties the method to
   * its target field.
   */
  @InjectedFieldSignature("ru.gardetra.retail.cashboxes.ui.shift_host.ShiftHostFragment.childFragmentInjector")
  public static void injectChildFragmentInjector(ShiftHostFragment instance,
      DispatchingAndroidInjector<Object> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector;
  }

  @InjectedFieldSignature("ru.gardetra.retail.cashboxes.ui.shift_host.ShiftHostFragment.host")
  public static void injectHost(ShiftHostFragment instance, HostRouter host) {
    instance.host = host;
  }

  @InjectedFieldSignature("ru.gardetra.retail.cashboxes.ui.shift_host.ShiftHostFragment.vmFactory")
  public static void injectVmFactory(ShiftHostFragment instance,
      ViewModelFactory<ShiftHostVM> vmFactory) {
    instance.vmFactory = vmFactory;
  }

  @InjectedFieldSignature("ru.gardetra.retail.cashboxes.ui.shift_host.ShiftHostFragment.shiftRouter")
  public static void injectShiftRouter(ShiftHostFragment instance, ShiftRouter shiftRouter) {
    instance.shiftRouter = shiftRouter;
  }

  @InjectedFieldSignature("ru.gardetra.retail.cashboxes.ui.shift_host.ShiftHostFragment.eventsNavigator")
  public static void injectEventsNavigator(ShiftHostFragment instance,
      EventNavigator eventsNavigator) {
    instance.eventsNavigator = eventsNavigator;
  }
}
