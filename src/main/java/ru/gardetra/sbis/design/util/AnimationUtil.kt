package ru.gardetra.sbis.design.util

import android.view.View

/**
 * Плавное появление и скрытие view.
 */
object AnimationUtil {

    private const val DURATION_MS = 200L

    /** Показывает view, проявляя её из прозрачности. */
    @JvmStatic
    fun revealView(view: View) {
        view.animate().cancel()
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(DURATION_MS).start()
    }

    /** Растворяет view и по окончании скрывает её (GONE). */
    @JvmStatic
    fun concealView(view: View) {
        view.animate().cancel()
        view.animate().alpha(0f).setDuration(DURATION_MS).withEndAction {
            view.visibility = View.GONE
            view.alpha = 1f
        }.start()
    }
}
