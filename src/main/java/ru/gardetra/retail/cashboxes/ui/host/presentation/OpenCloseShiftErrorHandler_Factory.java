/*
 * Creates OpenCloseShiftErrorHandler instances from a HostRouter and an RxBus supplied through
 * injection providers. get resolves both providers on each call, and newInstance builds the
 * handler from objects the caller already has.
 */
package ru.gardetra.retail.cashboxes.ui.host.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.retail.cashboxes.ui.host.presentation.router.HostRouter;
import ru.gardetra.sbis.common.rx.RxBus;

@DaggerGenerated
public final class OpenCloseShiftErrorHandler_Factory implements Factory<OpenCloseShiftErrorHandler> {
  private final Provider<HostRouter> hostRouterProvider;

  private final Provider<RxBus> rxBusProvider;

  public OpenCloseShiftErrorHandler_Factory(Provider<HostRouter> hostRouterProvider,
      Provider<RxBus> rxBusProvider) {
    this.hostRouterProvider = hostRouterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public OpenCloseShiftErrorHandler get() {
    // Both providers are asked again on every call, so whether separate handlers share a router or
    // a bus depends on how those providers are scoped.
    return newInstance(hostRouterProvider.get(), rxBusProvider.get());
  }

  public static OpenCloseShiftErrorHandler_Factory create(Provider<HostRouter> hostRouterProvider,
      Provider<RxBus> rxBusProvider) {
    return new OpenCloseShiftErrorHandler_Factory(hostRouterProvider, rxBusProvider);
  }

  public static OpenCloseShiftErrorHandler newInstance(HostRouter hostRouter, RxBus rxBus) {
    return new OpenCloseShiftErrorHandler(hostRouter, rxBus);
  }
}
