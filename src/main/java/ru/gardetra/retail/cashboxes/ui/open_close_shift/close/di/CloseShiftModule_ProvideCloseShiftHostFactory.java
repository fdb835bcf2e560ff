/*
 * Supplies CloseShiftFragment.Host for injection. On each get call it takes the HostFragment from
 * its provider at that moment and passes it to CloseShiftModule.provideCloseShiftHost. A null
 * result from the module method is rejected at once by checkNotNullFromProvides instead of
 * reaching the close screen.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.close.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.retail.cashboxes.ui.host.presentation.view.HostFragment;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.view.CloseShiftFragment;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CloseShiftModule_ProvideCloseShiftHostFactory implements Factory<CloseShiftFragment.Host> {
  private final CloseShiftModule module;

  private final Provider<HostFragment> fragmentProvider;

  public CloseShiftModule_ProvideCloseShiftHostFactory(CloseShiftModule module,
      Provider<HostFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CloseShiftFragment.Host get() {
    // The factory keeps no result, so every call asks the module again.
    return provideCloseShiftHost(module, fragmentProvider.get());
  }

  public static CloseShiftModule_ProvideCloseShiftHostFactory create(CloseShiftModule module,
      Provider<HostFragment> fragmentProvider) {
    return new CloseShiftModule_ProvideCloseShiftHostFactory(module, fragmentProvider);
  }

  public static CloseShiftFragment.Host provideCloseShiftHost(CloseShiftModule instance,
      HostFragment fragment) {
    // The static form is for callers that already hold the fragment and need no provider.
    return Preconditions.checkNotNullFromProvides(instance.provideCloseShiftHost(fragment));
  }
}
