/*
 * Supplies a DependencyProvider of LogPackageCollection to Dagger by calling the matching method
 * on the LogModule it was built with. Both get and the static helper go through that module
 * method. The result is null-checked, so a null value fails at once instead of entering the object
 * graph.
 */
package ru.gardetra.sbis.logging.log_packages.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.platform.logdelivery.generated.LogPackageCollection;

@DaggerGenerated
public final class LogModule_ProvideLogPackageCollection$logging_multReleaseFactory implements Factory<DependencyProvider<LogPackageCollection>> {
  private final LogModule module;

  public LogModule_ProvideLogPackageCollection$logging_multReleaseFactory(LogModule module) {
    this.module = module;
  }

  @Override
  public DependencyProvider<LogPackageCollection> get() {
    return provideLogPackageCollection$logging_multRelease(module);
  }

  public static LogModule_ProvideLogPackageCollection$logging_multReleaseFactory create(
      LogModule module) {
    return new LogModule_ProvideLogPackageCollection$logging_multReleaseFactory(module);
  }

  public static DependencyProvider<LogPackageCollection> provideLogPackageCollection$logging_multRelease(
      LogModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null provider.
    return Preconditions.checkNotNullFromProvides(instance.provideLogPackageCollection$logging_multRelease());
  }
}
