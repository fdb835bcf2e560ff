// Stand-in for the native core's binding of a record's local sync status (library sbis-app-controller): plain JVM.
package ru.gardetra.sbis.library.generated

/** Состояние записи относительно облака. */
enum class LocalStatus { LS_SYNCHRONIZED }
