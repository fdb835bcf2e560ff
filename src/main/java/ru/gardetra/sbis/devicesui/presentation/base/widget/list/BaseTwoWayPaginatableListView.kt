/*
 * Adapts a list view component and a two-way pagination adapter to the pagination view contract.
 * Data updates, change notifications, edge loading progress and saved state go to the adapter,
 * while scrolling, pull-to-refresh, the information view and scroll listeners go to the list view.
 * setup attaches the adapter and tearDown detaches it, so the other calls are meant to run between
 * them. The scroll position is kept in a Bundle under a key from the companion file.
 */
package ru.gardetra.sbis.devicesui.presentation.base.widget.list

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import ru.gardetra.sbis.base_components.adapter.BaseTwoWayPaginationAdapter
import ru.gardetra.sbis.common.util.findFirstCompletelyVisibleItemPosition
import ru.gardetra.sbis.design.list_utils.AbstractListView
import ru.gardetra.sbis.design.text_span.SimpleInformationView

/**
 * Дефолтная имплементация интерфейса [MissingBaseTwoWayPaginationView].
 *
 * @param M тип модели данных
 * @param A тип адаптера, используемый списочным представлением
 *
 * @constructor Создать реализацию интерфейса спискового представления двусторонней пагинации.
 * @param contextProvider поставщик контекста.
 * @param listView списочнок представление.
 * @param adapter адаптер для presentation-части.
 */
