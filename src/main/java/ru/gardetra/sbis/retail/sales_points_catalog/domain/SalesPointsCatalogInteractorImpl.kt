/*
 * Holds the sales point command wrapper that the interactor contract exposes; the view component
 * passes in the one from the catalog component.
 */
package ru.gardetra.sbis.retail.sales_points_catalog.domain

import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.SalesPointCommandWrapper
import ru.gardetra.sbis.retail.sales_points_catalog.contract.internal.SalesPointsCatalogInteractor

internal class SalesPointsCatalogInteractorImpl(
    override val commandWrapper: SalesPointCommandWrapper
) : SalesPointsCatalogInteractor
