/*
 * Fills the three injectable fields of a MainActivity: its view-model factory, its fragment finder
 * and its SharedPreferences. injectMembers takes one value from each provider and writes it
 * through a static setter, and each setter can also be called on its own. Until injectMembers runs
 * on an activity, those fields keep whatever they held before. Any code that reads them must
 * therefore run after injection.
 */
package ru.gardetra.sbis.retail_app.ui.presentation.view;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.gardetra.retail.common.ViewModelFactory;
import ru.gardetra.sbis.common.util.FragmentByTagFinder;
import ru.gardetra.sbis.retail_app.ui.presentation.viewmodel.MainActivityViewModel;

@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ViewModelFactory<MainActivityViewModel>> factoryProvider;

  private final Provider<FragmentByTagFinder> fragmentByTagFinderProvider;

  private final Provider<SharedPreferences> spProvider;

  public MainActivity_MembersInjector(
      Provider<ViewModelFactory<MainActivityViewModel>> factoryProvider,
      Provider<FragmentByTagFinder> fragmentByTagFinderProvider,
      Provider<SharedPreferences> spProvider) {
    this.factoryProvider = factoryProvider;
    this.fragmentByTagFinderProvider = fragmentByTagFinderProvider;
    this.spProvider = spProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ViewModelFactory<MainActivityViewModel>> factoryProvider,
      Provider<FragmentByTagFinder> fragmentByTagFinderProvider,
      Provider<SharedPreferences> spProvider) {
    return new MainActivity_MembersInjector(factoryProvider, fragmentByTagFinderProvider, spProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectFactory(instance, factoryProvider.get());
    injectFragmentByTagFinder(instance, fragmentByTagFinderProvider.get());
    injectSp(instance, spProvider.get());
  }

  /**
   * The annotation names the exact MainActivity field this method writes. That field must stay
   * non-private, because the assignment below reaches it directly from another class in the same
   * package.
   */
  @InjectedFieldSignature("ru.gardetra.sbis.retail_app.ui.presentation.view.MainActivity.factory")
  public static void injectFactory(MainActivity instance,
      ViewModelFactory<MainActivityViewModel> factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("ru.gardetra.sbis.retail_app.ui.presentation.view.MainActivity.fragmentByTagFinder")
  public static void injectFragmentByTagFinder(MainActivity instance,
      FragmentByTagFinder fragmentByTagFinder) {
    instance.fragmentByTagFinder = fragmentByTagFinder;
  }

  @InjectedFieldSignature("ru.gardetra.sbis.retail_app.ui.presentation.view.MainActivity.sp")
  public static void injectSp(MainActivity instance, SharedPreferences sp) {
    instance.sp = sp;
  }
}
