/*
 * Lists what a paginated list screen must do for its presenter: take the data with its offset,
 * show loading and progress at either end, and show errors or an empty-list message.
 */
package ru.gardetra.sbis.mvp.presenter;

import java.util.List;

/**
 * Представление списка с двусторонней пагинацией.
 *
 * @param <M> тип элемента списка
 */
public interface BaseTwoWayPaginationView<M> {

    void scrollToPosition(int position);

    void showControls();

    void hideControls();

    void ignoreProgress(boolean ignore);

    void notifyDataSetChanged();

    void notifyItemsChanged(int position, int count);

    void notifyItemsChanged(int position, int count, Object payload);

    void notifyItemsInserted(int position, int count);

    void notifyItemsRemoved(int position, int count);

    /**
     * @param tag смещение первого элемента данных в общем списке
     */
    void updateDataList(List<M> data, int tag);

    void updateDataListWithoutNotification(List<M> data, int tag);

    void updateListViewState();

    void showNewerLoadingProgress(boolean show);

    void showOlderLoadingProgress(boolean show);

    void showLoading();

    void hideLoading();

    void resetUiState();

    /**
     * Error text comes as a ready string, which is how the list presenter passes the exception
     * message; the overload below takes a resource id instead.
     */
    void showLoadingError(String title);

    void showLoadingError(int resId);

    void showMessageInEmptyView(int titleResId);

    void showMessageInEmptyView(int titleResId, int messageResId);

    /**
     * Called when the list has items, to remove an empty-list or error message shown earlier.
     */
    void hideInformationView();
}
