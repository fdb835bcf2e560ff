/*
 * Builds the object graph of the PIN creation screen. builder() takes the retail login singleton
 * component, and activity() must be called before build(). inject() asks the view-model provider,
 * which calls the module with the activity and the cached view-model factory. That factory is
 * built from an automate over the lock screen data, the rx bus of the singleton component, and a
 * resource provider and router bound to the activity. Each built component holds at most one
 * factory and one view model.
 */
package ru.gardetra.sbis.login.retail.createpin.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.login.retail.createpin.presentation.view.CreatePinCodeActivity;
import ru.gardetra.sbis.login.retail.createpin.presentation.view.CreatePinCodeRouter;
import ru.gardetra.sbis.login.retail.createpin.presentation.viewmodel.CreatePinAutomate;
import ru.gardetra.sbis.login.retail.createpin.presentation.viewmodel.CreatePinCodeViewModel;
import ru.gardetra.sbis.login.retail.di.RetailLoginSingletonComponent;
import ru.gardetra.sbis.login.retail.domain.LockScreenDataServices;

/**
 * Written by hand in the form Dagger generates for a subcomponent. No component in the build
 * declares CreatePinCodeComponent, so its parent bindings are read from the retail login singleton
 * component given to builder().
 */
@DaggerGenerated
public final class DaggerCreatePinCodeComponent {
  /**
   * No instances; the component is reached only through builder().
   */
  private DaggerCreatePinCodeComponent() {
  }

  public static CreatePinCodeComponent.Builder builder(
      RetailLoginSingletonComponent retailLoginSingletonComponent) {
    // A null singleton component fails here with NullPointerException rather than later, inside a
    // provider.
    return new CreatePinCodeComponentBuilder(Preconditions.checkNotNull(retailLoginSingletonComponent));
  }

  private static final class CreatePinCodeComponentBuilder implements CreatePinCodeComponent.Builder {
    private final RetailLoginSingletonComponent retailLoginSingletonComponent;

    /**
     * This stays null until activity() is called, and build() checks it.
     */
    private CreatePinCodeActivity activity;

    private CreatePinCodeComponentBuilder(RetailLoginSingletonComponent retailLoginSingletonComponent) {
      this.retailLoginSingletonComponent = retailLoginSingletonComponent;
    }

    @Override
    public CreatePinCodeComponentBuilder activity(CreatePinCodeActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public CreatePinCodeComponent build() {
      // Throws IllegalStateException if activity() was never called.
      Preconditions.checkBuilderRequirement(activity, CreatePinCodeActivity.class);
      // Each build gets a new module instance, so nothing is shared between components.
      return new CreatePinCodeComponentImpl(retailLoginSingletonComponent, new CreatePinCodeModule(), activity);
    }
  }

  private static final class CreatePinCodeComponentImpl implements CreatePinCodeComponent {
    private final RetailLoginSingletonComponent retailLoginSingletonComponent;

    private final CreatePinCodeModule createPinCodeModule;

    private final CreatePinCodeActivity activity;

    private Provider<CreatePinCodeVMFactory> createPinCodeVMFactoryProvider;

    private Provider<CreatePinCodeViewModel> viewModelProvider;

    private CreatePinCodeComponentImpl(RetailLoginSingletonComponent retailLoginSingletonComponentParam,
        CreatePinCodeModule createPinCodeModuleParam, CreatePinCodeActivity activityParam) {
      this.retailLoginSingletonComponent = retailLoginSingletonComponentParam;
      this.createPinCodeModule = createPinCodeModuleParam;
      this.activity = activityParam;
      // Both providers are set here, before any inject() call can reach them.
      initialize();

    }

    /**
     * The singleton component hands the lock screen data out as its LockScreenDataService
     * contract; the automate needs the retail class behind it.
     */
    private CreatePinAutomate createPinAutomate() {
      // A new automate is made on each call, but only the cached factory binding calls it, so each
      // component makes one automate.
      return new CreatePinAutomate((LockScreenDataServices) Preconditions.checkNotNullFromComponent(retailLoginSingletonComponent.getLockScreenDataService()));
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck creates the value on the first get() and returns that same instance
      // afterwards, so the factory and the view model are built once per component.
      this.createPinCodeVMFactoryProvider = DoubleCheck.provider(new SwitchingProvider<CreatePinCodeVMFactory>(this, 0));
      this.viewModelProvider = DoubleCheck.provider(new SwitchingProvider<CreatePinCodeViewModel>(this, 1));
    }

    @Override
    public void inject(CreatePinCodeActivity createPinCodeActivity) {
      // Sets the view model through the activity's setter, so the activity's field is filled only
      // after this call.
      createPinCodeActivity.setViewModel(viewModelProvider.get());
    }

    /**
     * A single provider class serves both bindings and picks which one to build from the id given
     * in initialize().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final CreatePinCodeComponentImpl createPinCodeComponentImpl;

      private final int id;

      SwitchingProvider(CreatePinCodeComponentImpl createPinCodeComponentImpl, int id) {
        this.createPinCodeComponentImpl = createPinCodeComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        CreatePinCodeComponentImpl c = createPinCodeComponentImpl;
        switch (id) {
          case 0: // CreatePinCodeVMFactory
          return (T) new CreatePinCodeVMFactory(c.createPinAutomate(), Preconditions.checkNotNullFromComponent(c.retailLoginSingletonComponent.getRxBus()), new ResourceProvider(c.activity), new CreatePinCodeRouter(c.activity));

          case 1: // CreatePinCodeViewModel
          // The view model is built on top of the cached factory from id 0. A null result from the
          // module throws NullPointerException.
          return (T) Preconditions.checkNotNullFromProvides(c.createPinCodeModule.viewModel(c.activity, c.createPinCodeVMFactoryProvider.get()));

          // initialize() creates only ids 0 and 1, so any other id means a broken setup.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
