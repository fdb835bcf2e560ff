/*
 * Builds the retail reports dependency graph on top of CommonSingletonComponent. A Factory checks
 * its inputs and creates RetailReportsComponentImpl, which holds them. That component keeps two
 * lazily created singletons behind DoubleCheck providers and answers every other getter with a new
 * object or a value from the common component. Root fragment components come from one builder
 * class that needs both a shift list filter and a sales list filter. Each fragment component
 * builds its interactors afresh on every call. The revenue chart fragment is injected through a
 * dispatching injector whose only entry is that fragment.
 */
package ru.gardetra.sbis.business.business_retail.di;

import android.content.Context;

import java.util.Collections;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ru.gardetra.sbis.business.business_chart.ui.dialog.RevenueChartFragment;
import ru.gardetra.sbis.business.business_chart.ui.theme.ChartThemeProvider;
import ru.gardetra.sbis.business.business_chart.ui.util.ChartDataFactory;
import ru.gardetra.sbis.business.business_decl.receipt.ReceiptSource;
import ru.gardetra.sbis.business.business_decl.retail_report.RetailUseCase;
import ru.gardetra.sbis.business.business_retail.contract.RetailReportsFeature;
import ru.gardetra.sbis.business.business_retail.contract.SaleRevenueDataSource;
import ru.gardetra.sbis.business.business_retail.contract.dependency.RetailReportsConfiguration;
import ru.gardetra.sbis.business.business_retail.contract.dependency.RetailReportsDependency;
import ru.gardetra.sbis.business.business_retail.data.RetailHashFilterProvider;
import ru.gardetra.sbis.business.business_retail.data.chart.SalesChartRepository;
import ru.gardetra.sbis.business.business_retail.data.sale_point.SalePointRepository;
import ru.gardetra.sbis.business.business_retail.data.sales_employee.SalesEmployeeRepository;
import ru.gardetra.sbis.business.business_retail.data.sales_kkt.SalesKktRepository;
import ru.gardetra.sbis.business.business_retail.data.sales_nomenclature.SalesNomenclatureRepository;
import ru.gardetra.sbis.business.business_retail.data.sales_outcomes.SalesOutcomesRepository;
import ru.gardetra.sbis.business.business_retail.data.sales_tree.SalesOverallTreeRepository;
import ru.gardetra.sbis.business.business_retail.data.sales_tree.SalesTreeRepository;
import ru.gardetra.sbis.business.business_retail.data.sales_tree.mapper.SaleChartDataMapper;
import ru.gardetra.sbis.business.business_retail.data.sales_tree.mapper.SaleMapper;
import ru.gardetra.sbis.business.business_retail.data.sales_tree.mapper.SalesListMapper;
import ru.gardetra.sbis.business.business_retail.data.sales_tree.mapper.SalesSummaryMapper;
import ru.gardetra.sbis.business.business_retail.data.shift_list.ShiftListRepository;
import ru.gardetra.sbis.business.business_retail.data.shift_list.mapper.ShiftListMapper;
import ru.gardetra.sbis.business.business_retail.data.shift_list.mapper.ShiftMapper;
import ru.gardetra.sbis.business.business_retail.data.shift_list.mapper.ShiftSummaryMapper;
import ru.gardetra.sbis.business.business_retail.di.ui_component.RetailReportsRootFragmentComponent;
import ru.gardetra.sbis.business.business_retail.di.ui_component.TabletRetailReportsRootFragmentComponent;
import ru.gardetra.sbis.business.business_retail.di.ui_component.modules.RetailFragmentsModule_ChartFragmentInjector$retail_report_multRelease;
import ru.gardetra.sbis.business.business_retail.domain.base.RetailReportMediatorImpl;
import ru.gardetra.sbis.business.business_retail.domain.holders.CatalogFeatureHolder;
import ru.gardetra.sbis.business.business_retail.domain.prefs.RetailPeriodPreferenceManager;
import ru.gardetra.sbis.business.business_retail.domain.prefs.SalePointFavoriteManager;
import ru.gardetra.sbis.business.business_retail.di.vm_modules.base.PackerInteractorModule;
import ru.gardetra.sbis.business.business_retail.domain.sales_employee.SalesEmployeeListResult;
import ru.gardetra.sbis.business.business_retail.domain.sales_employee.SellersSalesListFilter;
import ru.gardetra.sbis.business.business_retail.domain.sales_tree.SalesListFilter;
import ru.gardetra.sbis.business.business_retail.domain.sales_tree.SalesListResult;
import ru.gardetra.sbis.business.business_retail.domain.shift_list.ShiftListFilter;
import ru.gardetra.sbis.business.business_retail.domain.shift_list.ShiftListResult;
import ru.gardetra.sbis.business.business_retail.domain.theme.RetailThemeProvider;
import ru.gardetra.sbis.business.business_retail.domain.top_packer.TopPackerInteractorImpl;
import ru.gardetra.sbis.business.business_retail.domain.validateusage.RetailPermissionManager;
import ru.gardetra.sbis.business.business_retail.ui.root.RetailReportsRootFragment;
import ru.gardetra.sbis.business.common.domain.DeviceConfigurationManager;
import ru.gardetra.sbis.business.common.domain.interactor.RequestInteractor;
import ru.gardetra.sbis.business.common.domain.interactor.legacy.LegacyCrudListInteractor;
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature;
import ru.gardetra.sbis.common.di.CommonSingletonComponent;
import ru.gardetra.sbis.common.rx.RxBus;
import ru.gardetra.sbis.common.util.NetworkUtils;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.common.util.scroll.ScrollHelper;
import ru.gardetra.sbis.review.decl.ReviewFeature;
import ru.gardetra.sbis.verification_decl.permission.PermissionFeature;
import ru.gardetra.sbis.video_monitoring_decl.VideoMonitoringFeature;

