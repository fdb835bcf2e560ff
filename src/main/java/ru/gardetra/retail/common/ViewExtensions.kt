package ru.gardetra.retail.common

import android.os.SystemClock
import android.view.View

/** Минимальный интервал между обрабатываемыми нажатиями. */
private const val DOUBLE_CLICK_PREVENT_INTERVAL_MS = 1000L

/**
 * Назначает [action] на нажатие, пропуская повторные нажатия в течение секунды после обработанного.
 */
fun View.setClickActionWithDoubleClickPreventer(action: () -> Unit) {
    var lastClickTime: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime.let { it == null || now - it >= DOUBLE_CLICK_PREVENT_INTERVAL_MS }) {
            lastClickTime = now
            action()
        }
    }
}
