/*
 * Wires the object graph behind ApplicationSingletonComponent. The factory checks its arguments
 * and builds the implementation, whose constructor creates every provider in dependency order.
 * Runtime arguments become fixed instances, scoped objects are wrapped in DoubleCheck so each is
 * created on first get and then reused, and unscoped factories build a new object on each get.
 * Getters and inject read from these providers, so the router, runner, tracker and shift API are
 * shared for the component's lifetime while view models and commands are made afresh per request.
 */
package ru.gardetra.sbis.retail_app.di;

import ru.gardetra.retail.cashboxescommon.utils.ScanFromCameraButtonHelper;
import android.app.Application;
import android.content.res.Resources;

import androidx.preference.PreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.devices.settings.generated.DeviceFacade;
import ru.gardetra.devices.settings.generated.DeviceTypeFacade;
import ru.gardetra.retail.cashboxescommon.controller.salemobile.ShiftKkmApi;
import ru.gardetra.retail.cashboxescommon.controller.salemobile.ShiftKkmApiImpl;
import ru.gardetra.retail.cashboxescommon.repository.salemobile.ShiftKkmRepository;
import ru.gardetra.retail.cashboxescommon.repository.salemobile.ShiftKkmRepositoryImpl;
import ru.gardetra.retail.common.ViewModelFactory;
import ru.gardetra.retail.common.autorun.AutorunHelper;
import ru.gardetra.retail.common.error.ErrorHandler;
import ru.gardetra.retail.common.user_menu.UserMenu;
import ru.gardetra.retail.sale_register.empty_register.domain.OpenCashboxCommand_Factory;
import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.common.di.CommonSingletonComponent;
import ru.gardetra.sbis.common.util.FragmentByTagFinder;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceListMapper;
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceRepositoryImpl;
import ru.gardetra.sbis.crud.devices.settings.crud.device_type.DeviceTypeListMapper;
import ru.gardetra.sbis.crud.devices.settings.crud.device_type.DeviceTypeRepository;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand;
import ru.gardetra.sbis.retail.client.feature.ClientsFeature;
import ru.gardetra.sbis.retail_app.autoupdate_worker.WorkManagerLauncher;
import ru.gardetra.sbis.retail_app.domain.ScannerBarcodeProvider;
import ru.gardetra.sbis.retail_app.ui.domain.PrintXReportCommand;
import ru.gardetra.sbis.retail_app.ui.domain.ShiftOpennessStatusCommand;
import ru.gardetra.sbis.retail_app.ui.domain.SynchronizationInteractor;
import ru.gardetra.sbis.retail_app.ui.presentation.router.MainActivityRouter;
import ru.gardetra.sbis.retail_app.ui.presentation.router.MainActivityRouter_Factory;
import ru.gardetra.sbis.retail_app.ui.presentation.router.PrintXReportRouterDelegate;
import ru.gardetra.sbis.retail_app.ui.presentation.router.PrintXReportRouterDelegate_Factory;
import ru.gardetra.sbis.retail_app.ui.presentation.router.command_runner.CommandOnActivityRunner;
import ru.gardetra.sbis.retail_app.ui.presentation.router.command_runner.CommandOnActivityRunner_Factory;
import ru.gardetra.sbis.retail_app.ui.presentation.router.command_runner.ResumedActivityProvider;
import ru.gardetra.sbis.retail_app.ui.presentation.router.command_runner.ResumedActivityProvider_Factory;
import ru.gardetra.sbis.retail_app.ui.presentation.view.MainActivity;
import ru.gardetra.sbis.retail_app.ui.presentation.view.MainActivity_MembersInjector;
import ru.gardetra.sbis.retail_app.ui.presentation.viewmodel.DevicesViewModel;
import ru.gardetra.sbis.retail_app.ui.presentation.viewmodel.DevicesViewModel_Factory;
import ru.gardetra.sbis.retail_app.ui.presentation.viewmodel.MainActivityViewModel;
import ru.gardetra.sbis.retail_app.ui.presentation.viewmodel.MainActivityViewModel_Factory;
import ru.gardetra.sbis.retail_app.ui.presentation.viewmodel.MenuItemProvider;
import ru.gardetra.sbis.retail_app.ui.presentation.viewmodel.MenuItemProvider_Factory;
import ru.gardetra.sbis.retail_app.ui.presentation.viewmodel.NavigationMenuViewModel;
import ru.gardetra.sbis.retail_app.ui.presentation.viewmodel.NavigationMenuViewModel_Factory;
import ru.gardetra.sbis.retail_presto.g.CommonShiftKkmFacade;
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade;
import ru.gardetra.retail.cashboxescommon.events.ControllerEventsProvider;
import ru.gardetra.retail.cashboxescommon.events.ControllerEventsProviderImpl;
import ru.gardetra.sbis.common.rx.RxBus;
import ru.gardetra.sbis.review.StoreReviewFeature;
import ru.gardetra.sbis.review.decl.ReviewFeature;
import ru.gardetra.sbis.verification_decl.lockscreen.LockScreenFeature;
import ru.gardetra.sbis.verification_decl.login.LoginInterface;

