package ru.gardetra.retail.cashboxescommon.ui.searchmerch

/**
 * Вью модель для заглушки товаров/услуг.
 *
 */
class EmptyMerchandiseVm
