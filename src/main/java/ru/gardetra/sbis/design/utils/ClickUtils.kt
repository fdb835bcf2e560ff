package ru.gardetra.sbis.design.utils

import android.os.SystemClock
import android.view.View

/** Время после нажатия, в течение которого повторные нажатия на вью не обрабатываются. */
private const val DOUBLE_CLICK_DELAY_MS = 500L

/**
 * Ставит [listener] на нажатие вью, пропуская повторные нажатия быстрее [DOUBLE_CLICK_DELAY_MS].
 */
fun View.setClickListenerWithDoubleClickPreventer(listener: View.OnClickListener) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= DOUBLE_CLICK_DELAY_MS) {
            lastClickTime = now
            listener.onClick(view)
        }
    }
}
