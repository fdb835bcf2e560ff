/*
 * Four dish states; SENT is the default used by the no-argument PrestoDevicesDishStatusWithState.
 */
package ru.gardetra.sbis.presto.g

enum class PrestoDevicesDishStatus {
    SENT,
    READY,
    COLLECTED,
    POSTPONED
}