@SuppressLint("UnknownNullness")
open class BaseTwoWayPaginatableListView<M, A : BaseTwoWayPaginationAdapter<M>>(
    val contextProvider: () -> Context,
    val listView: AbstractListView<out View, Any>,
    val adapter: A
) : MissingBaseTwoWayPaginationView<M> {

    override fun scrollToPosition(position: Int) {
        listView.scrollToPosition(position)
    }

    override fun hideControls() {
        // Не поддерживается
    }

    /**
     * Passes the flag through unchanged; the list view decides how its progress indicator reacts.
     */
    override fun ignoreProgress(ignore: Boolean) {
        listView.ignoreProgress(ignore)
    }

    override fun showControls() {
        // Не поддерживается
    }

    override fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    /**
     * A range of more than one item is reported as a range change, and the payload is not passed
     * on. A count of 1 or less becomes a single-item change that keeps a non-null payload. For
     * example, (5, 3, p) gives notifyItemRangeChanged(5, 3), while (5, 1, p) gives
     * notifyItemChanged(5, p).
     */
    override fun notifyItemsChanged(position: Int, count: Int, payload: Any?) {
        if (count > 1) {
            adapter.notifyItemRangeChanged(position, count)
        }
        else if (payload != null) {
            adapter.notifyItemChanged(position, payload)
        }
        else {
            adapter.notifyItemChanged(position)
        }
    }

    override fun notifyItemsChanged(position: Int, count: Int) = notifyItemsChanged(position, count, null)

    /**
     * Any count up to 1, including 0, is reported as one inserted item at position.
     */
    override fun notifyItemsInserted(position: Int, count: Int) {
        if (count > 1) adapter.notifyItemRangeInserted(position, count) else adapter.notifyItemInserted(position)
    }

    /**
     * Same split as insertion: a count up to 1 is reported as one removed item at position.
     */
    override fun notifyItemsRemoved(position: Int, count: Int) {
        if (count > 1) adapter.notifyItemRangeRemoved(position, count) else adapter.notifyItemRemoved(position)
    }

    override fun updateDataList(data: List<M>?, tag: Int) {
        adapter.setData(data, tag)
    }

    /**
     * Hands the data to the adapter's non-notifying setter, leaving redraw to the notify methods
     * above.
     */
    override fun updateDataListWithoutNotification(data: List<M>?, tag: Int) {
        adapter.setDataWithoutNotify(data, tag)
    }

    @SuppressLint("RestrictedApi")
    override fun updateListViewState() {
        listView.updateViewState()
    }

    override fun showNewerLoadingProgress(show: Boolean) {
        adapter.showNewerLoadingProgress(show)
    }

    override fun showOlderLoadingProgress(show: Boolean) {
        adapter.showOlderLoadingProgress(show)
    }

    override fun showLoading() {
        // Не поддерживается
    }

    override fun hideLoading() {
        // Only stops the pull-to-refresh indicator, because showLoading shows nothing.
        listView.isRefreshing = false
    }

    override fun resetUiState() {
        // This does nothing here, but showControls is open, so an override in a subclass still
        // runs on reset.
        showControls()
        listView.scrollToPosition(0)
        listView.hideInformationView()
    }

    override fun showLoadingError(title: String) {
        // The context is fetched from contextProvider at each call rather than held by this
        // object.
        Toast.makeText(contextProvider(), title, Toast.LENGTH_LONG).show()
    }

    override fun showLoadingError(@StringRes resId: Int) = showLoadingError(contextProvider().getString(resId))

    /**
     * The single id goes to the second of the three resource slots, with 0 in the others.
     */
    override fun showMessageInEmptyView(@StringRes titleResId: Int) = listView.showInformationViewData(
        createEmptyViewContent(titleResId)
    )

    /**
     * Title and message go to the first and third resource slots, with 0 in the second.
     */
    override fun showMessageInEmptyView(@StringRes titleResId: Int, @StringRes messageResId: Int) =
        listView.showInformationViewData(createEmptyViewContent(titleResId, messageResId))

    /**
     * Создать содержимое пустого вью по тексту ошибки.
     *
     * @param messageResId текст ошибки.
     */
    private fun createEmptyViewContent(@StringRes messageResId: Int): SimpleInformationView.Content =
        SimpleInformationView.Content(contextProvider(), 0, messageResId, 0)

    /**
     * Создать содержимое пустого вью по тексту ошибки.
     *
     * @param titleResId тайтл ошибки.
     * @param messageResId текст ошибки.
     */
    private fun createEmptyViewContent(@StringRes titleResId: Int, @StringRes messageResId: Int) =
         SimpleInformationView.Content(contextProvider(), titleResId, 0, messageResId)

    override fun hideInformationView() = listView.hideInformationView()

    /**
     * Установить слушатель "потянуть для обновления".
     *
     * @param listener слушатель.
     */
    override fun setOnRefreshListener(listener: (() -> Unit)?) = listView.setOnRefreshListener(listener)

    override fun addOnScrollListener(listener: RecyclerView.OnScrollListener) =
        listView.recyclerView.addOnScrollListener(listener)

    override fun removeOnScrollListener(listener: RecyclerView.OnScrollListener) =
        listView.recyclerView.removeOnScrollListener(listener)

    /**
     * BaseTwoWayPaginatableListWidget calls this in activate and calls tearDown in deactivate.
     */
    override fun setup() = listView.setAdapter(adapter)

    override fun tearDown() = listView.setAdapter(null)

    override fun restoreState(savedInstanceState: Bundle) {
        adapter.onRestoreInstanceState(savedInstanceState)
        // A missing key yields NO_POSITION (-1), so it is treated the same as a saved top
        // position.
        val savedScrollPosition = savedInstanceState.getInt(SCROLL_POSITION_STATE, NO_POSITION)
        // Scrolls only for positive positions; 0 and -1 leave the list where it is.
        if (savedScrollPosition > 0) listView.scrollToPosition(savedScrollPosition)
    }

    override fun saveState(outState: Bundle) {
        adapter.onSavedInstanceState(outState)
        listView.recyclerView.apply {
            // If the first fully visible item is 0, the list is at its top and -1 is stored
            // instead. A value of 7 is stored as is, and restoreState then scrolls to 7.
            val offset = findFirstCompletelyVisibleItemPosition().let {
                if (it == 0) NO_POSITION
                else it
            }
            outState.putInt(SCROLL_POSITION_STATE, offset)
        }
    }
}
