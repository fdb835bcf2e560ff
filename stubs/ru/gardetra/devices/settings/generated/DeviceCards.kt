// Stand-in for the native core's device card bindings of the devices settings (library sbis-app-controller): plain JVM, no core here.
package ru.gardetra.devices.settings.generated

import ru.gardetra.sbis.CXX.SbisException

/**
 * Ответ ядра на сохранение или удаление карточки: можно ли продолжить, вопрос пользователю
 * и действия, которые вернуть со следующим вызовом.
 */
class DeviceCanUpdate(
    var canUpdate: Boolean,
    var message: String,
    var actions: ArrayList<Int>
)

/** Результат асинхронного сохранения карточки. */
abstract class DeviceCardSaveARCB {
    abstract fun onDone(data: DeviceCanUpdate)

    @Throws(SbisException::class)
    abstract fun onError(errorCode: Int, errorMessage: String?)
}

/** Драйвер, которым ядро умеет работать с моделью устройства. */
class DriverInfo(
    var id: String,
    var name: String
)

/** Неизменяемые данные принтера. */
class PrinterCardStaticData(
    var imageUrl: String,
    var modelName: String,
    var manufacturer: String,
    var supportedDrivers: ArrayList<DriverInfo>
)

/** Неизменяемые данные ККТ. */
class KkmCardStaticData(
    var imageUrl: String,
    var modelName: String
)

/** Карточка принтера в старом виде. */
class PrinterCard(var name: String)

/** Карточка ККТ в старом виде. */
class KkmCard(var name: String)

/** Данные ККТ, которые сохраняются вместе с устройством. */
class KkmCardSaveArgs(
    var regNumber: String,
    var actions: ArrayList<Int>
)

/** Система налогообложения. */
enum class TaxSystem {
    GENERAL,
    SIMPLIFIED_INCOME,
    SIMPLIFIED_INCOME_MINUS_EXPENSE,
    UNIFIED_AGRICULTURAL,
    PATENT
}
