package ru.gardetra.sbis.payment_server.configuration.version_provider

import ru.gardetra.sbis.payment_contract.Version

/** Версия приложения для других приложений. */
interface VersionProvider {
    fun getVersion(): Version
}
