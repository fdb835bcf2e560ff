package ru.gardetra.retail.common.view.adapter.items

/**
 * модель "еще" для вложенного меню
 */
interface RetailPopupMenuMoreItem : BaseRetailPopupMenuItem
