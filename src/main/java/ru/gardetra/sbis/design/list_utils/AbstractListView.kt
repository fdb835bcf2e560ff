/*
 * Wraps a vertical RecyclerView in a FrameLayout together with an information view and a centred
 * progress bar. The progress bar shows only while isRefreshing is true and ignoreProgress is
 * false, and both setters recompute it. The information view starts hidden;
 * showInformationViewData fills and shows it, and hideInformationView hides it. Showing or hiding
 * it does not touch the list or its adapter.
 */
package ru.gardetra.sbis.design.list_utils

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.design.text_span.SimpleInformationView

/**
 * Список с заглушкой и индикатором обновления.
 *
 * @param V тип вью заглушки
 * @param T тип данных заглушки
 */
open class AbstractListView<V : View, T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Public, so callers can attach decorations or listeners directly; the layout manager is fixed
     * to vertical LinearLayoutManager here.
     */
    val recyclerView: RecyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
    }

    private val informationView = SimpleInformationView(context).apply { visibility = GONE }

    private val progressView = ProgressBar(context).apply { visibility = GONE }

    private var ignoreProgress = false

    private var onRefreshListener: (() -> Unit)? = null

    /** Идёт обновление списка. */
    var isRefreshing: Boolean = false
        set(value) {
            field = value
            // Visibility is derived from both flags, e.g. refreshing true with ignoreProgress true
            // keeps the bar GONE.
            progressView.visibility = if (value && !ignoreProgress) VISIBLE else GONE
        }

    /**
     * FrameLayout draws later children on top, so this add order puts the information view over
     * the list and the progress bar over both.
     */
    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(informationView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(progressView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        recyclerView.adapter = adapter
    }

    fun scrollToPosition(position: Int) = recyclerView.scrollToPosition(position)

    /** Не показывать индикатор обновления. */
    fun ignoreProgress(ignore: Boolean) {
        ignoreProgress = ignore
        // Reassigning the property to itself reruns its setter, so the bar's visibility is
        // recomputed with the new ignore flag without changing the refreshing state.
        isRefreshing = isRefreshing
    }

    /** Слушатель "потянуть для обновления". */
    fun setOnRefreshListener(listener: (() -> Unit)?) {
        onRefreshListener = listener
    }

    /** Перерисовать видимые строки. */
    fun updateViewState() {
        // Rebinds every bound row; does nothing when no adapter is set.
        recyclerView.adapter?.notifyDataSetChanged()
    }

    fun showInformationViewData(content: SimpleInformationView.Content) {
        informationView.setData(content)
        informationView.visibility = VISIBLE
    }

    fun hideInformationView() {
        informationView.visibility = GONE
    }
}
