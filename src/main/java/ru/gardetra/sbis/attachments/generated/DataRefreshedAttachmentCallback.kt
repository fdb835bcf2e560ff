/*
 * Base for event listeners that carry a name, empty when none is given; subclasses receive each
 * event's string parameters in onEvent.
 */
package ru.gardetra.sbis.attachments.generated

import java.util.HashMap

abstract class DataRefreshedAttachmentCallback {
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