/**
 * RetailPeriodPreferenceManager and TopPackerInteractorImpl are singletons of the component; the
 * other bindings are unscoped, and the common ones come from CommonSingletonComponent.
 */
@DaggerGenerated
public final class DaggerRetailReportsComponent {
  /**
   * Private, so the graph can be reached only through factory().
   */
  private DaggerRetailReportsComponent() {
  }

  /**
   * Each call returns a new stateless Factory, and the components it creates share nothing with
   * each other.
   */
  public static RetailReportsComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements RetailReportsComponent.Factory {
    @Override
    public RetailReportsComponent create(CommonSingletonComponent commonSingletonComponent,
        PermissionFeature permissionFeature, VideoMonitoringFeature videoMonitoringFeature,
        CatalogFeature catalogFeature, ReviewFeature reviewFeature,
        RetailReportsDependency retailDependency) {
      // These three inputs are checked, and a null throws NullPointerException right here. The
      // video monitoring, catalog and review features are passed on without a check.
      Preconditions.checkNotNull(commonSingletonComponent);
      Preconditions.checkNotNull(permissionFeature);
      Preconditions.checkNotNull(retailDependency);
      // Each create() call gives an independent component with its own cached
      // RetailPeriodPreferenceManager and TopPackerInteractorImpl.
      return new RetailReportsComponentImpl(commonSingletonComponent, videoMonitoringFeature, catalogFeature, reviewFeature, retailDependency);
    }
  }

  /**
   * One class serves both the phone and the tablet builder interfaces, so both builder getters on
   * the component produce the same kind of builder and fragment component. Both filters are held
   * until build().
   */
  private static final class RootFragmentComponentBuilder implements RetailReportsRootFragmentComponent.Builder, TabletRetailReportsRootFragmentComponent.Builder {
    private final RetailReportsComponentImpl retailReportsComponentImpl;

    private ShiftListFilter shiftListFilter;

    private SalesListFilter<?> salesListFilter;

