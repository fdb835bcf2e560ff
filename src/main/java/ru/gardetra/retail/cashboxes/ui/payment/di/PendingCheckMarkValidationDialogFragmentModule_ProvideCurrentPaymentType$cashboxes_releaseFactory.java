/*
 * Supplies the current Operation for the pending check mark validation dialog by asking
 * PendingCheckMarkValidationDialogFragmentModule to derive it from the dialog fragment. get pulls
 * the fragment from its provider and hands both objects to the static provide method. That method
 * calls the module and rejects a null result.
 */
package ru.gardetra.retail.cashboxes.ui.payment.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.retail.cashboxes.ui.payment.presentation.Operation;
import ru.gardetra.retail.cashboxes.ui.payment.presentation.pendingcheckmarkdialog.PendingCheckMarkValidationDialogFragment;

@DaggerGenerated
public final class PendingCheckMarkValidationDialogFragmentModule_ProvideCurrentPaymentType$cashboxes_releaseFactory implements Factory<Operation> {
  /**
   * The module is held as a plain instance and not through a provider, because the derivation is
   * an instance method on it.
   */
  private final PendingCheckMarkValidationDialogFragmentModule module;

  private final Provider<PendingCheckMarkValidationDialogFragment> fragmentProvider;

  public PendingCheckMarkValidationDialogFragmentModule_ProvideCurrentPaymentType$cashboxes_releaseFactory(
      PendingCheckMarkValidationDialogFragmentModule module,
      Provider<PendingCheckMarkValidationDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Operation get() {
    // The fragment is resolved on every get call and no result is cached, so each call runs the
    // module method again.
    return provideCurrentPaymentType$cashboxes_release(module, fragmentProvider.get());
  }

  public static PendingCheckMarkValidationDialogFragmentModule_ProvideCurrentPaymentType$cashboxes_releaseFactory create(
      PendingCheckMarkValidationDialogFragmentModule module,
      Provider<PendingCheckMarkValidationDialogFragment> fragmentProvider) {
    return new PendingCheckMarkValidationDialogFragmentModule_ProvideCurrentPaymentType$cashboxes_releaseFactory(module, fragmentProvider);
  }

  public static Operation provideCurrentPaymentType$cashboxes_release(PendingCheckMarkValidationDialogFragmentModule instance,
      PendingCheckMarkValidationDialogFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so this
    // factory never hands out a null Operation.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentPaymentType$cashboxes_release(fragment));
  }
}
