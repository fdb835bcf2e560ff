package ru.gardetra.sbis.production_core

/**
 * Фильтр для возврата блюд из очереди приготовления
 *
 * @property productionNomenclatureQueue идентификатор тикета предыдущей точки маршрута
 * @property folder идентификатор папки
 */
class ProductionNomenclatureQueueReturnTaskFilter(
    var productionNomenclatureQueue: Long = 0,
    var folder: Long = 0,
) {
    /**
     * Both ids default to 0 rather than null. A field never assigned prints as "0", the same as
     * one explicitly set to 0.
     */
    override fun toString(): String {
        var s = "ProductionNomenclatureQueueReturnTaskFilter{"
        s += "productionNomenclatureQueue=" + productionNomenclatureQueue
        s += ",folder=" + folder
        s += "}"
        return s
    }
}