    private RootFragmentComponentBuilder(RetailReportsComponentImpl retailReportsComponentImpl) {
      this.retailReportsComponentImpl = retailReportsComponentImpl;
    }

    @Override
    public RootFragmentComponentBuilder shiftListFilter(ShiftListFilter filter) {
      // A null filter fails at once with NullPointerException instead of failing at build time.
      this.shiftListFilter = Preconditions.checkNotNull(filter);
      return this;
    }

    @Override
    public RootFragmentComponentBuilder salesListFilter(SalesListFilter<?> filter) {
      this.salesListFilter = Preconditions.checkNotNull(filter);
      return this;
    }

    @Override
    public RootFragmentComponentImpl build() {
      // build() throws IllegalStateException if either filter was never set. Calling a setter
      // again before build() replaces the earlier value.
      Preconditions.checkBuilderRequirement(shiftListFilter, ShiftListFilter.class);
      Preconditions.checkBuilderRequirement(salesListFilter, SalesListFilter.class);
      // Each build creates a new PackerInteractorModule, so no module state is shared between
      // fragment components.
      return new RootFragmentComponentImpl(retailReportsComponentImpl, new PackerInteractorModule(), shiftListFilter, salesListFilter);
    }
  }

  /**
   * Creates the revenue chart fragment's injector. It carries only the parent component, so every
   * subcomponent it makes reads the same common bindings.
   */
  private static final class RevenueChartFragmentSubcomponentFactory implements RetailFragmentsModule_ChartFragmentInjector$retail_report_multRelease.RevenueChartFragmentSubcomponent.Factory {
    private final RetailReportsComponentImpl retailReportsComponentImpl;

    private RevenueChartFragmentSubcomponentFactory(RetailReportsComponentImpl retailReportsComponentImpl) {
      this.retailReportsComponentImpl = retailReportsComponentImpl;
    }

    @Override
    public RetailFragmentsModule_ChartFragmentInjector$retail_report_multRelease.RevenueChartFragmentSubcomponent create(
        RevenueChartFragment arg0) {
      // The fragment must be non-null, but the subcomponent keeps no reference to it.
      Preconditions.checkNotNull(arg0);
      return new RevenueChartFragmentSubcomponentImpl(retailReportsComponentImpl);
    }
  }

  private static final class RevenueChartFragmentSubcomponentImpl implements RetailFragmentsModule_ChartFragmentInjector$retail_report_multRelease.RevenueChartFragmentSubcomponent {
    private final RetailReportsComponentImpl retailReportsComponentImpl;

    private RevenueChartFragmentSubcomponentImpl(RetailReportsComponentImpl retailReportsComponentImpl) {
      this.retailReportsComponentImpl = retailReportsComponentImpl;
    }

    @Override
    public void inject(RevenueChartFragment arg0) {
      // The ResourceProvider comes from CommonSingletonComponent and is shared by the chart data
      // factory and the theme provider.
      ResourceProvider resourceProvider = retailReportsComponentImpl.getResourceProvider$crud_retail_settings_release();
      // ChartThemeProvider reads its colors when it is constructed, so every injection reads the
      // theme colors anew and gives the fragment a new ChartDataFactory.
      arg0.setChartDataFactory(new ChartDataFactory(resourceProvider, new ChartThemeProvider(resourceProvider)));
    }
  }

  /**
   * Holds the two bound filters and a PackerInteractorModule. Every interactor getter builds a new
   * interactor from them, so a caller that needs one instance must keep it itself.
   */
  private static final class RootFragmentComponentImpl implements TabletRetailReportsRootFragmentComponent {
    private final RetailReportsComponentImpl retailReportsComponentImpl;

    private final PackerInteractorModule packerInteractorModule;

    private final ShiftListFilter shiftListFilter;

    private final SalesListFilter<?> salesListFilter;

