/*
 * Sets the fragment's factory field to a ViewModelFactory of ProductionAreaVM. It does so either
 * from a provider through injectMembers, or directly through the static injectFactory, which is
 * the path the component uses.
 */
package ru.gardetra.sbis.retail.production_area.view;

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
public final class ProductionAreaFragment_MembersInjector implements MembersInjector<ProductionAreaFragment> {
  private final Provider<ViewModelFactory<ProductionAreaVM>> factoryProvider;

  public ProductionAreaFragment_MembersInjector(
      Provider<ViewModelFactory<ProductionAreaVM>> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(ProductionAreaFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static MembersInjector<ProductionAreaFragment> create(
      Provider<ViewModelFactory<ProductionAreaVM>> factoryProvider) {
    return new ProductionAreaFragment_MembersInjector(factoryProvider);
  }

  @InjectedFieldSignature("ru.gardetra.sbis.retail.production_area.view.ProductionAreaFragment.factory")
  public static void injectFactory(ProductionAreaFragment instance,
      ViewModelFactory<ProductionAreaVM> factory) {
    // Assigning the field directly from another class means factory cannot be private in
    // ProductionAreaFragment; the value is stored without any null check.
    instance.factory = factory;
  }
}
