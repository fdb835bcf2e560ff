/*
 * Provides the ClientMonitorFragment typed as a plain androidx Fragment by passing it through
 * ClientMonitorModule.provideFragment. get() resolves the fragment from its provider each time,
 * and the static provideFragment does the same work for callers that already hold the module and
 * the fragment.
 */
package ru.gardetra.sbis.retail.client_monitor.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.retail.client_monitor.view.ClientMonitorFragment;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ClientMonitorModule_ProvideFragmentFactory implements Factory<Fragment> {
  private final ClientMonitorModule module;

  private final Provider<ClientMonitorFragment> fragmentProvider;

  public ClientMonitorModule_ProvideFragmentFactory(ClientMonitorModule module,
      Provider<ClientMonitorFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Fragment get() {
    return provideFragment(module, fragmentProvider.get());
  }

  public static ClientMonitorModule_ProvideFragmentFactory create(ClientMonitorModule module,
      Provider<ClientMonitorFragment> fragmentProvider) {
    return new ClientMonitorModule_ProvideFragmentFactory(module, fragmentProvider);
  }

  public static Fragment provideFragment(ClientMonitorModule instance,
      ClientMonitorFragment fragment) {
    // Non-null is enforced here: a null from the module raises NullPointerException, unlike the
    // device id and device type providers, which pass null through.
    return Preconditions.checkNotNullFromProvides(instance.provideFragment(fragment));
  }
}
