/*
 * Fills the three dependency fields of an already constructed PaymentFragment from Dagger
 * providers. The constructor and create only store the providers and do not query them.
 * injectMembers calls get on each provider once per call and hands the results to the static
 * inject methods, which assign the fragment's fields directly. Those static methods can also be
 * called alone to set a single field, so the target fields must be reachable from this package.
 */
package ru.gardetra.retail.cashboxes.ui.payment.presentation;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.gardetra.retail.cashboxescommon.events.EventNavigator;
import ru.gardetra.retail.common.ViewModelFactory;

@DaggerGenerated
public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<ViewModelFactory<PaymentViewModel>> factoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<EventNavigator> eventsNavigatorProvider;

  /**
   * Only keeps references; nothing is resolved until injectMembers runs.
   */
  public PaymentFragment_MembersInjector(
      Provider<ViewModelFactory<PaymentViewModel>> factoryProvider,
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<EventNavigator> eventsNavigatorProvider) {
    this.factoryProvider = factoryProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.eventsNavigatorProvider = eventsNavigatorProvider;
  }

  public static MembersInjector<PaymentFragment> create(
      Provider<ViewModelFactory<PaymentViewModel>> factoryProvider,
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<EventNavigator> eventsNavigatorProvider) {
    return new PaymentFragment_MembersInjector(factoryProvider, childFragmentInjectorProvider, eventsNavigatorProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    // The statements run in order, so factory is set first and eventsNavigator last. Calling
    // injectMembers again fetches new values from the providers and overwrites all three fields.
    injectFactory(instance, factoryProvider.get());
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectEventsNavigator(instance, eventsNavigatorProvider.get());
  }

  /**
   * The annotation records the exact fragment field that this method writes.
   */
  @InjectedFieldSignature("ru.gardetra.retail.cashboxes.ui.payment.presentation.PaymentFragment.factory")
  public static void injectFactory(PaymentFragment instance,
      ViewModelFactory<PaymentViewModel> factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("ru.gardetra.retail.cashboxes.ui.payment.presentation.PaymentFragment.childFragmentInjector")
  public static void injectChildFragmentInjector(PaymentFragment instance,
      DispatchingAndroidInjector<Object> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector;
  }

  @InjectedFieldSignature("ru.gardetra.retail.cashboxes.ui.payment.presentation.PaymentFragment.eventsNavigator")
  public static void injectEventsNavigator(PaymentFragment instance, EventNavigator eventsNavigator) {
    instance.eventsNavigator = eventsNavigator;
  }
}
