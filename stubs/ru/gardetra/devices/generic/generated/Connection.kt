// Stand-in for the native core's generic devices binding (library sbis-app-controller): plain JVM; no real device is attached here.
package ru.gardetra.devices.generic.generated

import ru.gardetra.sbis.CXX.SbisException

/**
 * Подключение устройства: драйвер и адрес (порт, MAC, IP или USB-устройство).
 */
data class Connection(
    val type: Int,
    val driver: String?,
    val address: String?
)

/**
 * Проверка связи с устройством и печать тестовой страницы. Устройство считается доступным,
 * если для него задан драйвер или адрес подключения.
 */
object GenericDeviceFacade {

    /** Подключения устройств, напечатавших тестовую страницу, по порядку печати. */
    val printedTestTickets: MutableList<Connection> = java.util.concurrent.CopyOnWriteArrayList()

    fun checkConnection(connection: Connection?): Boolean =
        connection != null && (!connection.driver.isNullOrEmpty() || !connection.address.isNullOrEmpty())

    fun printTestTicket(connection: Connection) {
        if (!checkConnection(connection)) throw SbisException(-1, "Нет связи с устройством")
        printedTestTickets.add(connection)
    }
}
