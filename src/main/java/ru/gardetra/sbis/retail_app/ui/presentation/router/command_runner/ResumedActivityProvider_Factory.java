/*
 * Supplies ResumedActivityProvider objects built around the Application. This is the bottom of the
 * chain that feeds CommandOnActivityRunner_Factory.
 */
package ru.gardetra.sbis.retail_app.ui.presentation.router.command_runner;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ResumedActivityProvider_Factory implements Factory<ResumedActivityProvider> {
  private final Provider<Application> applicationProvider;

  public ResumedActivityProvider_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ResumedActivityProvider get() {
    // The Application is fetched from its provider on every call and passed straight to the
    // constructor, so this factory keeps no instance of its own.
    return newInstance(applicationProvider.get());
  }

  public static ResumedActivityProvider_Factory create(
      Provider<Application> applicationProvider) {
    return new ResumedActivityProvider_Factory(applicationProvider);
  }

  public static ResumedActivityProvider newInstance(Application application) {
    return new ResumedActivityProvider(application);
  }
}
