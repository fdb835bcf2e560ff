package ru.gardetra.sbis.production_core

/**
 * Фильтр для приема очереди приготовления с брокера сообщений:
 *
 * @property isInKitchen В приоритетах кухни
 * @property isFirstWaiterSync Принудительная перезаливка данных на основании
 * локальных данных в регистре подготовки заказов в офф режиме.
 * */
class ProductionNomenclatureQueueSyncBrokerFilterOptions(
    var isInKitchen: Boolean = false,
    var isFirstWaiterSync: Boolean = false,
) {
    /**
     * Both flags default to false, so a freshly built object prints
     * "isInKitchen=false,isFirstWaiterSync=false".
     */
    override fun toString(): String {
        var s = "ProductionNomenclatureQueueSyncBrokerFilterOptions{"
        s += "isInKitchen=" + isInKitchen
        s += ",isFirstWaiterSync=" + isFirstWaiterSync
        s += "}"
        return s
    }
}
