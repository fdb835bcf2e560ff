/*
 * Supplies OpenShiftViewModel by passing a delegate from its provider to the constructor.
 */
package ru.gardetra.retail.cashboxes.ui.open_close_shift.open.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OpenShiftViewModel_Factory implements Factory<OpenShiftViewModel> {
  private final Provider<OpenShiftDelegate> openShiftDelegateProvider;

  public OpenShiftViewModel_Factory(Provider<OpenShiftDelegate> openShiftDelegateProvider) {
    this.openShiftDelegateProvider = openShiftDelegateProvider;
  }

  @Override
  public OpenShiftViewModel get() {
    // Each call resolves the delegate again and creates a new view model; no instance is kept
    // here.
    return newInstance(openShiftDelegateProvider.get());
  }

  public static OpenShiftViewModel_Factory create(
      Provider<OpenShiftDelegate> openShiftDelegateProvider) {
    return new OpenShiftViewModel_Factory(openShiftDelegateProvider);
  }

  public static OpenShiftViewModel newInstance(OpenShiftDelegate openShiftDelegate) {
    return new OpenShiftViewModel(openShiftDelegate);
  }
}
