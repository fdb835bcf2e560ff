/*
 * Assembles the lock screen fragment's dependencies from LockScreenFragmentModule and the retail
 * singleton component. injectLockScreenFragment sets the fragment's view model, router and a
 * DispatchingAndroidInjector. That injector later serves the NumPadFragment subcomponent, which
 * sets the keypad listener from the same cached view model, so keypad input reaches the lock
 * screen's view model. Context, command runner, router, view model factory and view model are each
 * built once per component on first use through DoubleCheck-wrapped SwitchingProviders; the child
 * factory is not cached.
 */
package ru.gardetra.sbis.login.retail.lockscreen.main.di;

import android.content.Context;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import ru.gardetra.sbis.login.common.utils.safety.FragmentCommandRunner;
import ru.gardetra.sbis.login.retail.auth.presentation.MultiplePressOnViewsHandler;
import ru.gardetra.sbis.login.retail.auth.presentation.host.router.RetailHostRouter;
import ru.gardetra.sbis.login.retail.di.RetailLoginSingletonComponent;
import ru.gardetra.sbis.login.retail.domain.LockScreenDataServices;
import ru.gardetra.sbis.login.retail.lockscreen.main.presentation.view.LockScreenFragment;
import ru.gardetra.sbis.login.retail.lockscreen.main.presentation.viewmodel.LockScreenFragmentContract;
import ru.gardetra.sbis.login.retail.lockscreen.numpad.di.NumPadModule;
import ru.gardetra.sbis.login.retail.lockscreen.numpad.presentation.NumPadFragment;
import ru.gardetra.sbis.login.retail.utils.AppDataCleaner;

/**
 * Written by hand in the form Dagger generates. Of the FragmentInjectors subcomponents only the
 * NumPadFragment one is reachable: the lock screen shows no other child fragment.
 */
@DaggerGenerated
public final class DaggerLockScreenFragmentComponent {
  /**
   * No instances; the Builder is the only entry point.
   */
  private DaggerLockScreenFragmentComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private LockScreenFragmentModule lockScreenFragmentModule;

    private RetailLoginSingletonComponent retailLoginSingletonComponent;

    private Builder() {
    }

    /**
     * Both setters reject null immediately with checkNotNull.
     */
    public Builder lockScreenFragmentModule(LockScreenFragmentModule lockScreenFragmentModule) {
      this.lockScreenFragmentModule = Preconditions.checkNotNull(lockScreenFragmentModule);
      return this;
    }

