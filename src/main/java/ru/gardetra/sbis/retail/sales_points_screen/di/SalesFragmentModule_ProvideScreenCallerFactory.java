/*
 * Supplies the SalesPointsScreenCaller by handing the fragment to the module's
 * provideScreenCaller. get looks the fragment up through its provider on each call and keeps no
 * result, so each request gets whatever the module returns at that moment.
 */
package ru.gardetra.sbis.retail.sales_points_screen.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.retail.sales_points_screen.view.SalesPointFragment;
import ru.gardetra.sbis.retail_decl.production.sales_points.SalesPointsScreenCaller;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SalesFragmentModule_ProvideScreenCallerFactory implements Factory<SalesPointsScreenCaller> {
  private final SalesFragmentModule module;

  private final Provider<SalesPointFragment> fragmentProvider;

  public SalesFragmentModule_ProvideScreenCallerFactory(SalesFragmentModule module,
      Provider<SalesPointFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SalesPointsScreenCaller get() {
    return provideScreenCaller(module, fragmentProvider.get());
  }

  public static SalesFragmentModule_ProvideScreenCallerFactory create(SalesFragmentModule module,
      Provider<SalesPointFragment> fragmentProvider) {
    return new SalesFragmentModule_ProvideScreenCallerFactory(module, fragmentProvider);
  }

  // Wraps the module call in a null check, so a module returning null fails here with
  // NullPointerException instead of passing null into the view model constructor.
  public static SalesPointsScreenCaller provideScreenCaller(SalesFragmentModule instance,
      SalesPointFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideScreenCaller(fragment));
  }
}
