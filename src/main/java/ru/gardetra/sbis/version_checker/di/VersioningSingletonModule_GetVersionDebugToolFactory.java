/*
 * Supplies VersionManager.DebugTool by passing the VersionManager from versionManagerProvider2 to
 * the module's getVersionDebugTool and rejecting a null result. Every get() fetches the
 * VersionManager and asks the module again.
 */
package ru.gardetra.sbis.version_checker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.version_checker_decl.VersionManager;

public final class VersioningSingletonModule_GetVersionDebugToolFactory implements Factory<VersionManager.DebugTool> {
  private final VersioningSingletonModule module;

  private final Provider<VersionManager> versionManagerProvider2;

  public VersioningSingletonModule_GetVersionDebugToolFactory(VersioningSingletonModule module,
      Provider<VersionManager> versionManagerProvider2) {
    this.module = module;
    this.versionManagerProvider2 = versionManagerProvider2;
  }

  @Override
  public VersionManager.DebugTool get() {
    // The VersionManager is fetched on each call and not at construction, so building the factory
    // never queries the provider.
    return getVersionDebugTool(module, versionManagerProvider2.get());
  }

  public static VersioningSingletonModule_GetVersionDebugToolFactory create(
      VersioningSingletonModule module, Provider<VersionManager> versionManagerProvider2) {
    return new VersioningSingletonModule_GetVersionDebugToolFactory(module, versionManagerProvider2);
  }

  public static VersionManager.DebugTool getVersionDebugTool(VersioningSingletonModule instance,
      VersionManager versionManagerProvider) {
    // The versionManagerProvider parameter holds the resolved VersionManager, not a provider. A
    // null DebugTool from the module makes checkNotNull throw with this message.
    return Preconditions.checkNotNull(instance.getVersionDebugTool(versionManagerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
