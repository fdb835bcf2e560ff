// Stand-in for the native core's devices-settings binding (library sbis-app-controller): plain JVM, kept in memory.
package ru.gardetra.devices.settings.generated

enum class Application { RETAIL, PRESTO }

enum class InterfaceScale { MEDIUM, LARGE }

enum class InterfaceTheme { LIGHT, DARK }

enum class SyncStatus { SYNCED, NOT_SYNCED }
