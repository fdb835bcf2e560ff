/*
 * Creates MainActivityViewModel objects, the top of the graph in these factories. It needs the
 * router, a DevicesViewModel, a NavigationMenuViewModel, a synchronization interactor, the
 * Application, a login interface and an autorun helper. Constructing or creating the factory only
 * stores the seven providers; get() resolves them in argument order and newInstance forwards them
 * to the constructor. DevicesViewModel, NavigationMenuViewModel and MenuItemProvider each also
 * take a MainActivityRouter, so one get() may obtain a router several times. Whether these are the
 * same object depends on the router's binding.
 */
package ru.gardetra.sbis.retail_app.ui.presentation.viewmodel;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.retail.common.autorun.AutorunHelper;
import ru.gardetra.sbis.retail_app.ui.domain.SynchronizationInteractor;
import ru.gardetra.sbis.retail_app.ui.presentation.router.MainActivityRouter;
import ru.gardetra.sbis.verification_decl.login.LoginInterface;

@DaggerGenerated
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<MainActivityRouter> routerProvider;

  /**
   * The child view models arrive already built by their own providers; this factory only calls
   * get() on them and never constructs them itself.
   */
  private final Provider<DevicesViewModel> devicesViewModelProvider;

  private final Provider<NavigationMenuViewModel> navigationMenuViewModelProvider;

  private final Provider<SynchronizationInteractor> synchronizationInteractorProvider;

  private final Provider<Application> appContextProvider;

  private final Provider<LoginInterface> loginInterfaceProvider;

  private final Provider<AutorunHelper> autorunHelperProvider;

  public MainActivityViewModel_Factory(Provider<MainActivityRouter> routerProvider,
      Provider<DevicesViewModel> devicesViewModelProvider,
      Provider<NavigationMenuViewModel> navigationMenuViewModelProvider,
      Provider<SynchronizationInteractor> synchronizationInteractorProvider,
      Provider<Application> appContextProvider, Provider<LoginInterface> loginInterfaceProvider,
      Provider<AutorunHelper> autorunHelperProvider) {
    this.routerProvider = routerProvider;
    this.devicesViewModelProvider = devicesViewModelProvider;
    this.navigationMenuViewModelProvider = navigationMenuViewModelProvider;
    this.synchronizationInteractorProvider = synchronizationInteractorProvider;
    this.appContextProvider = appContextProvider;
    this.loginInterfaceProvider = loginInterfaceProvider;
    this.autorunHelperProvider = autorunHelperProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Resolution follows the argument list left to right. For example, if the login provider
    // throws, the router and both child view models have already been created and are then
    // discarded.
    return newInstance(routerProvider.get(), devicesViewModelProvider.get(), navigationMenuViewModelProvider.get(), synchronizationInteractorProvider.get(), appContextProvider.get(), loginInterfaceProvider.get(), autorunHelperProvider.get());
  }

  public static MainActivityViewModel_Factory create(Provider<MainActivityRouter> routerProvider,
      Provider<DevicesViewModel> devicesViewModelProvider,
      Provider<NavigationMenuViewModel> navigationMenuViewModelProvider,
      Provider<SynchronizationInteractor> synchronizationInteractorProvider,
      Provider<Application> appContextProvider, Provider<LoginInterface> loginInterfaceProvider,
      Provider<AutorunHelper> autorunHelperProvider) {
    return new MainActivityViewModel_Factory(routerProvider, devicesViewModelProvider, navigationMenuViewModelProvider, synchronizationInteractorProvider, appContextProvider, loginInterfaceProvider, autorunHelperProvider);
  }

  /**
   * Direct entry for callers holding all seven objects; the parameter order mirrors the
   * MainActivityViewModel constructor.
   */
  public static MainActivityViewModel newInstance(MainActivityRouter router,
      DevicesViewModel devicesViewModel, NavigationMenuViewModel navigationMenuViewModel,
      SynchronizationInteractor synchronizationInteractor, Application appContext,
      LoginInterface loginInterface, AutorunHelper autorunHelper) {
    return new MainActivityViewModel(router, devicesViewModel, navigationMenuViewModel, synchronizationInteractor, appContext, loginInterface, autorunHelper);
  }
}
