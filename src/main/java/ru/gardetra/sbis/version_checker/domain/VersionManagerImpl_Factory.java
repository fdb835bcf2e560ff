/*
 * Supplies VersionManagerImpl objects to a Dagger dependency graph by holding one javax.inject
 * Provider per constructor dependency. The graph obtains the factory through create with seven
 * providers. Each get call asks every provider for its current value and hands the results to
 * newInstance, which calls the VersionManagerImpl constructor. The factory keeps no built object,
 * so every get returns a new VersionManagerImpl.
 */
package ru.gardetra.sbis.version_checker.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.sbis.version_checker.analytics.Analytics;
import ru.gardetra.sbis.version_checker.contract.VersioningDependency;
import ru.gardetra.sbis.version_checker.data.VersioningSettingsHolder;
import ru.gardetra.sbis.version_checker.domain.cache.DebugStateHolder;
import ru.gardetra.sbis.version_checker.domain.cache.VersioningLocalCache;
import ru.gardetra.sbis.version_checker.domain.service.InAppUpdateChecker;
import ru.gardetra.sbis.version_checker.domain.service.VersionServiceChecker;

/**
 * Implements Dagger's Factory contract, so the graph can request VersionManagerImpl through the
 * same get method it uses for any Provider.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VersionManagerImpl_Factory implements Factory<VersionManagerImpl> {
  // All seven provider fields are final and set once in the constructor, and their order matches
  // the VersionManagerImpl constructor parameters.
  private final Provider<VersioningSettingsHolder> settingsHolderProvider;

  private final Provider<VersionServiceChecker> sbisVersionCheckerProvider;

  private final Provider<InAppUpdateChecker> inAppUpdateCheckerProvider;

  private final Provider<VersioningLocalCache> preferencesProvider;

  private final Provider<DebugStateHolder> debugStateProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<VersioningDependency> dependencyProvider;

  public VersionManagerImpl_Factory(Provider<VersioningSettingsHolder> settingsHolderProvider,
      Provider<VersionServiceChecker> sbisVersionCheckerProvider,
      Provider<InAppUpdateChecker> inAppUpdateCheckerProvider,
      Provider<VersioningLocalCache> preferencesProvider,
      Provider<DebugStateHolder> debugStateProvider, Provider<Analytics> analyticsProvider,
      Provider<VersioningDependency> dependencyProvider) {
    this.settingsHolderProvider = settingsHolderProvider;
    this.sbisVersionCheckerProvider = sbisVersionCheckerProvider;
    this.inAppUpdateCheckerProvider = inAppUpdateCheckerProvider;
    this.preferencesProvider = preferencesProvider;
    this.debugStateProvider = debugStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.dependencyProvider = dependencyProvider;
  }

  // Providers are resolved left to right in constructor-parameter order, so any side effects of
  // resolving them happen in that order. If one provider throws, the exception propagates and no
  // VersionManagerImpl is built.
  @Override
  public VersionManagerImpl get() {
    return newInstance(settingsHolderProvider.get(), sbisVersionCheckerProvider.get(), inAppUpdateCheckerProvider.get(), preferencesProvider.get(), debugStateProvider.get(), analyticsProvider.get(), dependencyProvider.get());
  }

  // Static entry point used in place of the constructor; it only forwards the seven providers
  // unchanged.
  public static VersionManagerImpl_Factory create(
      Provider<VersioningSettingsHolder> settingsHolderProvider,
      Provider<VersionServiceChecker> sbisVersionCheckerProvider,
      Provider<InAppUpdateChecker> inAppUpdateCheckerProvider,
      Provider<VersioningLocalCache> preferencesProvider,
      Provider<DebugStateHolder> debugStateProvider, Provider<Analytics> analyticsProvider,
      Provider<VersioningDependency> dependencyProvider) {
    return new VersionManagerImpl_Factory(settingsHolderProvider, sbisVersionCheckerProvider, inAppUpdateCheckerProvider, preferencesProvider, debugStateProvider, analyticsProvider, dependencyProvider);
  }

  // Lets callers that already hold the dependency values build VersionManagerImpl without
  // providers; the arguments pass through unchanged and in the same order.
  public static VersionManagerImpl newInstance(VersioningSettingsHolder settingsHolder,
      VersionServiceChecker sbisVersionChecker, InAppUpdateChecker inAppUpdateChecker,
      VersioningLocalCache preferences, DebugStateHolder debugState, Analytics analytics,
      VersioningDependency dependency) {
    return new VersionManagerImpl(settingsHolder, sbisVersionChecker, inAppUpdateChecker, preferences, debugState, analytics, dependency);
  }
}
