package ru.gardetra.retail.cashboxescommon.model

/**
 * Описывает типы штрихкодов.
 */
enum class BarcodeType {
    /**
     * Declaration order fixes each constant's ordinal and its position in values().
     */
    EAN8, EAN13, EAN132, EAN135, UPC
}
