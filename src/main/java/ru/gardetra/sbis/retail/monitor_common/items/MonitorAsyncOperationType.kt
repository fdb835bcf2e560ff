/*
 * Lists the kinds of asynchronous operation on a monitor: two save variants and delete.
 */
package ru.gardetra.sbis.retail.monitor_common.items

enum class MonitorAsyncOperationType {

    SAVE,
    SAVE_BY_AUTHORIZATION_BTN,
    DELETE
}
