/*
 * Sets the two injected fields of ProductionMonitorFragment: its ViewModelFactory and its
 * auth-dialog request key. injectMembers pulls one value from each stored provider and passes it
 * to the static inject methods, which assign the fields directly. The component calls those static
 * methods itself with values it already holds, so the stored providers are used only through
 * injectMembers.
 */
package ru.gardetra.sbis.retail.production_monitor.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

import ru.gardetra.retail.common.ViewModelFactory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductionMonitorFragment_MembersInjector implements MembersInjector<ProductionMonitorFragment> {
  private final Provider<ViewModelFactory<ProductionMonitorVM>> factoryProvider;

  private final Provider<String> authDialogRequestKeyProvider;

  public ProductionMonitorFragment_MembersInjector(
      Provider<ViewModelFactory<ProductionMonitorVM>> factoryProvider,
      Provider<String> authDialogRequestKeyProvider) {
    this.factoryProvider = factoryProvider;
    this.authDialogRequestKeyProvider = authDialogRequestKeyProvider;
  }

  public static MembersInjector<ProductionMonitorFragment> create(
      Provider<ViewModelFactory<ProductionMonitorVM>> factoryProvider,
      Provider<String> authDialogRequestKeyProvider) {
    return new ProductionMonitorFragment_MembersInjector(factoryProvider, authDialogRequestKeyProvider);
  }

  @Override
  public void injectMembers(ProductionMonitorFragment instance) {
    // The factory is set before the key, and each call re-reads both providers, so repeated
    // injection can assign new instances.
    injectFactory(instance, factoryProvider.get());
    injectAuthDialogRequestKey(instance, authDialogRequestKeyProvider.get());
  }

  @InjectedFieldSignature("ru.gardetra.sbis.retail.production_monitor.view.ProductionMonitorFragment.factory")
  public static void injectFactory(ProductionMonitorFragment instance,
      ViewModelFactory<ProductionMonitorVM> factory) {
    // Direct assignment needs the field to be visible from this package; making it private would
    // break this line.
    instance.factory = factory;
  }

  @InjectedFieldSignature("ru.gardetra.sbis.retail.production_monitor.view.ProductionMonitorFragment.authDialogRequestKey")
  @Named("KEY_AUTH_DIALOG_REQUEST")
  public static void injectAuthDialogRequestKey(ProductionMonitorFragment instance,
      String authDialogRequestKey) {
    instance.authDialogRequestKey = authDialogRequestKey;
  }
}
