package ru.gardetra.sbis.commonstorekeeper

import android.view.View

/** Показать [view] или убрать его из разметки. */
fun visible(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

/** Показать [view] или скрыть, оставив его место. */
fun visibleOrInvisible(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}
