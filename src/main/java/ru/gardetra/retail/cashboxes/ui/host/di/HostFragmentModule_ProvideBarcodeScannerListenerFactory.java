/*
 * Dagger factory that supplies a BarcodeScannerListener built from the host fragment. get() takes
 * the current HostFragment from its provider and passes it, with the module, to the static
 * provideBarcodeScannerListener, which calls the module's method of the same name. The result is
 * marked @Nullable, so the module may return no listener and every injection site must accept
 * null.
 */
package ru.gardetra.retail.cashboxes.ui.host.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

import ru.gardetra.retail.cashboxes.ui.host.presentation.view.HostFragment;
import ru.gardetra.retail.common.helpers.barcode.BarcodeScannerListener;

@DaggerGenerated
public final class HostFragmentModule_ProvideBarcodeScannerListenerFactory implements Factory<BarcodeScannerListener> {
  private final HostFragmentModule module;

  private final Provider<HostFragment> fragmentProvider;

  public HostFragmentModule_ProvideBarcodeScannerListenerFactory(HostFragmentModule module,
      Provider<HostFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  @Nullable
  public BarcodeScannerListener get() {
    // Each call fetches the fragment again and asks the module again; this factory keeps no
    // listener of its own between calls.
    return provideBarcodeScannerListener(module, fragmentProvider.get());
  }

  public static HostFragmentModule_ProvideBarcodeScannerListenerFactory create(HostFragmentModule module,
      Provider<HostFragment> fragmentProvider) {
    return new HostFragmentModule_ProvideBarcodeScannerListenerFactory(module, fragmentProvider);
  }

  @Nullable
  public static BarcodeScannerListener provideBarcodeScannerListener(HostFragmentModule instance,
      HostFragment fragment) {
    return instance.provideBarcodeScannerListener(fragment);
  }
}
