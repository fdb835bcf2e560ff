/*
 * Declares the public members that the retail component exposes to other modules: its
 * configuration, the feature entry point, a revenue data source and the theme provider. It also
 * exposes a receipt source, deprecated in favour of RetailReportsFeature.getReceiptSource.
 */
package ru.gardetra.sbis.business.business_retail.di

import ru.gardetra.sbis.business.business_decl.receipt.ReceiptSource
import ru.gardetra.sbis.business.business_retail.contract.RetailReportsFeature
import ru.gardetra.sbis.business.business_retail.contract.SaleRevenueDataSource
import ru.gardetra.sbis.business.business_retail.contract.dependency.RetailReportsDependency
import ru.gardetra.sbis.business.business_retail.domain.theme.RetailThemeProvider

interface RetailReportsInterface {
    /**
     * Параметры модуля.
     */
    val dependency: RetailReportsDependency

    @Deprecated(
        message = "Будет объявлен internal",
        replaceWith = ReplaceWith("RetailReportsFeature.getReceiptSource")
    )
    val receiptSource: ReceiptSource


    /**
     * Фича модуля рознецы
     */
    val retailFeature: RetailReportsFeature

    val saleRevenueDataSource: SaleRevenueDataSource

    val retailThemeProvider: RetailThemeProvider
}
