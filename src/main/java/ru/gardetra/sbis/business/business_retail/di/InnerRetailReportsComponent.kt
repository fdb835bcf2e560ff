/*
 * Lists, as abstract properties, the objects that the retail dependency graph hands out, plus two
 * methods that open child graphs for the root screens. Dagger fills these in when it generates
 * DaggerRetailReportsComponent for the subclass RetailReportsComponent. Each property is therefore
 * read from a built component instance, which callers get through RetailReportsComponentProvider.
 * The members are internal, which keeps the repositories and managers out of other modules' reach,
 * while the public surface lives in RetailReportsInterface.
 */
package ru.gardetra.sbis.business.business_retail.di

import android.content.Context

import ru.gardetra.sbis.business.business_decl.retail_report.RetailUseCase
import ru.gardetra.sbis.business.business_retail.contract.dependency.RetailReportsConfiguration
import ru.gardetra.sbis.business.business_retail.data.RetailHashFilterProvider
import ru.gardetra.sbis.business.business_retail.data.chart.SalesChartRepository
import ru.gardetra.sbis.business.business_retail.data.sale_point.SalePointRepository
import ru.gardetra.sbis.business.business_retail.data.sales_employee.SalesEmployeeRepository
import ru.gardetra.sbis.business.business_retail.data.sales_kkt.SalesKktRepository
import ru.gardetra.sbis.business.business_retail.data.sales_nomenclature.SalesNomenclatureRepository
import ru.gardetra.sbis.business.business_retail.data.sales_outcomes.SalesOutcomesRepository
import ru.gardetra.sbis.business.business_retail.data.sales_tree.SalesOverallTreeRepository
import ru.gardetra.sbis.business.business_retail.data.sales_tree.SalesTreeRepository
import ru.gardetra.sbis.business.business_retail.data.shift_list.ShiftListRepository
import ru.gardetra.sbis.business.business_retail.di.ui_component.RetailReportsRootFragmentComponent
import ru.gardetra.sbis.business.business_retail.di.ui_component.TabletRetailReportsRootFragmentComponent
import ru.gardetra.sbis.business.business_retail.domain.base.RetailReportMediatorImpl
import ru.gardetra.sbis.business.business_retail.domain.holders.CatalogFeatureHolder
import ru.gardetra.sbis.business.business_retail.domain.prefs.RetailPeriodPreferenceManager
import ru.gardetra.sbis.business.business_retail.domain.prefs.SalePointFavoriteManager
import ru.gardetra.sbis.business.business_retail.domain.validateusage.RetailPermissionManager
import ru.gardetra.sbis.business.common.domain.DeviceConfigurationManager
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.scroll.ScrollHelper
import ru.gardetra.sbis.review.decl.ReviewFeature
import ru.gardetra.sbis.video_monitoring_decl.VideoMonitoringFeature

/**
 * Внутренний компонент модуля Торговой точки.
 * Предоставляет синглтон-зависимости на весь retail-граф.
 * Является базой для RetailReportsComponent, поэтому разрешение зависимостей
 * выполняется через RetailReportsComponent.
 */
abstract class InnerRetailReportsComponent {
    /**
     * These shared infrastructure objects have no binding declared in this class. Each one must
     * come from the component's modules, from the CommonSingletonComponent dependency, or from an
     * injectable constructor, or Dagger fails at compile time.
     */
    internal abstract val rxBus: RxBus
    internal abstract val resourceProvider: ResourceProvider
    internal abstract val context: Context

    internal abstract val retailReportsConfiguration: RetailReportsConfiguration

    internal abstract val retailPeriodPreferenceManager: RetailPeriodPreferenceManager

    internal abstract val retailUseCaseProvider: RetailUseCase

    internal abstract val salePointFavoriteManager: SalePointFavoriteManager

    /**
     * This is non-null, unlike the nullable CatalogFeature passed to the factory, so it is served
     * by a separate binding of its own type rather than straight from that factory argument.
     */
    internal abstract val catalogFeature: CatalogFeatureHolder

    internal abstract val deviceConfigurationManager: DeviceConfigurationManager

    /**
     * This is nullable because the factory and the initializer both accept null for this feature
     * and for video monitoring. Readers must handle the case where the host supplied neither.
     */
    internal abstract val reviewFeature: ReviewFeature?

    internal abstract val videoMonitoringFeature: VideoMonitoringFeature?

    internal abstract val reportSalesTreeRepository: SalesOverallTreeRepository

    /**
     * Dagger creates each repository on demand. If its binding carries RetailScope, the same
     * instance is returned for the component's lifetime; otherwise every read may build a new one.
     */
    internal abstract val salesEmployeeRepository: SalesEmployeeRepository

    internal abstract val salePointRepository: SalePointRepository

    internal abstract val salesChartRepository: SalesChartRepository

    internal abstract val salesKktRepository: SalesKktRepository

    internal abstract val salesNomenclatureRepository: SalesNomenclatureRepository

    internal abstract val salesOutcomesRepository: SalesOutcomesRepository

    internal abstract val salesTreeRepository: SalesTreeRepository

    internal abstract val shiftListRepository: ShiftListRepository

    internal abstract val scrollHelper: ScrollHelper

    internal abstract val hashFilterProvider: RetailHashFilterProvider

    internal abstract val retailPermissionManager: RetailPermissionManager

    internal abstract val networkUtils: NetworkUtils

    internal abstract val retailReportMediator: RetailReportMediatorImpl

    /**
     * Each call returns a fresh builder for a child component that inherits every binding of this
     * graph. The tablet and phone root screens use separate child graphs.
     */
    internal abstract fun tabletRootFragmentComponentBuilder(): TabletRetailReportsRootFragmentComponent.Builder

    internal abstract fun rootFragmentComponentBuilder(): RetailReportsRootFragmentComponent.Builder
}
