package ru.gardetra.sbis.mvp.presenter;

/**
 * Презентер списка с двусторонней пагинацией.
 *
 * @param <V> тип представления
 */
public interface BaseTwoWayPaginationPresenter<V> {

    void attachView(V view);

    void detachView();

    void viewIsStarted();

    void viewIsResumed();

    void viewIsPaused();

    void viewIsStopped();

    void onDestroy();

    /**
     * Прокрутка списка.
     *
     * @param dy сдвиг по вертикали
     * @param firstVisiblePosition первый видимый элемент
     * @param lastVisiblePosition последний видимый элемент
     * @param scrollOffset смещение прокрутки
     */
    void onScroll(int dy, int firstVisiblePosition, int lastVisiblePosition, int scrollOffset);

    /**
     * "Потянуть для обновления".
     */
    void onRefresh();
}