    private RootFragmentComponentImpl(RetailReportsComponentImpl retailReportsComponentImpl,
        PackerInteractorModule packerInteractorModuleParam, ShiftListFilter shiftListFilterParam,
        SalesListFilter<?> salesListFilterParam) {
      this.retailReportsComponentImpl = retailReportsComponentImpl;
      this.packerInteractorModule = packerInteractorModuleParam;
      this.shiftListFilter = shiftListFilterParam;
      this.salesListFilter = salesListFilterParam;
    }

    /**
     * Returns a new DispatchingAndroidInjector on each call, keyed only by RevenueChartFragment.
     * The provider makes a fresh subcomponent factory on each lookup, and the string-keyed map is
     * empty, so no other class finds a factory here.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(RevenueChartFragment.class, () -> new RevenueChartFragmentSubcomponentFactory(retailReportsComponentImpl)),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @Override
    public RequestInteractor<ShiftListResult, ShiftListFilter> getShiftListInteractor() {
      // The Context comes from CommonSingletonComponent and is shared by all three mappers created
      // below.
      Context context = retailReportsComponentImpl.getContext$crud_retail_settings_release();
      // Each call creates a new repository and a new ShiftListMapper with its own ShiftMapper and
      // ShiftSummaryMapper. This keeps the state set through ShiftListMapper.setFilter from
      // reaching other interactors. The filter used is the one given to the builder.
      return packerInteractorModule.provideShiftListInteractor$crud_retail_settings_release(shiftListFilter, retailReportsComponentImpl.getShiftListRepository$crud_retail_settings_release(), new ShiftListMapper(context, new ShiftMapper(context), new ShiftSummaryMapper(context)), retailReportsComponentImpl.getNetworkUtils$crud_retail_settings_release());
    }

    @Override
    public RequestInteractor<SalesListResult, SalesListFilter<?>> getSalesTreeInteractor() {
      Context context = retailReportsComponentImpl.getContext$crud_retail_settings_release();
      // Follows the same pattern for the sales tree: a new SalesTreeRepository and a new
      // SalesListMapper around fresh summary, chart-data and sale mappers. The SaleMapper's
      // isProductSales flag therefore starts false and is not shared with other interactors.
      return packerInteractorModule.provideSalesTreeInteractor$crud_retail_settings_release(salesListFilter, retailReportsComponentImpl.getSalesTreeRepository$crud_retail_settings_release(), new SalesListMapper(context, new SalesSummaryMapper(context), new SaleChartDataMapper(context), new SaleMapper(context)), retailReportsComponentImpl.getNetworkUtils$crud_retail_settings_release());
    }

    @Override
    public LegacyCrudListInteractor<SalesEmployeeListResult, SellersSalesListFilter> getTopSalesEmployeeInteractor() {
      // Unlike the two getters above, this wraps the component-wide cached
      // TopPackerInteractorImpl, so every fragment component of one RetailReportsComponentImpl
      // gets the same instance.
      return packerInteractorModule.provideTopSalesEmployeeInteractor$crud_retail_settings_release(retailReportsComponentImpl.topPackerInteractorImplProvider.get());
    }

    @Override
    public void inject(RetailReportsRootFragment fragment) {
      // The fragment gets a new dispatching injector on each inject call and can then inject
      // RevenueChartFragment instances through it.
      fragment.setAndroidInjector(dispatchingAndroidInjectorOfObject());
    }
  }

  /**
   * Holds the inputs from Factory.create and serves the module's bindings. Only the preference
   * manager and the top packer interactor are cached.
   */
  private static final class RetailReportsComponentImpl extends RetailReportsComponent {
    private final CommonSingletonComponent commonSingletonComponent;

    private final VideoMonitoringFeature videoMonitoringFeature;

    private final CatalogFeature catalogFeature;

    private final ReviewFeature reviewFeature;

    private final RetailReportsDependency retailDependency;

    private Provider<RetailPeriodPreferenceManager> retailPeriodPreferenceManagerProvider;

