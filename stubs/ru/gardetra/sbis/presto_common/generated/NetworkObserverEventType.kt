// Stand-in for the native core's binding of a network observer's event type (the core is not here): no events fire here.
package ru.gardetra.sbis.presto_common.generated

/**
 * Тип события наблюдателя сети.
 */
enum class NetworkObserverEventType