/**
 * Written by hand in the form Dagger generates: @ApplicationScope bindings are DoubleCheck
 * providers, unscoped bindings are built anew on each request.
 */
@DaggerGenerated
public final class DaggerApplicationSingletonComponent {
  /**
   * Private: the class is reached only through factory().
   */
  private DaggerApplicationSingletonComponent() {
  }

  /**
   * Each create call yields a separate implementation with its own DoubleCheck providers, so
   * scoped objects are shared within one component but never across two.
   */
  public static ApplicationSingletonComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ApplicationSingletonComponent.Factory {
    @Override
    public ApplicationSingletonComponent create(CommonSingletonComponent commonSingletonComponent,
        Application application, LoginInterface loginInterface, LockScreenFeature lockScreenFeature,
        ClientsFeature clientsFeature) {
      // A null argument throws here, before any module or provider is created.
      Preconditions.checkNotNull(commonSingletonComponent);
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(loginInterface);
      Preconditions.checkNotNull(lockScreenFeature);
      Preconditions.checkNotNull(clientsFeature);
      // A fresh module per component; the launcher factory below calls its provide method, at most
      // once because of DoubleCheck.
      return new ApplicationSingletonComponentImpl(new ApplicationSingletonModule(), commonSingletonComponent, application, loginInterface, lockScreenFeature, clientsFeature);
    }
  }

  private static final class ApplicationSingletonComponentImpl implements ApplicationSingletonComponent {
    private final Provider<Application> applicationProvider;

    private final Provider<LoginInterface> loginInterfaceProvider;

    private final Provider<WorkManagerLauncher> workManagerLauncherProvider;

    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<CommandOnActivityRunner> commandOnActivityRunnerProvider;

    private final Provider<MainActivityRouter> mainActivityRouterProvider;

    private final Provider<ScannerBarcodeProvider> scannerBarcodeProvider;

    private final Provider<ShiftKkmApi> shiftKkmApiProvider;

    private final Provider<ShiftKkmRepository> shiftKkmRepositoryProvider;

    private final Provider<DevicesViewModel> devicesViewModelProvider;

    private final Provider<NavigationMenuViewModel> navigationMenuViewModelProvider;

    private final Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private final Provider<RxBus> rxBusProvider;

    private final Provider<ControllerEventsProvider> controllerEventsProvider;

    private final Provider<ReviewFeature> reviewFeatureProvider;

    private final Provider<ResumedActivityProvider> resumedActivityProvider;

