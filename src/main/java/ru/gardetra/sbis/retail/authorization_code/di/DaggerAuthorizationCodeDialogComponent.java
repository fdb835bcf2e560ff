/*
 * Wires the object graph for the authorization code dialog. The Builder collects the fragment and
 * the common singleton component, and buildComponent checks both and constructs the component with
 * a new module. The constructor's initialize step fills the provider fields in dependency order,
 * and those fields are not changed afterwards. inject then gives the fragment a ViewModelFactory
 * built on the view model provider, so view models are only created later, when that factory asks
 * its provider.
 */
package ru.gardetra.sbis.retail.authorization_code.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.retail.common.ViewModelFactory;
import ru.gardetra.sbis.common.di.CommonSingletonComponent;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.retail.authorization_code.router.AuthorizationCodeDialogRouter;
import ru.gardetra.sbis.retail.authorization_code.router.AuthorizationCodeDialogRouter_Factory;
import ru.gardetra.sbis.retail.authorization_code.view.AuthorizationCodeDialogFragment;
import ru.gardetra.sbis.retail.authorization_code.view.AuthorizationCodeDialogFragment_MembersInjector;
import ru.gardetra.sbis.retail.authorization_code.view.AuthorizationDialogViewModel;
import ru.gardetra.sbis.retail.authorization_code.view.AuthorizationDialogViewModel_Factory;
import ru.gardetra.sbis.retail.devices_cards_common.contract.DeviceCardAuthCodeSupportable;

@DaggerGenerated
public final class DaggerAuthorizationCodeDialogComponent implements AuthorizationCodeDialogComponent {
  private final DaggerAuthorizationCodeDialogComponent authorizationCodeDialogComponent = this;

  /**
   * Wraps the exact fragment passed to the builder, so the router and the device card factory both
   * receive that same fragment.
   */
  private Provider<AuthorizationCodeDialogFragment> authorizationDialogFragmentProvider;

  private Provider<AuthorizationCodeDialogRouter> authorizationCodeDialogRouterProvider;

  private Provider<ResourceProvider> getResourceProvider;

  private Provider<DeviceCardAuthCodeSupportable> provideDeviceCardProvider;

  private Provider<AuthorizationDialogViewModel> authorizationDialogViewModelProvider;

  private DaggerAuthorizationCodeDialogComponent(AuthorizationCodeDialogModule authorizationCodeDialogModuleParam,
      CommonSingletonComponent commonSingletonComponentParam,
      AuthorizationCodeDialogFragment authorizationDialogFragmentParam) {

    // All provider wiring happens here once, so each field is set before inject can be called.
    initialize(authorizationCodeDialogModuleParam, commonSingletonComponentParam, authorizationDialogFragmentParam);

  }

  public static AuthorizationCodeDialogComponent.AuthorizationDialogComponentBuilder builder() {
    return new Builder();
  }

  private void initialize(final AuthorizationCodeDialogModule authorizationCodeDialogModuleParam,
      final CommonSingletonComponent commonSingletonComponentParam,
      final AuthorizationCodeDialogFragment authorizationDialogFragmentParam) {
    // This must be assigned first. The router and device card factories created next read this
    // field, and assigning it later would hand them null.
    this.authorizationDialogFragmentProvider = InstanceFactory.create(authorizationDialogFragmentParam);
    this.authorizationCodeDialogRouterProvider = AuthorizationCodeDialogRouter_Factory.create(authorizationDialogFragmentProvider);
    // Calls the common component lazily on each get(), so the ResourceProvider is whatever that
    // component returns at that moment.
    this.getResourceProvider = new ru_gardetra_sbis_common_di_CommonSingletonComponent_getResourceProvider(commonSingletonComponentParam);
    this.provideDeviceCardProvider = AuthorizationCodeDialogModule_ProvideDeviceCardFactory.create(authorizationCodeDialogModuleParam, authorizationDialogFragmentProvider);
    // Created last because it needs all three providers above. None of them keeps an instance, so
    // each view model built gets a new router and a new call to the module for its card.
    this.authorizationDialogViewModelProvider = AuthorizationDialogViewModel_Factory.create(authorizationCodeDialogRouterProvider, getResourceProvider, provideDeviceCardProvider);
  }

  @Override
  public void inject(AuthorizationCodeDialogFragment fragment) {
    injectAuthorizationCodeDialogFragment(fragment);
  }

  private AuthorizationCodeDialogFragment injectAuthorizationCodeDialogFragment(
      AuthorizationCodeDialogFragment instance) {
    // Each inject call makes a new ViewModelFactory and overwrites the fragment's factory field;
    // no view model is built at this point.
    AuthorizationCodeDialogFragment_MembersInjector.injectFactory(instance, viewModelFactoryOfAuthorizationDialogViewModel());
    return instance;
  }

  private ViewModelFactory<AuthorizationDialogViewModel> viewModelFactoryOfAuthorizationDialogViewModel(
      ) {
    return new ViewModelFactory<AuthorizationDialogViewModel>(authorizationDialogViewModelProvider);
  }

  public static final class Builder implements AuthorizationCodeDialogComponent.AuthorizationDialogComponentBuilder {
    private CommonSingletonComponent commonSingletonComponent;

    private AuthorizationCodeDialogFragment authorizationDialogFragment;

    private Builder() {
    }

    @Override
    public AuthorizationCodeDialogComponent buildComponent() {
      // Both setters must have been called before this point. Otherwise checkBuilderRequirement
      // throws an IllegalStateException naming the missing class.
      Preconditions.checkBuilderRequirement(commonSingletonComponent, CommonSingletonComponent.class);
      Preconditions.checkBuilderRequirement(authorizationDialogFragment, AuthorizationCodeDialogFragment.class);
      // Callers cannot supply the module; every built component gets its own new
      // AuthorizationCodeDialogModule.
      return new DaggerAuthorizationCodeDialogComponent(new AuthorizationCodeDialogModule(), commonSingletonComponent, authorizationDialogFragment);
    }

    @Override
    public Builder authorizationDialogFragment(
        AuthorizationCodeDialogFragment authorizationDialogFragment) {
      // Null is rejected when set, with a NullPointerException, so the requirement check in
      // buildComponent only fails for a setter that was never called.
      this.authorizationDialogFragment = Preconditions.checkNotNull(authorizationDialogFragment);
      return this;
    }

    @Override
    public Builder commonSingletonComponent(CommonSingletonComponent commonSingletonComponent) {
      this.commonSingletonComponent = Preconditions.checkNotNull(commonSingletonComponent);
      return this;
    }
  }

  /**
   * Adapts the common component's getResourceProvider method into a Provider so it can be passed
   * to the view model factory. It holds the component and calls it only when get() runs.
   */
  public static final class ru_gardetra_sbis_common_di_CommonSingletonComponent_getResourceProvider implements Provider<ResourceProvider> {
    private final CommonSingletonComponent commonSingletonComponent;

    public ru_gardetra_sbis_common_di_CommonSingletonComponent_getResourceProvider(CommonSingletonComponent commonSingletonComponent) {
      this.commonSingletonComponent = commonSingletonComponent;
    }

    @Override
    public ResourceProvider get() {
      // checkNotNullFromComponent throws a NullPointerException if the common component returns
      // null.
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getResourceProvider());
    }
  }
}
