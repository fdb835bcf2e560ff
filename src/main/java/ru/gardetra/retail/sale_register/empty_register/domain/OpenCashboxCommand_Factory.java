/*
 * Dagger factory for OpenCashboxCommand. get reads the current DependencyProvider from its
 * Provider and builds a new command on every call, create wraps a provider in a factory, and
 * newInstance builds the command from a ready dependency.
 */
package ru.gardetra.retail.sale_register.empty_register.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade;

@DaggerGenerated
public final class OpenCashboxCommand_Factory implements Factory<OpenCashboxCommand> {
  private final Provider<DependencyProvider<ShiftKkmFacade>> controllerProvider;

  public OpenCashboxCommand_Factory(Provider<DependencyProvider<ShiftKkmFacade>> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public OpenCashboxCommand get() {
    // Nothing is cached, so two get calls return two separate commands.
    return newInstance(controllerProvider.get());
  }

  public static OpenCashboxCommand_Factory create(
      Provider<DependencyProvider<ShiftKkmFacade>> controllerProvider) {
    return new OpenCashboxCommand_Factory(controllerProvider);
  }

  public static OpenCashboxCommand newInstance(DependencyProvider<ShiftKkmFacade> controller) {
    return new OpenCashboxCommand(controller);
  }
}
