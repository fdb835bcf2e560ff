// Stand-in for the native core's binding of the production queue priority (the core is not here).
package ru.gardetra.sbis.presto_common.generated

/**
 * Очередность подачи позиции на производство.
 */
enum class ProductionNomenclatureQueuePriority {
    DEFAULT,
    SECOND,
    THIRD,
    FOURTH
}
