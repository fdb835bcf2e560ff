/*
 * Supplies CommandOnActivityRunner objects, each wrapping a ResumedActivityProvider taken from the
 * stored provider when get() runs. The runner it yields feeds both the router factory and the
 * X-report delegate factory.
 */
package ru.gardetra.sbis.retail_app.ui.presentation.router.command_runner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CommandOnActivityRunner_Factory implements Factory<CommandOnActivityRunner> {
  private final Provider<ResumedActivityProvider> activityProvider;

  public CommandOnActivityRunner_Factory(Provider<ResumedActivityProvider> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CommandOnActivityRunner get() {
    // The activity provider is resolved on each call, not when the factory is built, and nothing
    // is cached here.
    return newInstance(activityProvider.get());
  }

  public static CommandOnActivityRunner_Factory create(
      Provider<ResumedActivityProvider> activityProvider) {
    return new CommandOnActivityRunner_Factory(activityProvider);
  }

  public static CommandOnActivityRunner newInstance(ResumedActivityProvider activityProvider) {
    return new CommandOnActivityRunner(activityProvider);
  }
}
