// Stand-in for the native core's devices-settings binding (library sbis-app-controller): plain JVM, kept in memory.
package ru.gardetra.devices.settings.generated

import java.util.HashMap

abstract class DataRefreshedSalesPointFacadeCallback {
  val name: String

  constructor() {
    this.name = ""
  }

  constructor(name: String) {
    this.name = name
  }

  fun name(): String {
    return name
  }

  abstract fun onEvent(eventParams: HashMap<String, String>)

  companion object
}
