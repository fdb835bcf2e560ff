/*
 * Sets the fragment's factory field to a ViewModelFactory for SalesPointFragmentVM. The component
 * calls the static injectFactory directly with a new factory, while injectMembers does the same
 * assignment with a factory pulled from a Provider.
 */
package ru.gardetra.sbis.retail.sales_points_screen.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.gardetra.retail.common.ViewModelFactory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SalesPointFragment_MembersInjector implements MembersInjector<SalesPointFragment> {
  private final Provider<ViewModelFactory<SalesPointFragmentVM>> factoryProvider;

  public SalesPointFragment_MembersInjector(
      Provider<ViewModelFactory<SalesPointFragmentVM>> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SalesPointFragment> create(
      Provider<ViewModelFactory<SalesPointFragmentVM>> factoryProvider) {
    return new SalesPointFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(SalesPointFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("ru.gardetra.sbis.retail.sales_points_screen.view.SalesPointFragment.factory")
  public static void injectFactory(SalesPointFragment instance,
      ViewModelFactory<SalesPointFragmentVM> factory) {
    // Writes the field directly, so it must be visible from this package; any value already there
    // is overwritten, and a null factory is stored as given.
    instance.factory = factory;
  }
}
