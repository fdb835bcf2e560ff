package ru.gardetra.sbis.salesimple.ui.blocks.pricelist

/**
 * Событие для отслеживания прокрутки списка и загрузки следующих страниц.
 */
internal class PriceBlockItemsLoadMoreRequestEvent
