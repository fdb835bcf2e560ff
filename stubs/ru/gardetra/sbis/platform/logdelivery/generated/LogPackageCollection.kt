// Stand-in for the native core's collection of log packages (library sbis-app-controller): holds nothing here.
package ru.gardetra.sbis.platform.logdelivery.generated

/**
 * Пакеты логов, собранные на устройстве.
 */
class LogPackageCollection private constructor() {

    companion object {
        private val collection = LogPackageCollection()

        @JvmStatic
        fun instance(): LogPackageCollection = collection
    }
}
