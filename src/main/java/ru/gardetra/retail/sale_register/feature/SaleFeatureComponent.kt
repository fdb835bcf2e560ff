package ru.gardetra.retail.sale_register.feature

import ru.gardetra.retail.sale_register.filled_register.data.SaleRepository

/**
 * Зависимости продажи для других модулей.
 */
interface SaleFeatureComponent {
    fun saleRepository(): SaleRepository
}
