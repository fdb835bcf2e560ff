/*
 * Supplies UpdatePresenter by handing a VersioningDependency and a VersionManager, both fetched
 * from providers, to the module's providesUpdatePresenter$version_checker_multRelease and
 * rejecting a null result. The factory holds the module instance and two providers. Each get()
 * resolves both providers and calls the module again.
 */
package ru.gardetra.sbis.version_checker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.version_checker.ui.base.UpdatePresenter;
import ru.gardetra.sbis.version_checker_decl.VersionManager;
import ru.gardetra.sbis.version_checker_decl.VersioningDependency;

public final class VersionCheckerModule_ProvidesUpdatePresenter$version_checker_multReleaseFactory implements Factory<UpdatePresenter> {
  private final VersionCheckerModule module;

  /**
   * Its value reaches the static method as the parameter dependencyProvider, which holds the
   * resolved VersioningDependency, not a provider.
   */
  private final Provider<VersioningDependency> dependencyProvider2;

  private final Provider<VersionManager> versionManagerProvider;

  public VersionCheckerModule_ProvidesUpdatePresenter$version_checker_multReleaseFactory(
      VersionCheckerModule module, Provider<VersioningDependency> dependencyProvider2,
      Provider<VersionManager> versionManagerProvider) {
    this.module = module;
    this.dependencyProvider2 = dependencyProvider2;
    this.versionManagerProvider = versionManagerProvider;
  }

  @Override
  public UpdatePresenter get() {
    // Both are resolved only when get() runs, in parameter order: VersioningDependency first, then
    // VersionManager.
    return providesUpdatePresenter$version_checker_multRelease(module, dependencyProvider2.get(), versionManagerProvider.get());
  }

  public static VersionCheckerModule_ProvidesUpdatePresenter$version_checker_multReleaseFactory create(
      VersionCheckerModule module, Provider<VersioningDependency> dependencyProvider2,
      Provider<VersionManager> versionManagerProvider) {
    return new VersionCheckerModule_ProvidesUpdatePresenter$version_checker_multReleaseFactory(module, dependencyProvider2, versionManagerProvider);
  }

  public static UpdatePresenter providesUpdatePresenter$version_checker_multRelease(
      VersionCheckerModule instance, VersioningDependency dependencyProvider,
      VersionManager versionManager) {
    // The presenter comes from the module instance passed in, so callers can invoke the static
    // method directly with any VersionCheckerModule. A null return makes checkNotNull throw.
    return Preconditions.checkNotNull(instance.providesUpdatePresenter$version_checker_multRelease(dependencyProvider, versionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
