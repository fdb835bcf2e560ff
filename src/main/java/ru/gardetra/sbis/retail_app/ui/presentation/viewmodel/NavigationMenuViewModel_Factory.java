/*
 * Builds NavigationMenuViewModel objects from nine dependencies: a MenuItemProvider, the router,
 * OpenCashboxCommand, PrintXReportCommand, ShiftOpennessStatusCommand, the user menu, a
 * ResourceProvider, a ShiftKkmRepository and an ErrorHandler. Construction or create stores the
 * nine providers without resolving any of them. get() then resolves them all in one pass, and
 * newInstance forwards them by position to the view model constructor.
 * MainActivityViewModel_Factory reaches this factory's output through its navigation-menu
 * provider.
 */
package ru.gardetra.sbis.retail_app.ui.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.retail.common.error.ErrorHandler;
import ru.gardetra.retail.cashboxescommon.repository.salemobile.ShiftKkmRepository;
import ru.gardetra.retail.common.user_menu.UserMenu;
import ru.gardetra.retail.sale_register.empty_register.domain.OpenCashboxCommand;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.retail_app.ui.domain.PrintXReportCommand;
import ru.gardetra.sbis.retail_app.ui.domain.ShiftOpennessStatusCommand;
import ru.gardetra.sbis.retail_app.ui.presentation.router.MainActivityRouter;

@DaggerGenerated
public final class NavigationMenuViewModel_Factory implements Factory<NavigationMenuViewModel> {
  /**
   * This is a Provider of MenuItemProvider, so calling get() on it yields a MenuItemProvider
   * object, not a menu item.
   */
  private final Provider<MenuItemProvider> menuItemProvider;

  /**
   * A MainActivityRouter reaches the view model both here and through the MenuItemProvider's own
   * router provider. If the router binding is not shared, the view model and its menu item
   * provider hold different router objects.
   */
  private final Provider<MainActivityRouter> routerProvider;

  private final Provider<OpenCashboxCommand> openCashboxCommandProvider;

  private final Provider<PrintXReportCommand> printXReportCommandProvider;

  private final Provider<ShiftOpennessStatusCommand> shiftOpennessStatusCommandProvider;

  private final Provider<UserMenu> userMenuProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ShiftKkmRepository> shiftKkmRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public NavigationMenuViewModel_Factory(Provider<MenuItemProvider> menuItemProvider,
      Provider<MainActivityRouter> routerProvider,
      Provider<OpenCashboxCommand> openCashboxCommandProvider,
      Provider<PrintXReportCommand> printXReportCommandProvider,
      Provider<ShiftOpennessStatusCommand> shiftOpennessStatusCommandProvider,
      Provider<UserMenu> userMenuProvider, Provider<ResourceProvider> resourceProvider,
      Provider<ShiftKkmRepository> shiftKkmRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.menuItemProvider = menuItemProvider;
    this.routerProvider = routerProvider;
    this.openCashboxCommandProvider = openCashboxCommandProvider;
    this.printXReportCommandProvider = printXReportCommandProvider;
    this.shiftOpennessStatusCommandProvider = shiftOpennessStatusCommandProvider;
    this.userMenuProvider = userMenuProvider;
    this.resourceProvider = resourceProvider;
    this.shiftKkmRepositoryProvider = shiftKkmRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public NavigationMenuViewModel get() {
    // The nine providers are read left to right. An exception from any of them stops construction
    // and leaves the objects resolved before it unused, and each call repeats the whole
    // resolution.
    return newInstance(menuItemProvider.get(), routerProvider.get(), openCashboxCommandProvider.get(), printXReportCommandProvider.get(), shiftOpennessStatusCommandProvider.get(), userMenuProvider.get(), resourceProvider.get(), shiftKkmRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static NavigationMenuViewModel_Factory create(
      Provider<MenuItemProvider> menuItemProvider, Provider<MainActivityRouter> routerProvider,
      Provider<OpenCashboxCommand> openCashboxCommandProvider,
      Provider<PrintXReportCommand> printXReportCommandProvider,
      Provider<ShiftOpennessStatusCommand> shiftOpennessStatusCommandProvider,
      Provider<UserMenu> userMenuProvider, Provider<ResourceProvider> resourceProvider,
      Provider<ShiftKkmRepository> shiftKkmRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new NavigationMenuViewModel_Factory(menuItemProvider, routerProvider, openCashboxCommandProvider, printXReportCommandProvider, shiftOpennessStatusCommandProvider, userMenuProvider, resourceProvider, shiftKkmRepositoryProvider, errorHandlerProvider);
  }

  /**
   * Callers building the view model by hand pass the nine objects here, in the same order as the
   * constructor. No null checks are made.
   */
  public static NavigationMenuViewModel newInstance(MenuItemProvider menuItemProvider,
      MainActivityRouter router, OpenCashboxCommand openCashboxCommand,
      PrintXReportCommand printXReportCommand,
      ShiftOpennessStatusCommand shiftOpennessStatusCommand, UserMenu userMenu,
      ResourceProvider resourceProvider, ShiftKkmRepository shiftKkmRepository,
      ErrorHandler errorHandler) {
    return new NavigationMenuViewModel(menuItemProvider, router, openCashboxCommand, printXReportCommand, shiftOpennessStatusCommand, userMenu, resourceProvider, shiftKkmRepository, errorHandler);
  }
}
