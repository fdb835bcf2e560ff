/*
 * Builds the refusal reason component from a RefusalReasonDependency and a
 * SettingsCommonComponent. The command wrapper and list filter come from the sale CRUD repository
 * module; context, network utils and container ids are passed through from the settings component;
 * the feature is kept as one instance. factory() gives the only way in. create rejects null
 * inputs, so every getter can rely on both objects being present.
 */
package ru.gardetra.sbis.retail.refusalreason.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.common.util.NetworkUtils;
import ru.gardetra.sbis.crud.sale.crud.refusal_reason.RefusalReasonCommandWrapper;
import ru.gardetra.sbis.crud.sale.crud.refusal_reason.RefusalReasonListFilter;
import ru.gardetra.sbis.crud.sale.crud.refusal_reason.RefusalReasonRepository;
import ru.gardetra.sbis.retail.refusalreason.contract.RefusalReasonDependency;
import ru.gardetra.sbis.retail.refusalreason.contract.RefusalReasonFeature;
import ru.gardetra.sbis.retail.settingscommon.di.SettingsCommonComponent;
import ru.gardetra.sbis.sale.mobile.generated.RefusalReasonFacade;
import ru.gardetra.sbis.sale.mobile.generated.SaleMobileService;

/**
 * Written by hand in the form Dagger generates for {@link RefusalReasonComponent}. The repository
 * bindings come from the sale CRUD module, the rest from {@link SettingsCommonComponent}.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerRefusalReasonComponent {
  // Private, so instances come only through factory().
  private DaggerRefusalReasonComponent() {
  }

  // Each call returns a new Factory, and each create call on it builds a separate component with
  // its own feature instance.
  public static RefusalReasonComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements RefusalReasonComponent.Factory {
    @Override
    public RefusalReasonComponent create(RefusalReasonDependency dependency,
        SettingsCommonComponent settingsCommonComponent) {
      // Null inputs fail here with NullPointerException, not later inside a getter.
      Preconditions.checkNotNull(dependency);
      Preconditions.checkNotNull(settingsCommonComponent);
      // Both modules are created here, so each component owns its module instances.
      return new RefusalReasonComponentImpl(new RefusalReasonModule(),
          new ru.gardetra.sbis.crud.sale.di.repository.RefusalReasonModule(), settingsCommonComponent,
          dependency);
    }
  }

  private static final class RefusalReasonComponentImpl implements RefusalReasonComponent {
    private final ru.gardetra.sbis.crud.sale.di.repository.RefusalReasonModule repositoryModule;

    private final SettingsCommonComponent settingsCommonComponent;

    private final RefusalReasonDependency dependency;

    /**
     * The only cached binding; every other getter calls its module or the settings component anew
     * on each call.
     */
    private final Provider<RefusalReasonFeature> provideFeatureProvider;

    private RefusalReasonComponentImpl(RefusalReasonModule refusalReasonModuleParam,
        ru.gardetra.sbis.crud.sale.di.repository.RefusalReasonModule repositoryModuleParam,
        SettingsCommonComponent settingsCommonComponentParam, RefusalReasonDependency dependencyParam) {
      this.repositoryModule = repositoryModuleParam;
      this.settingsCommonComponent = settingsCommonComponentParam;
      this.dependency = dependencyParam;
      // DoubleCheck calls provideFeature$crud_retail_settings_release at most once per component,
      // on the first getFeature call, and then returns that same object on every later call.
      this.provideFeatureProvider = DoubleCheck.provider(
          refusalReasonModuleParam::provideFeature$crud_retail_settings_release);
    }

    private DependencyProvider<RefusalReasonFacade> refusalReasonFacadeProvider() {
      // SaleMobileService::instance is passed as a method reference wrapped by
      // DependencyProvider.create, not as an instance resolved here.
      return repositoryModule.provideManager$crud_retail_settings_release(
          DependencyProvider.create(SaleMobileService::instance));
    }

    private RefusalReasonRepository refusalReasonRepository() {
      // Each call builds a new facade provider and passes it to the repository.
      return repositoryModule.provideRepository$crud_retail_settings_release(refusalReasonFacadeProvider());
    }

    @Override
    public RefusalReasonCommandWrapper getRefusalReasonCommandWrapper() {
      // One repository is built per call and shared by the command wrapper and its list command,
      // so the two work on the same object.
      RefusalReasonRepository repository = refusalReasonRepository();
      // The list command is built from the list mapper, which needs the settings component's
      // context; a null context fails in getContext before any command is made.
      return repositoryModule.provideCommandWrapper$crud_retail_settings_release(repository,
          repositoryModule.provideListCommand$crud_retail_settings_release(repository,
              repositoryModule.provideListMapper$crud_retail_settings_release(getContext())));
    }

    @Override
    public RefusalReasonListFilter getRefusalReasonListFilter() {
      // The module gives the filter with no inputs from this component.
      return repositoryModule.provideFilter$crud_retail_settings_release();
    }

    @Override
    public Context getContext() {
      // Throws NullPointerException if the settings component returns a null context.
      return Preconditions.checkNotNullFromComponent(settingsCommonComponent.getContext());
    }

    @Override
    public RefusalReasonFeature getFeature() {
      return provideFeatureProvider.get();
    }

    @Override
    public NetworkUtils getNetworkUtils() {
      return Preconditions.checkNotNullFromComponent(settingsCommonComponent.getNetworkUtils());
    }

    @Override
    public RefusalReasonDependency getDependency() {
      // Returns the dependency passed to create, unchanged.
      return dependency;
    }

    @Override
    public int getContainerId() {
      // The three container ids are passed through from the settings component without any check.
      return settingsCommonComponent.getContainerId();
    }

    @Override
    public int getHostContainerId() {
      return settingsCommonComponent.getHostContainerId();
    }

    @Override
    public int getSubContainerId() {
      return settingsCommonComponent.getSubContainerId();
    }
  }
}