    private ApplicationSingletonComponentImpl(ApplicationSingletonModule module,
        CommonSingletonComponent commonSingletonComponent, Application application,
        LoginInterface loginInterface, LockScreenFeature lockScreenFeature,
        ClientsFeature clientsFeature) {
      // Runtime arguments become providers that return the same object on every get, so they need
      // no DoubleCheck.
      this.applicationProvider = InstanceFactory.create(application);
      this.loginInterfaceProvider = InstanceFactory.create(loginInterface);
      // The module builds the launcher from the application on the first get; later gets return
      // that launcher.
      this.workManagerLauncherProvider = DoubleCheck.provider(ApplicationSingletonModule_ProvideWorkManagerLauncherFactory.create(module, applicationProvider));
      // Method references delegate to the common component on every get, so these two objects keep
      // whatever scoping that component gives them.
      this.resourceProvider = commonSingletonComponent::getResourceProvider;
      this.rxBusProvider = commonSingletonComponent::getRxBus;
      // Dependency-free scoped objects are created by constructor reference on first get.
      this.controllerEventsProvider = DoubleCheck.provider(ControllerEventsProviderImpl::new);
      this.reviewFeatureProvider = DoubleCheck.provider(StoreReviewFeature::new);
      // One tracker per component matters: its constructor registers lifecycle callbacks, and the
      // runner's pending queue listens on this same instance.
      this.resumedActivityProvider = DoubleCheck.provider(ResumedActivityProvider_Factory.create(applicationProvider));
      // Scoped, so the router and the X-report delegate queue into one runner whose pending
      // commands drain in arrival order.
      this.commandOnActivityRunnerProvider = DoubleCheck.provider(CommandOnActivityRunner_Factory.create(resumedActivityProvider));
      // Unscoped and kept local, since only the router factory reads it.
      Provider<PrintXReportRouterDelegate> printXReportRouterDelegateProvider = PrintXReportRouterDelegate_Factory.create(resourceProvider, commandOnActivityRunnerProvider, applicationProvider);
      // The scoped router is the one every view model and the navigation menu share, together with
      // the clients feature bound as a fixed instance.
      this.mainActivityRouterProvider = DoubleCheck.provider(MainActivityRouter_Factory.create(resourceProvider, commandOnActivityRunnerProvider, printXReportRouterDelegateProvider, InstanceFactory.create(clientsFeature)));
      this.scannerBarcodeProvider = DoubleCheck.provider(ScannerBarcodeProvider::new);
      // The same facade wrapper goes to the shift API and, through the open-cashbox command
      // factory, to the navigation menu.
      DependencyProvider<ShiftKkmFacade> shiftKkmFacade = DependencyProvider.create(ShiftKkmFacade::instance);
      DependencyProvider<CommonShiftKkmFacade> commonShiftKkmFacade = DependencyProvider.create(CommonShiftKkmFacade::instance);
      // Scoped API; the repository below wraps this same instance, so X-report printing and shift
      // status go through one API object.
      this.shiftKkmApiProvider = DoubleCheck.provider(() -> new ShiftKkmApiImpl(shiftKkmFacade, commonShiftKkmFacade));
      // Reads the scoped API only when the repository itself is first requested.
      this.shiftKkmRepositoryProvider = DoubleCheck.provider(() -> new ShiftKkmRepositoryImpl(shiftKkmApiProvider.get()));
      // The two lambdas build a new list command on each call, one over device types and one over
      // devices, each pairing a repository on its facade with a mapper.
      this.devicesViewModelProvider = DevicesViewModel_Factory.create(
          () -> new BaseListObservableCommand<>(new DeviceTypeRepository(DeviceTypeFacade.instance()), new DeviceTypeListMapper()),
          () -> new BaseListObservableCommand<>(new DeviceRepositoryImpl(DeviceFacade.instance()), new DeviceListMapper()),
          mainActivityRouterProvider, scannerBarcodeProvider);
      // Resources are fetched from the application each time a menu item provider is built.
      Provider<Resources> resourcesProvider = application::getResources;
      Provider<MenuItemProvider> menuItemProvider = MenuItemProvider_Factory.create(resourcesProvider, mainActivityRouterProvider);
      // Each command lambda builds a new command per request, reading the scoped shift API or
      // repository at that moment; the user menu gets the login and lock screen objects directly,
      // and a new error handler is made per request.
      this.navigationMenuViewModelProvider = NavigationMenuViewModel_Factory.create(menuItemProvider,
          mainActivityRouterProvider, OpenCashboxCommand_Factory.create(() -> shiftKkmFacade),
          () -> new PrintXReportCommand(shiftKkmApiProvider.get()),
          () -> new ShiftOpennessStatusCommand(shiftKkmRepositoryProvider.get()),
          () -> new UserMenu(loginInterface, lockScreenFeature), resourceProvider,
          shiftKkmRepositoryProvider, ErrorHandler::new);
      // Top of the graph: every get builds a main screen view model from the scoped router, new
      // device and menu view models, and the fixed application and login providers.
      this.mainActivityViewModelProvider = MainActivityViewModel_Factory.create(mainActivityRouterProvider,
          devicesViewModelProvider, navigationMenuViewModelProvider, SynchronizationInteractor::new,
          applicationProvider, loginInterfaceProvider, AutorunHelper::new);
    }

    @Override
    public WorkManagerLauncher getWorkManagerLauncher() {
      return workManagerLauncherProvider.get();
    }

    @Override
    public ScannerBarcodeProvider getScannerBarcodeProvider() {
      // Every caller of this getter receives the same scoped instance.
      return scannerBarcodeProvider.get();
    }

    @Override
    public ResourceProvider getResourceProvider() {
      return resourceProvider.get();
    }

    @Override
    public RxBus getRxBus() {
      return rxBusProvider.get();
    }

    @Override
    public ShiftKkmApi getShiftKkmApi() {
      return shiftKkmApiProvider.get();
    }

    @Override
    public ShiftKkmRepository getShiftKkmRepository() {
      return shiftKkmRepositoryProvider.get();
    }

    @Override
    public ControllerEventsProvider getControllerEventsProvider() {
      return controllerEventsProvider.get();
    }

    @Override
    public ReviewFeature getReviewFeature() {
      return reviewFeatureProvider.get();
    }

    @Override
    public ResumedActivityProvider getResumedActivityProvider() {
      return resumedActivityProvider.get();
    }

    /**
     * Not stored: every call builds a new helper around the application.
     */
    @Override
    public ScanFromCameraButtonHelper scanFromCameraButtonHelper() {
      return new ScanFromCameraButtonHelper(applicationProvider.get());
    }

    @Override
    public void inject(MainActivity activity) {
      // The activity receives a factory wrapping the view model provider, so ViewModelProvider
      // decides when a new view model is actually built.
      MainActivity_MembersInjector.injectFactory(activity, new ViewModelFactory<>(mainActivityViewModelProvider));
      // A new finder on each injection.
      MainActivity_MembersInjector.injectFragmentByTagFinder(activity, new FragmentByTagFinder());
      // The application's default SharedPreferences, looked up on each injection.
      MainActivity_MembersInjector.injectSp(activity, PreferenceManager.getDefaultSharedPreferences(applicationProvider.get()));
    }
  }
}
