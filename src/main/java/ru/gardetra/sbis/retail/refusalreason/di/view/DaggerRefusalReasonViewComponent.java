/*
 * Builds the view component that injects RefusalReasonFragment. The builder collects the refusal
 * reason component, the retail settings singleton component, an AndroidComponent and a tablet
 * flag. inject creates a RefusalReasonControllerInjector from a router and an interactor. The
 * router comes from AndroidComponent and the module dependency. The interactor comes from two
 * command wrappers. Nothing is cached, so each inject call builds new objects.
 */
package ru.gardetra.sbis.retail.refusalreason.di.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.gardetra.sbis.android_ext_decl.AndroidComponent;
import ru.gardetra.sbis.crud.sbis.retail_settings.di.RetailSettingsSingletonComponent;
import ru.gardetra.sbis.retail.refusalreason.RefusalReasonFragment;
import ru.gardetra.sbis.retail.refusalreason.contract.internal.RefusalReasonInteractor;
import ru.gardetra.sbis.retail.refusalreason.contract.internal.RefusalReasonRouter;
import ru.gardetra.sbis.retail.refusalreason.di.RefusalReasonComponent;

/**
 * Written by hand in the form Dagger generates for {@link RefusalReasonViewComponent}.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerRefusalReasonViewComponent {
  // Private, so instances come only through builder().
  private DaggerRefusalReasonViewComponent() {
  }

  // Each call returns a new Builder with nothing set yet.
  public static RefusalReasonViewComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements RefusalReasonViewComponent.Builder {
    /**
     * Fields stay null until their setters run, and build rejects any that is still unset.
     */
    private RefusalReasonComponent refusalReasonComponent;

    private RetailSettingsSingletonComponent retailSettingsSingletonComponent;

    private AndroidComponent androidComponent;

    private Boolean isTablet;

    @Override
    public Builder component(RefusalReasonComponent component) {
      // Each setter throws NullPointerException at once on null input and returns the builder for
      // chaining; calling a setter again replaces the value stored earlier.
      this.refusalReasonComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder component(RetailSettingsSingletonComponent component) {
      this.retailSettingsSingletonComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder androidComponent(AndroidComponent androidComponent) {
      this.androidComponent = Preconditions.checkNotNull(androidComponent);
      return this;
    }

    @Override
    public Builder isTablet(boolean isTablet) {
      this.isTablet = Preconditions.checkNotNull(isTablet);
      return this;
    }

    @Override
    public RefusalReasonViewComponent build() {
      // Requirements are checked in this order, and the first unset one throws
      // IllegalStateException naming its class.
      Preconditions.checkBuilderRequirement(refusalReasonComponent, RefusalReasonComponent.class);
      Preconditions.checkBuilderRequirement(retailSettingsSingletonComponent, RetailSettingsSingletonComponent.class);
      Preconditions.checkBuilderRequirement(androidComponent, AndroidComponent.class);
      Preconditions.checkBuilderRequirement(isTablet, Boolean.class);
      // A new view module is created for each built component.
      return new RefusalReasonViewComponentImpl(new RefusalReasonViewModule(), refusalReasonComponent,
          retailSettingsSingletonComponent, androidComponent);
    }
  }

  private static final class RefusalReasonViewComponentImpl implements RefusalReasonViewComponent {
    private final RefusalReasonViewModule refusalReasonViewModule;

    private final RefusalReasonComponent refusalReasonComponent;

    private final RetailSettingsSingletonComponent retailSettingsSingletonComponent;

    private final AndroidComponent androidComponent;

    private RefusalReasonViewComponentImpl(RefusalReasonViewModule refusalReasonViewModuleParam,
        RefusalReasonComponent refusalReasonComponentParam,
        RetailSettingsSingletonComponent retailSettingsSingletonComponentParam,
        AndroidComponent androidComponentParam) {
      this.refusalReasonViewModule = refusalReasonViewModuleParam;
      this.refusalReasonComponent = refusalReasonComponentParam;
      this.retailSettingsSingletonComponent = retailSettingsSingletonComponentParam;
      this.androidComponent = androidComponentParam;
    }

    /**
     * The interactor gets the refusal reason command wrapper and the retail sale settings command
     * wrapper, and a null from either component throws NullPointerException here.
     */
    private RefusalReasonInteractor refusalReasonInteractor() {
      return refusalReasonViewModule.provideInteractor$crud_retail_settings_release(
          Preconditions.checkNotNullFromComponent(refusalReasonComponent.getRefusalReasonCommandWrapper()),
          Preconditions.checkNotNullFromComponent(retailSettingsSingletonComponent.getRetailSaleSettingsCommandWrapper()));
    }

    /**
     * The router gets the AndroidComponent from the builder and the RefusalReasonDependency; a
     * null dependency throws NullPointerException.
     */
    private RefusalReasonRouter refusalReasonRouter() {
      return refusalReasonViewModule.provideRouter$crud_retail_settings_release(androidComponent,
          Preconditions.checkNotNullFromComponent(refusalReasonComponent.getDependency()));
    }

    /**
     * The router is built before the interactor, and both are new on every call.
     */
    private RefusalReasonControllerInjector refusalReasonControllerInjector() {
      return new RefusalReasonControllerInjector(refusalReasonRouter(), refusalReasonInteractor());
    }

    @Override
    public void inject(RefusalReasonFragment fragment) {
      // Sets the fragment's controllerInjector field directly, so it must be reachable from this
      // package; each inject call replaces the previous injector with a new one.
      fragment.controllerInjector = refusalReasonControllerInjector();
    }
  }
}
