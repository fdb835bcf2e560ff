// Stand-in for the workplace's scales device (no real scales are attached here): the weight of what is put on the
// scales, read through the scales' connection.
package ru.gardetra.devices.generic.generated

/**
 * Весы рабочего места: вес груза, который на них положили.
 */
object ScalesDevice {

    /** Вес груза в килограммах; null - весы пусты. */
    @Volatile
    private var weight: Double? = null

    /** На весы положили груз весом [weight] кг; null - груз сняли. */
    fun put(weight: Double?) {
        this.weight = weight
    }

    /** Вес груза в килограммах на весах, подключенных через [connection]; null - весы пусты или связи с ними нет. */
    fun measure(connection: Connection): Double? = weight?.takeIf { GenericDeviceFacade.checkConnection(connection) }
}
