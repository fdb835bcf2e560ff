/*
 * Creates PrintXReportRouterDelegate objects from providers of a ResourceProvider, a
 * CommandOnActivityRunner and the Application. The providers are stored at construction and read
 * only inside get(), which passes one value from each to newInstance and on to the delegate's
 * constructor. MainActivityRouter_Factory takes the result through its own delegate provider.
 */
package ru.gardetra.sbis.retail_app.ui.presentation.router;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.retail_app.ui.presentation.router.command_runner.CommandOnActivityRunner;

@DaggerGenerated
public final class PrintXReportRouterDelegate_Factory implements Factory<PrintXReportRouterDelegate> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CommandOnActivityRunner> commandOnActivityRunnerProvider;

  private final Provider<Application> applicationProvider;

  public PrintXReportRouterDelegate_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<CommandOnActivityRunner> commandOnActivityRunnerProvider,
      Provider<Application> applicationProvider) {
    this.resourceProvider = resourceProvider;
    this.commandOnActivityRunnerProvider = commandOnActivityRunnerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PrintXReportRouterDelegate get() {
    // Every call reads the three providers afresh, in the order the delegate constructor declares
    // its parameters. If any provider throws, the exception propagates and no delegate is built.
    return newInstance(resourceProvider.get(), commandOnActivityRunnerProvider.get(), applicationProvider.get());
  }

  public static PrintXReportRouterDelegate_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<CommandOnActivityRunner> commandOnActivityRunnerProvider,
      Provider<Application> applicationProvider) {
    return new PrintXReportRouterDelegate_Factory(resourceProvider, commandOnActivityRunnerProvider, applicationProvider);
  }

  public static PrintXReportRouterDelegate newInstance(ResourceProvider resourceProvider,
      CommandOnActivityRunner commandOnActivityRunner, Application application) {
    return new PrintXReportRouterDelegate(resourceProvider, commandOnActivityRunner, application);
  }
}
