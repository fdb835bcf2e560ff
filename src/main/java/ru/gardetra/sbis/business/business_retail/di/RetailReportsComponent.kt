/*
 * Declares the Dagger component that builds the retail graph from three data modules and the
 * app-wide CommonSingletonComponent. It exposes both the internal members of
 * InnerRetailReportsComponent and the public ones of RetailReportsInterface. Bindings marked
 * RetailScope are kept once per component instance, so every read through that instance shares
 * them.
 */
package ru.gardetra.sbis.business.business_retail.di

import dagger.BindsInstance
import dagger.Component

import ru.gardetra.sbis.business.business_retail.contract.dependency.RetailReportsDependency
import ru.gardetra.sbis.business.business_retail.di.data_modules.RetailAccessoriesModule
import ru.gardetra.sbis.business.business_retail.di.data_modules.RetailCppModule
import ru.gardetra.sbis.business.business_retail.di.data_modules.RetailFeatureModule
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.review.decl.ReviewFeature
import ru.gardetra.sbis.verification_decl.permission.PermissionFeature
import ru.gardetra.sbis.video_monitoring_decl.VideoMonitoringFeature

@RetailScope
@Component(
    modules = [RetailCppModule::class, RetailFeatureModule::class, RetailAccessoriesModule::class],
    dependencies = [CommonSingletonComponent::class]
)
abstract class RetailReportsComponent :
    InnerRetailReportsComponent(),
    RetailReportsInterface {


    @Component.Factory
    interface Factory {

        /**
         * Arguments are positional: the component dependency comes first, then the instances bound
         * directly into the graph. The three feature arguments may be null, so the graph still
         * builds when those features are absent.
         */
        fun create(
            commonSingletonComponent: CommonSingletonComponent,
            @BindsInstance permissionFeature: PermissionFeature,
            @BindsInstance videoMonitoringFeature: VideoMonitoringFeature?,
            @BindsInstance catalogFeature: CatalogFeature?,
            @BindsInstance reviewFeature: ReviewFeature?,
            @BindsInstance retailDependency: RetailReportsDependency
        ): RetailReportsComponent
    }
}
