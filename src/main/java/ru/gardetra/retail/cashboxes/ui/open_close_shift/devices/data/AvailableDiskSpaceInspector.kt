package ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.data

import android.content.Context
import javax.inject.Inject

/** Меньше этого свободного места (байт) - память заканчивается. */
private const val FREE_DISK_SPACE_THRESHOLD = 200L * 1024 * 1024

/**
 * Следит за свободным местом во внутренней памяти устройства.
 */
class AvailableDiskSpaceInspector @Inject constructor(private val context: Context) {

    fun isFreeDiskSpaceRunningOut(): Boolean = context.filesDir.usableSpace < FREE_DISK_SPACE_THRESHOLD
}