    private Provider<TopPackerInteractorImpl> topPackerInteractorImplProvider;

    private RetailReportsComponentImpl(CommonSingletonComponent commonSingletonComponentParam,
        VideoMonitoringFeature videoMonitoringFeatureParam, CatalogFeature catalogFeatureParam,
        ReviewFeature reviewFeatureParam, RetailReportsDependency retailDependencyParam) {
      this.commonSingletonComponent = commonSingletonComponentParam;
      this.videoMonitoringFeature = videoMonitoringFeatureParam;
      this.catalogFeature = catalogFeatureParam;
      this.reviewFeature = reviewFeatureParam;
      this.retailDependency = retailDependencyParam;
      // The providers must exist before any getter runs, so initialize() is the constructor's last
      // step.
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck creates the instance once, on the first get(), even under concurrent calls;
      // later calls return that same object.
      this.retailPeriodPreferenceManagerProvider = DoubleCheck.provider(new SwitchingProvider<RetailPeriodPreferenceManager>(this, 0));
      // Field order does not matter here. This provider reads the preference manager provider only
      // when its get() runs, and by then both fields are set.
      this.topPackerInteractorImplProvider = DoubleCheck.provider(new SwitchingProvider<TopPackerInteractorImpl>(this, 1));
    }

    /**
     * One class serves both cached bindings, and id picks what get() builds: 0 is
     * RetailPeriodPreferenceManager, 1 is TopPackerInteractorImpl. Results are cached only through
     * the DoubleCheck wrappers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final RetailReportsComponentImpl retailReportsComponentImpl;

      private final int id;

      SwitchingProvider(RetailReportsComponentImpl retailReportsComponentImpl, int id) {
        this.retailReportsComponentImpl = retailReportsComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ru.gardetra.sbis.business.business_retail.domain.prefs.RetailPeriodPreferenceManager
          return (T) new RetailPeriodPreferenceManager();

          case 1: // ru.gardetra.sbis.business.business_retail.domain.top_packer.TopPackerInteractorImpl
          // Receives the cached preference manager, the same object that
          // getRetailPeriodPreferenceManager returns. It also gets its own new
          // SalesEmployeeRepository, separate from the ones that getSalesEmployeeRepository hands
          // out.
          return (T) new TopPackerInteractorImpl(retailReportsComponentImpl.retailPeriodPreferenceManagerProvider.get(), new SalesEmployeeRepository());

          // Any id other than 0 or 1 throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }

    @Override
    public RxBus getRxBus$crud_retail_settings_release() {
      // checkNotNullFromComponent throws NullPointerException if the common component returns
      // null. The same check guards ResourceProvider, Context, ScrollHelper and NetworkUtils
      // below.
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getRxBus());
    }

    @Override
    public ResourceProvider getResourceProvider$crud_retail_settings_release() {
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getResourceProvider());
    }

    @Override
    public Context getContext$crud_retail_settings_release() {
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getContext());
    }

    @Override
    public RetailReportsConfiguration getRetailReportsConfiguration$crud_retail_settings_release() {
      // Unscoped: every call returns a new instance, and the same holds for each getter below that
      // uses new.
      return new RetailReportsConfiguration();
    }

    @Override
    public RetailPeriodPreferenceManager getRetailPeriodPreferenceManager$crud_retail_settings_release() {
      // Cached: every call returns the same instance, created on first use.
      return retailPeriodPreferenceManagerProvider.get();
    }

    @Override
    public RetailUseCase getRetailUseCaseProvider$crud_retail_settings_release() {
      return new RetailUseCase();
    }

    @Override
    public SalePointFavoriteManager getSalePointFavoriteManager$crud_retail_settings_release() {
      return new SalePointFavoriteManager();
    }

    @Override
    public CatalogFeatureHolder getCatalogFeature$crud_retail_settings_release() {
      // Returns a new holder on each call, each one wrapping the single CatalogFeature passed to
      // create().
      return new CatalogFeatureHolder(catalogFeature);
    }

    @Override
    public DeviceConfigurationManager getDeviceConfigurationManager$crud_retail_settings_release() {
      return new DeviceConfigurationManager();
    }

    @Override
    public ReviewFeature getReviewFeature$crud_retail_settings_release() {
      // Returned exactly as passed to create(), without a null check; the same applies to the
      // video monitoring feature below.
      return reviewFeature;
    }

    @Override
    public VideoMonitoringFeature getVideoMonitoringFeature$crud_retail_settings_release() {
      return videoMonitoringFeature;
    }

    @Override
    public SalesOverallTreeRepository getReportSalesTreeRepository$crud_retail_settings_release() {
      return new SalesOverallTreeRepository();
    }

    @Override
    public SalesEmployeeRepository getSalesEmployeeRepository$crud_retail_settings_release() {
      // Returns a new repository, not the one held inside TopPackerInteractorImpl.
      return new SalesEmployeeRepository();
    }

    @Override
    public SalePointRepository getSalePointRepository$crud_retail_settings_release() {
      return new SalePointRepository();
    }

    @Override
    public SalesChartRepository getSalesChartRepository$crud_retail_settings_release() {
      return new SalesChartRepository();
    }

    @Override
    public SalesKktRepository getSalesKktRepository$crud_retail_settings_release() {
      return new SalesKktRepository();
    }

    @Override
    public SalesNomenclatureRepository getSalesNomenclatureRepository$crud_retail_settings_release() {
      return new SalesNomenclatureRepository();
    }

    @Override
    public SalesOutcomesRepository getSalesOutcomesRepository$crud_retail_settings_release() {
      return new SalesOutcomesRepository();
    }

    @Override
    public SalesTreeRepository getSalesTreeRepository$crud_retail_settings_release() {
      return new SalesTreeRepository();
    }

    @Override
    public ShiftListRepository getShiftListRepository$crud_retail_settings_release() {
      return new ShiftListRepository();
    }

    @Override
    public ScrollHelper getScrollHelper$crud_retail_settings_release() {
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getScrollHelper());
    }

    @Override
    public RetailHashFilterProvider getHashFilterProvider$crud_retail_settings_release() {
      return new RetailHashFilterProvider();
    }

    @Override
    public RetailPermissionManager getRetailPermissionManager$crud_retail_settings_release() {
      return new RetailPermissionManager();
    }

    @Override
    public NetworkUtils getNetworkUtils$crud_retail_settings_release() {
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getNetworkUtils());
    }

    @Override
    public RetailReportMediatorImpl getRetailReportMediator$crud_retail_settings_release() {
      return new RetailReportMediatorImpl();
    }

    @Override
    public TabletRetailReportsRootFragmentComponent.Builder tabletRootFragmentComponentBuilder$crud_retail_settings_release() {
      // Both builder getters return a fresh RootFragmentComponentBuilder, so filters set on one
      // builder never reach another.
      return new RootFragmentComponentBuilder(this);
    }

    @Override
    public RetailReportsRootFragmentComponent.Builder rootFragmentComponentBuilder$crud_retail_settings_release() {
      return new RootFragmentComponentBuilder(this);
    }

    @Override
    public RetailReportsDependency getDependency() {
      // Returns the RetailReportsDependency that was passed to create() and checked for null
      // there.
      return retailDependency;
    }

    @Override
    public ReceiptSource getReceiptSource() {
      return new ReceiptSource();
    }

    @Override
    public RetailReportsFeature getRetailFeature() {
      return new RetailReportsFeature();
    }

    @Override
    public SaleRevenueDataSource getSaleRevenueDataSource() {
      return new SaleRevenueDataSource();
    }

    @Override
    public RetailThemeProvider getRetailThemeProvider() {
      return new RetailThemeProvider();
    }
  }
}
