/*
 * Supplies WorkManagerLauncher by giving the Application from appProvider to the module's
 * provideWorkManagerLauncher and rejecting a null result. The factory keeps only the module and
 * the provider. Each get() fetches the Application and asks the module again, so no launcher is
 * reused by this class.
 */
package ru.gardetra.sbis.retail_app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.retail_app.autoupdate_worker.WorkManagerLauncher;

public final class ApplicationSingletonModule_ProvideWorkManagerLauncherFactory implements Factory<WorkManagerLauncher> {
  private final ApplicationSingletonModule module;

  private final Provider<Application> appProvider;

  public ApplicationSingletonModule_ProvideWorkManagerLauncherFactory(
      ApplicationSingletonModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public WorkManagerLauncher get() {
    // The Application is fetched on each call and never at construction, so creating the factory
    // does not touch appProvider.
    return provideWorkManagerLauncher(module, appProvider.get());
  }

  public static ApplicationSingletonModule_ProvideWorkManagerLauncherFactory create(
      ApplicationSingletonModule module, Provider<Application> appProvider) {
    return new ApplicationSingletonModule_ProvideWorkManagerLauncherFactory(module, appProvider);
  }

  public static WorkManagerLauncher provideWorkManagerLauncher(ApplicationSingletonModule instance,
      Application app) {
    // checkNotNull turns a null from the module into an exception carrying this message, so
    // consumers never receive a null launcher.
    return Preconditions.checkNotNull(instance.provideWorkManagerLauncher(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