    public Builder retailLoginSingletonComponent(
        RetailLoginSingletonComponent retailLoginSingletonComponent) {
      this.retailLoginSingletonComponent = Preconditions.checkNotNull(retailLoginSingletonComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if either setter was never called.
     */
    public LockScreenFragmentComponent build() {
      Preconditions.checkBuilderRequirement(lockScreenFragmentModule, LockScreenFragmentModule.class);
      Preconditions.checkBuilderRequirement(retailLoginSingletonComponent, RetailLoginSingletonComponent.class);
      return new LockScreenFragmentComponentImpl(lockScreenFragmentModule, retailLoginSingletonComponent);
    }
  }

  /**
   * Creates one NumPadFragmentSubcomponentImpl per fragment passed in, always with a fresh
   * NumPadModule.
   */
  private static final class NumPadFragmentSubcomponentFactory implements AndroidInjector.Factory<NumPadFragment> {
    private final LockScreenFragmentComponentImpl lockScreenFragmentComponentImpl;

    private NumPadFragmentSubcomponentFactory(
        LockScreenFragmentComponentImpl lockScreenFragmentComponentImpl) {
      this.lockScreenFragmentComponentImpl = lockScreenFragmentComponentImpl;
    }

    @Override
    public AndroidInjector<NumPadFragment> create(NumPadFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Pairs the parent component with a new NumPadModule.
      return new NumPadFragmentSubcomponentImpl(lockScreenFragmentComponentImpl, new NumPadModule(), arg0);
    }
  }

  /**
   * Holds the NumPadModule for this one fragment; its inject sets the listener.
   */
  private static final class NumPadFragmentSubcomponentImpl implements AndroidInjector<NumPadFragment> {
    private final NumPadModule numPadModule;

    private final LockScreenFragmentComponentImpl lockScreenFragmentComponentImpl;

    private NumPadFragmentSubcomponentImpl(
        LockScreenFragmentComponentImpl lockScreenFragmentComponentImpl, NumPadModule numPadModuleParam,
        NumPadFragment arg0Param) {
      this.lockScreenFragmentComponentImpl = lockScreenFragmentComponentImpl;
      this.numPadModule = numPadModuleParam;
    }

    @Override
    public void inject(NumPadFragment arg0) {
      // The listener is built on each inject call, but from the component's single cached view
      // model, so every NumPadFragment injected here talks to the same view model the lock screen
      // fragment holds.
      arg0.setListener(Preconditions.checkNotNullFromProvides(numPadModule.provideListener(lockScreenFragmentComponentImpl.viewModelProvider.get())));
    }
  }

  private static final class LockScreenFragmentComponentImpl implements LockScreenFragmentComponent {
    private final LockScreenFragmentModule lockScreenFragmentModule;

    private final RetailLoginSingletonComponent retailLoginSingletonComponent;

    /**
     * Passed to every SwitchingProvider so its cases can reach this component's module, parent
     * component and other providers.
     */
    private final LockScreenFragmentComponentImpl lockScreenFragmentComponentImpl = this;

    private Provider<NumPadFragmentSubcomponentFactory> numPadFragmentSubcomponentFactoryProvider;

    private Provider<Context> provideContextProvider;

    private Provider<FragmentCommandRunner<LockScreenFragment>> provideCommandRunnerProvider;

    private Provider<RetailHostRouter> provideRouterProvider;

    private Provider<LockScreenViewModelFactory> lockScreenViewModelFactoryProvider;

    private Provider<LockScreenFragmentContract.ViewModel> viewModelProvider;

    private LockScreenFragmentComponentImpl(LockScreenFragmentModule lockScreenFragmentModuleParam,
        RetailLoginSingletonComponent retailLoginSingletonComponentParam) {
      this.lockScreenFragmentModule = lockScreenFragmentModuleParam;
      this.retailLoginSingletonComponent = retailLoginSingletonComponentParam;
      initialize();

    }

    /**
     * Only NumPadFragment has an entry, so the dispatching injector has no factory for any other
     * class.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(NumPadFragment.class, (Provider) numPadFragmentSubcomponentFactoryProvider);
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // Built anew on each call from the map above and an empty string-keyed map, so each injected
      // LockScreenFragment gets its own dispatcher over the same providers.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The singleton component hands the lock screen data out as its LockScreenDataService
     * contract; the lock screen needs the retail class behind it.
     */
    private LockScreenDataServices lockScreenDataServices() {
      // The retail singleton's implementation returns a LockScreenDataServices from this getter,
      // which this cast relies on; checkNotNullFromComponent turns a null into a
      // NullPointerException first.
      return (LockScreenDataServices) Preconditions.checkNotNullFromComponent(retailLoginSingletonComponent.getLockScreenDataService());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Not wrapped in DoubleCheck: each get makes a new, stateless factory.
      this.numPadFragmentSubcomponentFactoryProvider = new SwitchingProvider<NumPadFragmentSubcomponentFactory>(lockScreenFragmentComponentImpl, 0);
      this.provideContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(lockScreenFragmentComponentImpl, 1));
      this.provideCommandRunnerProvider = DoubleCheck.provider(new SwitchingProvider<FragmentCommandRunner<LockScreenFragment>>(lockScreenFragmentComponentImpl, 2));
      this.provideRouterProvider = DoubleCheck.provider(new SwitchingProvider<RetailHostRouter>(lockScreenFragmentComponentImpl, 3));
      this.lockScreenViewModelFactoryProvider = DoubleCheck.provider(new SwitchingProvider<LockScreenViewModelFactory>(lockScreenFragmentComponentImpl, 4));
      // Ids 0 to 5 must match the cases of SwitchingProvider.get; nothing is built until the first
      // get.
      this.viewModelProvider = DoubleCheck.provider(new SwitchingProvider<LockScreenFragmentContract.ViewModel>(lockScreenFragmentComponentImpl, 5));
    }

    @Override
    public void inject(LockScreenFragment lockScreenFragment) {
      injectLockScreenFragment(lockScreenFragment);
    }

    private LockScreenFragment injectLockScreenFragment(LockScreenFragment instance) {
      // Repeated injection hands the fragment the same view model and router, and a new
      // dispatcher.
      instance.setViewModel(viewModelProvider.get());
      instance.setAndroidInjector(dispatchingAndroidInjectorOfObject());
      instance.setRouter(provideRouterProvider.get());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final LockScreenFragmentComponentImpl lockScreenFragmentComponentImpl;

      private final int id;

      SwitchingProvider(LockScreenFragmentComponentImpl lockScreenFragmentComponentImpl, int id) {
        this.lockScreenFragmentComponentImpl = lockScreenFragmentComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        LockScreenFragmentComponentImpl c = lockScreenFragmentComponentImpl;
        // Cases ask other providers for their values, so requesting one id can build others first:
        // id 5 pulls 4 and 3; 4 pulls 3 and 1; 3 pulls 2 and 1.
        switch (id) {
          case 0: // NumPadFragment injector factory
          return (T) new NumPadFragmentSubcomponentFactory(c);

          case 1: // Context
          return (T) Preconditions.checkNotNullFromProvides(c.lockScreenFragmentModule.provideContext());

          case 2: // FragmentCommandRunner<LockScreenFragment>
          return (T) Preconditions.checkNotNullFromProvides(c.lockScreenFragmentModule.provideCommandRunner());

          case 3: // RetailHostRouter
          // provideBarcodeFeature is called directly, not through a provider, but only once
          // because this router case is cached.
          return (T) Preconditions.checkNotNullFromProvides(c.lockScreenFragmentModule.provideRouter(c.provideCommandRunnerProvider.get(), c.lockScreenFragmentModule.provideBarcodeFeature(), c.provideContextProvider.get()));

          case 4: // LockScreenViewModelFactory
          // MultiplePressOnViewsHandler and AppDataCleaner are created fresh here; the singleton
          // component supplies the lock screen data, RxBus and pricing synchronize feature.
          return (T) new LockScreenViewModelFactory(c.lockScreenDataServices(), Preconditions.checkNotNullFromComponent(c.retailLoginSingletonComponent.getRxBus()), new MultiplePressOnViewsHandler(), c.provideRouterProvider.get(), new AppDataCleaner(c.provideContextProvider.get()), Preconditions.checkNotNullFromComponent(c.retailLoginSingletonComponent.getPricingSynchronizeFeature()));

          case 5: // LockScreenFragmentContract.ViewModel
          // The module turns the factory and router into the view model; DoubleCheck keeps it, so
          // the fragment and the NumPad listener share it.
          return (T) Preconditions.checkNotNullFromProvides(c.lockScreenFragmentModule.viewModel(c.lockScreenViewModelFactoryProvider.get(), c.provideRouterProvider.get()));

          // Reached only for an id not used in initialize.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
