package ru.gardetra.sbis.mvp.interactor.crudinterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

import ru.gardetra.sbis.common.util.NetworkUtils;
import ru.gardetra.sbis.mvp.data.model.PagedListResult;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand;
import ru.gardetra.sbis.mvp.interactor.crudinterface.event.EventData;
import ru.gardetra.sbis.mvp.interactor.crudinterface.filter.ListFilter;
import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.SubscriptionManager;
import ru.gardetra.sbis.mvp.presenter.BaseTwoWayPaginationPresenter;
import ru.gardetra.sbis.mvp.presenter.BaseTwoWayPaginationView;
import ru.gardetra.sbis.platform.generated.Subscription;

/**
 * Презентер списка поверх команды списка контроллера: загружает список по фильтру, обновляет его
 * по событию обновления данных фасада и по событиям {@link SubscriptionManager}.
 *
 * @param <VIEW> представление
 * @param <ITEM> элемент списка
 * @param <FILTER> фильтр приложения
 * @param <CFILTER> фильтр контроллера, который собирает {@link ListFilter#queryBuilder()}
 * @param <CALLBACK> колбэк события обновления данных фасада
 */
public abstract class BaseListAbstractTwoWayPaginationPresenter<VIEW extends BaseTwoWayPaginationView<ITEM>, ITEM,
        FILTER extends ListFilter, CFILTER, CALLBACK> implements BaseTwoWayPaginationPresenter<VIEW> {

    protected VIEW mView;

    protected FILTER mFilter;

    /**
     * Смещение первого элемента {@link #getDataList()} в общем списке.
     */
    protected int mDataListOffset = 0;

    private List<ITEM> mDataList = Collections.emptyList();

    private boolean mDataLoaded = false;

    private boolean mFirstAttach = true;

    private final SubscriptionManager mSubscriptionManager;

    private final CompositeDisposable mLoadDisposable = new CompositeDisposable();

    private final CompositeDisposable mSubscriptionsDisposable = new CompositeDisposable();

    private Subscription mDataRefreshSubscription;

    /**
     * networkUtils принимается для совместимости с наследниками; ошибка загрузки показывается
     * текстом исключения.
     */
    public BaseListAbstractTwoWayPaginationPresenter(FILTER filter,
                                                     SubscriptionManager subscriptionManager,
                                                     NetworkUtils networkUtils) {
        mFilter = filter;
        mSubscriptionManager = subscriptionManager;
    }

    /**
     * Текст заглушки пустого списка.
     */
    protected abstract int getEmptyViewErrorId();

    protected abstract BaseListObservableCommand<? extends PagedListResult<ITEM>, CFILTER, CALLBACK> getListObservableCommand();

    /**
     * Колбэк события обновления данных фасада. Обычно передаёт событие в {@link #onRefreshCallback(HashMap)}.
     */
    protected abstract CALLBACK getDataRefreshCallback();

    /**
     * Показывать ли текущее состояние при повторном присоединении представления.
     */
    protected boolean isNeedToDisplayViewState() {
        return false;
    }

    public List<ITEM> getDataList() {
        return mDataList;
    }

    @Override
    public void attachView(VIEW view) {
        mView = view;
        if (mFirstAttach) {
            mFirstAttach = false;
            subscribe();
            view.showLoading();
            updateDataList(false);
        } else if (isNeedToDisplayViewState()) {
            displayViewState(view);
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void viewIsStarted() {
    }

    @Override
    public void viewIsResumed() {
    }

    @Override
    public void viewIsPaused() {
    }

    @Override
    public void viewIsStopped() {
    }

    @Override
    public void onDestroy() {
        mLoadDisposable.dispose();
        mSubscriptionsDisposable.dispose();
        if (mDataRefreshSubscription != null) {
            mDataRefreshSubscription.disable();
            mDataRefreshSubscription = null;
        }
        mView = null;
    }

    /**
     * Список приходит одной страницей: фильтры приложения не задают якорь, поэтому прокрутка
     * ничего не догружает.
     */
    @Override
    public void onScroll(int dy, int firstVisiblePosition, int lastVisiblePosition, int scrollOffset) {
    }

    @Override
    public void onRefresh() {
        updateDataList(true);
    }

    /**
     * Показать представлению текущее состояние списка.
     */
    protected void displayViewState(VIEW view) {
        if (mDataLoaded) {
            view.hideLoading();
            showEmptyViewIfNeeded(view);
        } else {
            view.showLoading();
        }
    }

    /**
     * Сбросить представление и загрузить список заново.
     */
    protected void forceReloadDataList() {
        if (mView != null) {
            mView.resetUiState();
        }
        updateDataList(false);
    }

    /**
     * Загрузить список по текущему фильтру.
     *
     * @param refresh true - обновить данные (refresh фасада), false - прочитать (list фасада)
     */
    @SuppressWarnings("unchecked")
    protected void updateDataList(boolean refresh) {
        CFILTER filter = (CFILTER) mFilter.queryBuilder().build();
        BaseListObservableCommand<? extends PagedListResult<ITEM>, CFILTER, CALLBACK> command = getListObservableCommand();
        Observable<? extends PagedListResult<ITEM>> request = refresh ? command.refresh(filter) : command.list(filter);
        mLoadDisposable.clear();
        mLoadDisposable.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> processUpdatingDataListResult(result, true), this::onLoadingError));
    }

    /**
     * Принять загруженную страницу.
     *
     * @param isReset заменить ли ей текущий список
     */
    protected void processUpdatingDataListResult(PagedListResult<ITEM> pagedListResult, boolean isReset) {
        List<ITEM> dataList;
        if (isReset) {
            dataList = pagedListResult.getDataList();
            mDataListOffset = 0;
        } else {
            dataList = new ArrayList<>(mDataList);
            dataList.addAll(pagedListResult.getDataList());
        }
        mDataLoaded = true;
        swapDataList(dataList);
        if (mView != null) {
            mView.updateDataList(mDataList, mDataListOffset);
            mView.hideLoading();
            showEmptyViewIfNeeded(mView);
        }
    }

    /**
     * Заменить текущий список.
     */
    protected void swapDataList(List<ITEM> dataList) {
        mDataList = new ArrayList<>(dataList);
    }

    /**
     * Событие обновления данных фасада: список перечитывается.
     */
    protected void onRefreshCallback(HashMap<String, String> params) {
        updateDataList(false);
    }

    /**
     * Имена событий {@link SubscriptionManager}, на которые подписан презентер.
     */
    protected void configureSubscriptions(SubscriptionManager.Batch batch) {
    }

    /**
     * Событие, на которое презентер подписан в {@link #configureSubscriptions(SubscriptionManager.Batch)}.
     */
    protected void onEvent(EventData eventData) {
    }

    private void subscribe() {
        SubscriptionManager.Batch batch = mSubscriptionManager.batch();
        configureSubscriptions(batch);
        mSubscriptionsDisposable.add(batch.subscribe(this::onEvent));
        mSubscriptionsDisposable.add(getListObservableCommand().subscribeDataRefreshedEvent(getDataRefreshCallback())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscription -> mDataRefreshSubscription = subscription, Timber::e));
    }

    private void showEmptyViewIfNeeded(VIEW view) {
        if (mDataList.isEmpty()) {
            view.showMessageInEmptyView(getEmptyViewErrorId());
        } else {
            view.hideInformationView();
        }
    }

    private void onLoadingError(Throwable error) {
        Timber.e(error);
        if (mView != null) {
            mView.hideLoading();
            mView.showLoadingError(String.valueOf(error.getMessage()));
        }
    }
}
