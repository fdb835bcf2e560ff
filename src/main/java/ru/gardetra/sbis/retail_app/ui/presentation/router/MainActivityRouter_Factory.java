/*
 * Builds MainActivityRouter objects from four dependency providers for Dagger's object graph. The
 * constructor and create only store the providers, and nothing is resolved until get() runs. get()
 * pulls one value from each provider and hands them to newInstance, which calls the router's
 * constructor. Callers can also call newInstance directly with objects they already hold, which
 * skips the providers.
 */
package ru.gardetra.sbis.retail_app.ui.presentation.router;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.retail.client.feature.ClientsFeature;
import ru.gardetra.sbis.retail_app.ui.presentation.router.command_runner.CommandOnActivityRunner;

@DaggerGenerated
public final class MainActivityRouter_Factory implements Factory<MainActivityRouter> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CommandOnActivityRunner> commandOnActivityRunnerProvider;

  private final Provider<PrintXReportRouterDelegate> printXReportDelegateProvider;

  private final Provider<ClientsFeature> clientsFeatureProvider;

  public MainActivityRouter_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<CommandOnActivityRunner> commandOnActivityRunnerProvider,
      Provider<PrintXReportRouterDelegate> printXReportDelegateProvider,
      Provider<ClientsFeature> clientsFeatureProvider) {
    this.resourceProvider = resourceProvider;
    this.commandOnActivityRunnerProvider = commandOnActivityRunnerProvider;
    this.printXReportDelegateProvider = printXReportDelegateProvider;
    this.clientsFeatureProvider = clientsFeatureProvider;
  }

  @Override
  public MainActivityRouter get() {
    // Each call asks all four providers again, so whether two routers share a
    // CommandOnActivityRunner or PrintXReportRouterDelegate depends on how those providers are
    // bound, not on this factory. The argument order must match the router constructor's parameter
    // order.
    return newInstance(resourceProvider.get(), commandOnActivityRunnerProvider.get(), printXReportDelegateProvider.get(), clientsFeatureProvider.get());
  }

  public static MainActivityRouter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<CommandOnActivityRunner> commandOnActivityRunnerProvider,
      Provider<PrintXReportRouterDelegate> printXReportDelegateProvider,
      Provider<ClientsFeature> clientsFeatureProvider) {
    // Same effect as the constructor; the static form lets a caller build the factory from its
    // providers without using new.
    return new MainActivityRouter_Factory(resourceProvider, commandOnActivityRunnerProvider, printXReportDelegateProvider, clientsFeatureProvider);
  }

  public static MainActivityRouter newInstance(ResourceProvider resourceProvider,
      CommandOnActivityRunner commandOnActivityRunner,
      PrintXReportRouterDelegate printXReportDelegate, ClientsFeature clientsFeature) {
    return new MainActivityRouter(resourceProvider, commandOnActivityRunner, printXReportDelegate, clientsFeature);
  }
}
