/*
 * Builds RetailSaleSettingsCommandWrapperImpl instances for Dagger from two providers, one for the
 * retail settings command wrapper and one for the payment settings command wrapper. create stores
 * the providers, and get pulls a value from each on every call and passes both to newInstance.
 * Code that already holds the two wrappers can call newInstance directly.
 */
package ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.sbis.crud.payment_settings.crud.PaymentSettingsCommandWrapper;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RetailSaleSettingsCommandWrapperImpl_Factory implements Factory<RetailSaleSettingsCommandWrapperImpl> {
  private final Provider<RetailSettingsCommandWrapper> retailSettingsCommandWrapperProvider;

  private final Provider<PaymentSettingsCommandWrapper> paymentSettingsCommandWrapperProvider;

  public RetailSaleSettingsCommandWrapperImpl_Factory(
      Provider<RetailSettingsCommandWrapper> retailSettingsCommandWrapperProvider,
      Provider<PaymentSettingsCommandWrapper> paymentSettingsCommandWrapperProvider) {
    this.retailSettingsCommandWrapperProvider = retailSettingsCommandWrapperProvider;
    this.paymentSettingsCommandWrapperProvider = paymentSettingsCommandWrapperProvider;
  }

  @Override
  public RetailSaleSettingsCommandWrapperImpl get() {
    // Both providers are queried on every get call, so whether instances share their wrappers
    // depends on how those providers were built.
    return newInstance(retailSettingsCommandWrapperProvider.get(), paymentSettingsCommandWrapperProvider.get());
  }

  public static RetailSaleSettingsCommandWrapperImpl_Factory create(
      Provider<RetailSettingsCommandWrapper> retailSettingsCommandWrapperProvider,
      Provider<PaymentSettingsCommandWrapper> paymentSettingsCommandWrapperProvider) {
    return new RetailSaleSettingsCommandWrapperImpl_Factory(retailSettingsCommandWrapperProvider, paymentSettingsCommandWrapperProvider);
  }

  // Argument order matches the constructor: the retail wrapper comes first and the payment wrapper
  // second.
  public static RetailSaleSettingsCommandWrapperImpl newInstance(
      RetailSettingsCommandWrapper retailSettingsCommandWrapper,
      PaymentSettingsCommandWrapper paymentSettingsCommandWrapper) {
    return new RetailSaleSettingsCommandWrapperImpl(retailSettingsCommandWrapper, paymentSettingsCommandWrapper);
  }
}
