package ru.gardetra.retail.cashboxes.ui.host.di

/**
 * [Named]-идентификатор экземпляра [CloseShiftRouter].
 */
const val HOST_CLOSE_SHIFT_ROUTER = "host_close_shift_router"
