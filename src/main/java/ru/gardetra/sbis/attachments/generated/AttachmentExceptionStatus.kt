/*
 * Named statuses for attachment operations: OK first, then UNKNOWN and specific failure kinds.
 */
package ru.gardetra.sbis.attachments.generated

enum class AttachmentExceptionStatus {
  OK,
  UNKNOWN,
  IO,
  CERTIFICATE,
  IS_SIGNED_BY_USER,
  NAME_ALREADY_EXISTS,
  INVALID_NAME,
  SERVICE_UNAVAILABLE,
  NOT_FOUND,
  NO_INTERNET,
  INVALID_PARAMS,
  EMPTY_FILE_BINDING,
  OVERSIZE_FILE,
}
