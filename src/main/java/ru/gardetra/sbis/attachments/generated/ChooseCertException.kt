/*
 * Exception that passes an error code, a technical message and a user message unchanged to
 * SbisException.
 */
package ru.gardetra.sbis.attachments.generated

import ru.gardetra.sbis.CXX.SbisException

open class ChooseCertException : SbisException {

  constructor(errorCode: Int,
              errorMessage: String,
              errorUserMessage: String) : super(errorCode, errorMessage, errorUserMessage) {
  }

  override fun toString(): String {
    // Adds this class's tag after the base description.
    return super.toString() + " " + "ChooseCertException{" + "}"
  }
}
