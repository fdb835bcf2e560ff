/*
 * Produces MenuItemProvider objects from Android Resources and the main router. get() reads both
 * providers on every call and passes them to the constructor via newInstance.
 * NavigationMenuViewModel_Factory depends on the result.
 */
package ru.gardetra.sbis.retail_app.ui.presentation.viewmodel;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.sbis.retail_app.ui.presentation.router.MainActivityRouter;

@DaggerGenerated
public final class MenuItemProvider_Factory implements Factory<MenuItemProvider> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<MainActivityRouter> routerProvider;

  public MenuItemProvider_Factory(Provider<Resources> resourcesProvider,
      Provider<MainActivityRouter> routerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public MenuItemProvider get() {
    // Resources are resolved before the router, matching the constructor's parameter order.
    // Neither is cached, so each MenuItemProvider gets whatever the two providers return at that
    // moment.
    return newInstance(resourcesProvider.get(), routerProvider.get());
  }

  public static MenuItemProvider_Factory create(Provider<Resources> resourcesProvider,
      Provider<MainActivityRouter> routerProvider) {
    return new MenuItemProvider_Factory(resourcesProvider, routerProvider);
  }

  public static MenuItemProvider newInstance(Resources resources, MainActivityRouter router) {
    return new MenuItemProvider(resources, router);
  }
}
