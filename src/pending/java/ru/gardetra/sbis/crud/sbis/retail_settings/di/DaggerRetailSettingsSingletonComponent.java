/*
 * Wires the retail settings CRUD stack for Dagger from one application Context and three module
 * instances that the builder creates. getRetailSettingsFacade wraps the service provider from the
 * singleton module and feeds the repository. The repository feeds the create, read, update, delete
 * and list commands, which in turn feed the command wrappers. The sale wrapper also pulls in a
 * payment settings wrapper built from PaymentSettingsModule. No getter caches its result, so each
 * call re-runs every module factory method beneath it. Instances come only from builder(), which
 * requires the Context before build.
 */
package ru.gardetra.sbis.crud.sbis.retail_settings.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper;
import ru.gardetra.sbis.crud.payment_settings.crud.PaymentSettingsCommandWrapper;
import ru.gardetra.sbis.crud.payment_settings.crud.PaymentSettingsRepository;
import ru.gardetra.sbis.crud.payment_settings.di.PaymentSettingsModule;
import ru.gardetra.sbis.crud.payment_settings.di.PaymentSettingsModule_ProvideController$crud_payment_settings_releaseFactory;
import ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings.RetailSaleSettingsCommandWrapper;
import ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings.RetailSettingsCommandWrapper;
import ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings.RetailSettingsListFilter;
import ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings.RetailSettingsRepository;
import ru.gardetra.sbis.crud.sbis.retail_settings.di.repository.RetailSettingsModule;
import ru.gardetra.sbis.crud.sbis.retail_settings.di.repository.RetailSettingsModule_ProvideCommandWrapper$crud_retail_settings_releaseFactory;
import ru.gardetra.sbis.crud.sbis.retail_settings.di.repository.RetailSettingsModule_ProvideCreateCommand$crud_retail_settings_releaseFactory;
import ru.gardetra.sbis.crud.sbis.retail_settings.di.repository.RetailSettingsModule_ProvideDeleteCommand$crud_retail_settings_releaseFactory;
import ru.gardetra.sbis.crud.sbis.retail_settings.di.repository.RetailSettingsModule_ProvideFilter$crud_retail_settings_releaseFactory;
import ru.gardetra.sbis.crud.sbis.retail_settings.di.repository.RetailSettingsModule_ProvideListCommand$crud_retail_settings_releaseFactory;
import ru.gardetra.sbis.crud.sbis.retail_settings.di.repository.RetailSettingsModule_ProvideListMapper$crud_retail_settings_releaseFactory;
import ru.gardetra.sbis.crud.sbis.retail_settings.di.repository.RetailSettingsModule_ProvideManager$crud_retail_settings_releaseFactory;
import ru.gardetra.sbis.crud.sbis.retail_settings.di.repository.RetailSettingsModule_ProvideMapper$crud_retail_settings_releaseFactory;
import ru.gardetra.sbis.crud.sbis.retail_settings.di.repository.RetailSettingsModule_ProvideReadCommand$crud_retail_settings_releaseFactory;
import ru.gardetra.sbis.crud.sbis.retail_settings.di.repository.RetailSettingsModule_ProvideRepository$crud_retail_settings_releaseFactory;
import ru.gardetra.sbis.crud.sbis.retail_settings.di.repository.RetailSettingsModule_ProvideSaleSettingsCommandWrapper$crud_retail_settings_releaseFactory;
import ru.gardetra.sbis.crud.sbis.retail_settings.di.repository.RetailSettingsModule_ProvideUpdateCommand$crud_retail_settings_releaseFactory;
import ru.gardetra.sbis.crud.sbis.retail_settings.model.RetailSettings;
import ru.gardetra.sbis.mvp.data.model.PagedListResult;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.CreateObservableCommand;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.ReadObservableCommand;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.UpdateObservableCommand;
import ru.gardetra.sbis.retail_settings.generated.DataRefreshedCallback;
import ru.gardetra.sbis.retail_settings.generated.ListResultOfSettingsMapOfStringString;
import ru.gardetra.sbis.retail_settings.generated.RetailSettingsService;
import ru.gardetra.sbis.retail_settings.generated.Settings;
import ru.gardetra.sbis.retail_settings.generated.SettingsFacade;
import ru.gardetra.sbis.retail_settings.generated.SettingsFilter;
import ru.gardetra.sbis.viper.crud.DeleteRepositoryCommand;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerRetailSettingsSingletonComponent implements RetailSettingsSingletonComponent {
  // Module instances are created once in Builder.build, and every provision calls the module
  // factory methods against these same objects.
  private final RetailSettingsModule retailSettingsModule;

  private final RetailSettingsSingletonModule retailSettingsSingletonModule;

  private final PaymentSettingsModule paymentSettingsModule;

  private final DaggerRetailSettingsSingletonComponent retailSettingsSingletonComponent = this;

  // Passed to the mapper providers for both single settings and paged list results. It is never
  // null, because the builder rejects a null value and refuses to build without one.
  private final Context applicationContext;

  // Private so construction goes through Builder, which supplies new module instances and the
  // checked Context.
  private DaggerRetailSettingsSingletonComponent(RetailSettingsSingletonModule retailSettingsSingletonModuleParam,
      RetailSettingsModule retailSettingsModuleParam,
      PaymentSettingsModule paymentSettingsModuleParam, Context applicationContextParam) {
    this.retailSettingsModule = retailSettingsModuleParam;
    this.retailSettingsSingletonModule = retailSettingsSingletonModuleParam;
    this.paymentSettingsModule = paymentSettingsModuleParam;
    this.applicationContext = applicationContextParam;


  }

  public static RetailSettingsSingletonComponent.Builder builder() {
    return new Builder();
  }

  // Builds a new payment wrapper around a new repository on every call, and only
  // getRetailSaleSettingsCommandWrapper uses it.
  private PaymentSettingsCommandWrapper paymentSettingsCommandWrapper() {
    return new PaymentSettingsCommandWrapper(paymentSettingsRepository());
  }

  // The controller comes from PaymentSettingsModule's provider method, which is invoked again each
  // time this repository is built.
  private PaymentSettingsRepository paymentSettingsRepository() {
    return new PaymentSettingsRepository(
        PaymentSettingsModule_ProvideController$crud_payment_settings_releaseFactory.provideController$crud_payment_settings_release(paymentSettingsModule));
  }

  @Override
  public DependencyProvider<RetailSettingsService> getControllerProvider() {
    // Calls the same singleton module provider method that getRetailSettingsFacade calls before
    // handing its result to the manager provider.
    return RetailSettingsSingletonModule_ProvideDevicesSettings$crud_retail_settings_releaseFactory.provideDevicesSettings$crud_retail_settings_release(retailSettingsSingletonModule);
  }

  @Override
  public RetailSaleSettingsCommandWrapper getRetailSaleSettingsCommandWrapper() {
    // Combines a newly assembled retail settings command wrapper with a payment settings wrapper,
    // so one call runs the full retail chain plus one payment repository.
    return RetailSettingsModule_ProvideSaleSettingsCommandWrapper$crud_retail_settings_releaseFactory.provideSaleSettingsCommandWrapper$crud_retail_settings_release(retailSettingsModule, getRetailSettingsCommandWrapper(), paymentSettingsCommandWrapper());
  }

  @Override
  public RetailSettingsListFilter getRetailSettingsListFilter() {
    return RetailSettingsModule_ProvideFilter$crud_retail_settings_releaseFactory.provideFilter$crud_retail_settings_release(retailSettingsModule);
  }

  @Override
  public BaseListObservableCommand<PagedListResult<RetailSettings>, SettingsFilter, DataRefreshedCallback> getRetailSettingsListCommand() {
    // The list command receives the repository and the list mapper, which turns
    // ListResultOfSettingsMapOfStringString results into a PagedListResult of RetailSettings.
    return RetailSettingsModule_ProvideListCommand$crud_retail_settings_releaseFactory.provideListCommand$crud_retail_settings_release(retailSettingsModule, getRetailSettingsRepository(), getRetailSettingsListMapper());
  }

  @Override
  public DependencyProvider<SettingsFacade> getRetailSettingsFacade() {
    // Root of the retail chain: the service provider from the singleton module goes to the retail
    // module's manager provider, and every repository built here is given the result.
    return RetailSettingsModule_ProvideManager$crud_retail_settings_releaseFactory.provideManager$crud_retail_settings_release(retailSettingsModule, RetailSettingsSingletonModule_ProvideDevicesSettings$crud_retail_settings_releaseFactory.provideDevicesSettings$crud_retail_settings_release(retailSettingsSingletonModule));
  }

  @Override
  public BaseModelMapper<Settings, RetailSettings> getRetailSettingsMapper() {
    // Both mappers receive applicationContext, and this one converts a single Settings into
    // RetailSettings.
    return RetailSettingsModule_ProvideMapper$crud_retail_settings_releaseFactory.provideMapper$crud_retail_settings_release(retailSettingsModule, applicationContext);
  }

  @Override
  public BaseModelMapper<ListResultOfSettingsMapOfStringString, PagedListResult<RetailSettings>> getRetailSettingsListMapper() {
    return RetailSettingsModule_ProvideListMapper$crud_retail_settings_releaseFactory.provideListMapper$crud_retail_settings_release(retailSettingsModule, applicationContext);
  }

  @Override
  public CreateObservableCommand<Settings> getRetailSettingsCreateCommand() {
    return RetailSettingsModule_ProvideCreateCommand$crud_retail_settings_releaseFactory.provideCreateCommand$crud_retail_settings_release(retailSettingsModule, getRetailSettingsRepository());
  }

  @Override
  public ReadObservableCommand<RetailSettings> getRetailSettingsReadCommand() {
    // Only the read command gets a mapper, while create, update and delete work on raw Settings
    // and receive just the repository.
    return RetailSettingsModule_ProvideReadCommand$crud_retail_settings_releaseFactory.provideReadCommand$crud_retail_settings_release(retailSettingsModule, getRetailSettingsRepository(), getRetailSettingsMapper());
  }

  @Override
  public UpdateObservableCommand<Settings> getRetailSettingsUpdateCommand() {
    return RetailSettingsModule_ProvideUpdateCommand$crud_retail_settings_releaseFactory.provideUpdateCommand$crud_retail_settings_release(retailSettingsModule, getRetailSettingsRepository());
  }

  @Override
  public DeleteRepositoryCommand<Settings> getRetailSettingsDeleteCommand() {
    return RetailSettingsModule_ProvideDeleteCommand$crud_retail_settings_releaseFactory.provideDeleteCommand$crud_retail_settings_release(retailSettingsModule, getRetailSettingsRepository());
  }

  @Override
  public RetailSettingsCommandWrapper getRetailSettingsCommandWrapper() {
    // Worked count: one call here calls getRetailSettingsRepository six times, once directly and
    // once inside each of the create, read, update, delete and list getters. Each of those six
    // calls goes through getRetailSettingsFacade and the singleton module's provider again.
    return RetailSettingsModule_ProvideCommandWrapper$crud_retail_settings_releaseFactory.provideCommandWrapper$crud_retail_settings_release(retailSettingsModule, getRetailSettingsRepository(), getRetailSettingsCreateCommand(), getRetailSettingsReadCommand(), getRetailSettingsUpdateCommand(), getRetailSettingsDeleteCommand(), getRetailSettingsListCommand());
  }

  @Override
  public RetailSettingsRepository getRetailSettingsRepository() {
    // Every command getter calls this method instead of sharing one repository, so the module's
    // provider methods decide whether the commands end up on the same underlying object.
    return RetailSettingsModule_ProvideRepository$crud_retail_settings_releaseFactory.provideRepository$crud_retail_settings_release(retailSettingsModule, getRetailSettingsFacade());
  }

  public static final class Builder implements RetailSettingsSingletonComponent.Builder {
    private Context applicationContext;

    private Builder() {
    }

    @Override
    public Builder applicationContext(Context applicationContextParam) {
      // Dagger's checkNotNull throws NullPointerException at once on a null Context, so a bad
      // argument fails here rather than in build.
      this.applicationContext = Preconditions.checkNotNull(applicationContextParam);
      return this;
    }

    @Override
    public RetailSettingsSingletonComponent build() {
      // Throws IllegalStateException if applicationContext was never set. The three modules take
      // no arguments and get a new set for each component built.
      Preconditions.checkBuilderRequirement(applicationContext, Context.class);
      return new DaggerRetailSettingsSingletonComponent(new RetailSettingsSingletonModule(), new RetailSettingsModule(), new PaymentSettingsModule(), applicationContext);
    }
  }
}
