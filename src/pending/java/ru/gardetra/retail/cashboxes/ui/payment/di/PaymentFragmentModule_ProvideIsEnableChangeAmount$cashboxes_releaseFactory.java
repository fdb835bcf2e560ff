/*
 * Provides a Boolean from PaymentFragmentModule, computed for a PaymentFragment that comes from a
 * provider. get resolves the fragment and passes it, together with the module, to the static
 * provide method. It then boxes that method's primitive result.
 */
package ru.gardetra.retail.cashboxes.ui.payment.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.retail.cashboxes.ui.payment.presentation.PaymentFragment;

@DaggerGenerated
public final class PaymentFragmentModule_ProvideIsEnableChangeAmount$cashboxes_releaseFactory implements Factory<Boolean> {
  private final PaymentFragmentModule module;

  private final Provider<PaymentFragment> fragmentProvider;

  public PaymentFragmentModule_ProvideIsEnableChangeAmount$cashboxes_releaseFactory(
      PaymentFragmentModule module, Provider<PaymentFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    // The primitive boolean from the static method autoboxes here to satisfy Factory<Boolean>. No
    // null check is applied, unlike the Operation factory, because a primitive cannot be null.
    return provideIsEnableChangeAmount$cashboxes_release(module, fragmentProvider.get());
  }

  public static PaymentFragmentModule_ProvideIsEnableChangeAmount$cashboxes_releaseFactory create(
      PaymentFragmentModule module, Provider<PaymentFragment> fragmentProvider) {
    return new PaymentFragmentModule_ProvideIsEnableChangeAmount$cashboxes_releaseFactory(module, fragmentProvider);
  }

  /**
   * This method is declared with a primitive return type, so the module's answer is used as a
   * plain boolean value each time the fragment is resolved.
   */
  public static boolean provideIsEnableChangeAmount$cashboxes_release(PaymentFragmentModule instance,
      PaymentFragment fragment) {
    return instance.provideIsEnableChangeAmount$cashboxes_release(fragment);
  }
}
