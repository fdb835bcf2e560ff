/*
 * Adapts the retail component to the shared initializer base. It keeps the features and module
 * parameters given at construction and, when the base asks, builds the Dagger component from them
 * together with the common singleton component. Optional features default to null, so a caller may
 * pass only the permission feature and the dependency.
 */
package ru.gardetra.sbis.business.business_retail.di

import ru.gardetra.sbis.business.business_retail.contract.dependency.RetailReportsDependency
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature
import ru.gardetra.sbis.common.di.BaseSingletonComponentInitializer
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.review.decl.ReviewFeature
import ru.gardetra.sbis.verification_decl.permission.PermissionFeature
import ru.gardetra.sbis.video_monitoring_decl.VideoMonitoringFeature

internal class RetailReportsComponentInitializer(
    private val permissionFeature: PermissionFeature,
    private val catalogFeature: CatalogFeature? = null,
    private val videoMonitoringFeature: VideoMonitoringFeature? = null,
    private val reviewFeature: ReviewFeature? = null,
    private val dependency: RetailReportsDependency
) : BaseSingletonComponentInitializer<RetailReportsComponent>() {

    /**
     * The argument order must match the factory's signature, where video monitoring comes before
     * catalog, not this constructor's order where catalog comes first.
     */
    override fun createComponent(commonSingletonComponent: CommonSingletonComponent): RetailReportsComponent =
        DaggerRetailReportsComponent
            .factory()
            .create(
                commonSingletonComponent,
                permissionFeature,
                videoMonitoringFeature,
                catalogFeature,
                reviewFeature,
                dependency
            )
}
