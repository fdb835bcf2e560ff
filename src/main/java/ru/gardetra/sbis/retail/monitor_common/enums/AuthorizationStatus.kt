/*
 * Binary authorization state: the user is either authorized or not.
 */
package ru.gardetra.sbis.retail.monitor_common.enums

enum class AuthorizationStatus {
    AUTHORIZED,
    NOT_AUTHORIZED
}
