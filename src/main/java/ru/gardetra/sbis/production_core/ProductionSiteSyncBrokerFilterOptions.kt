package ru.gardetra.sbis.production_core

/**
 * Параметры фильтрации для получения элементов.
 */
class ProductionSiteSyncBrokerFilterOptions
/**
 * Параметры выборки для получения элементой.
 * @param anchor Номер якоря (последней позиции данных).
 * @param limit  Количество загружаемых данных.
 */
    (
        /**
         * Номер якоря (последней позиции данных).
         */
    var anchor: Long? = null,

        /**
         * Количество загружаемых данных.
         */
    var limit: Short? = null) {

    /**
     * Преобразовать в строку.
     * @return Строку с подробным описанием объекта.
     */
    override fun toString(): String {
        // limit is a Short, so it cannot exceed 32767. For example, anchor=10 and limit=50 give
        // ProductionSiteSyncBrokerFilterOptions{anchor=10,limit=50}.
        var sb = "ProductionSiteSyncBrokerFilterOptions{" + "anchor=" + anchor
        sb += ",limit=" + limit
        return "$sb}"
    }


}
