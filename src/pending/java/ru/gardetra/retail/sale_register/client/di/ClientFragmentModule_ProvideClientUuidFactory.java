/*
 * Dagger factory that supplies a client UUID taken from a ClientFragment through the module's
 * provideClientUuid. Both get() and the static helper are marked Nullable and apply no null check,
 * so a null UUID passes straight through and injection sites must accept null.
 */
package ru.gardetra.retail.sale_register.client.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.UUID;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

import ru.gardetra.retail.sale_register.client.presentation.view.ClientFragment;

@DaggerGenerated
public final class ClientFragmentModule_ProvideClientUuidFactory implements Factory<UUID> {
  private final ClientFragmentModule module;

  private final Provider<ClientFragment> fragmentProvider;

  public ClientFragmentModule_ProvideClientUuidFactory(ClientFragmentModule module,
      Provider<ClientFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  @Nullable
  public UUID get() {
    // The fragment is resolved on every call, so the UUID reflects whichever fragment the provider
    // currently returns.
    return provideClientUuid(module, fragmentProvider.get());
  }

  public static ClientFragmentModule_ProvideClientUuidFactory create(ClientFragmentModule module,
      Provider<ClientFragment> fragmentProvider) {
    return new ClientFragmentModule_ProvideClientUuidFactory(module, fragmentProvider);
  }

  @Nullable
  public static UUID provideClientUuid(ClientFragmentModule instance, ClientFragment fragment) {
    // There is no checkNotNullFromProvides wrapper here, which matches the Nullable contract and
    // lets a missing client id arrive as null.
    return instance.provideClientUuid(fragment);
  }
}
