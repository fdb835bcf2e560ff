/*
 * Base fragment that joins a two-way pagination presenter to an SbisListView and a
 * BaseTwoWayPaginationAdapter, with subclasses supplying the layout, views, presenter, injection
 * and presenter view. The presenter is created once in onCreate, attached after initViews in
 * onViewCreated, told about start, resume, pause and stop, detached in onDestroyView and ended in
 * onDestroy, so it outlives view recreation. The fragment also serves as the presenter's view:
 * list changes go to mAdapter, loading and messages go to mSbisListView, and progress and control
 * calls do nothing here. Scroll state is saved automatically but restored only when a subclass
 * calls restoreFromBundle.
 */
package ru.gardetra.sbis.mvp.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.List;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ru.gardetra.sbis.base_components.fragment.FragmentBackPress;
import ru.gardetra.sbis.mvp.adapter.BaseTwoWayPaginationAdapter;
import ru.gardetra.sbis.mvp.presenter.BaseTwoWayPaginationPresenter;
import ru.gardetra.sbis.mvp.presenter.BaseTwoWayPaginationView;
import ru.gardetra.sbis.mvp.view.SbisListView;

/**
 * Фрагмент списка с двусторонней пагинацией: создаёт презентер, внедряет зависимости,
 * присоединяет презентер к представлению на время жизни вью и отдаёт данные адаптеру.
 *
 * @param <ITEM> элемент списка
 * @param <ADAPTER> адаптер списка
 * @param <VIEW> представление для презентера
 * @param <PRESENTER> презентер
 */
public abstract class BaseListFragmentWithTwoWayPagination<ITEM, ADAPTER extends BaseTwoWayPaginationAdapter<ITEM>,
        VIEW extends BaseTwoWayPaginationView<ITEM>, PRESENTER extends BaseTwoWayPaginationPresenter<VIEW>>
        extends Fragment implements BaseTwoWayPaginationView<ITEM>, FragmentBackPress {

    /**
     * Bundle key under which the layout manager state is saved and later looked up.
     */
    private static final String LIST_STATE_KEY = "BaseListFragmentWithTwoWayPagination.LIST_STATE";

    protected PRESENTER presenter;

    /**
     * Not assigned here: a subclass must set it before the presenter calls any notify or update
     * method, since those use it without a null check.
     */
    protected ADAPTER mAdapter;

    /**
     * May stay null; every method that touches the list checks for that and then does nothing.
     */
    protected SbisListView mSbisListView;

    @LayoutRes
    protected abstract int getLayoutRes();

    /** Найти вью разметки; вызывается после создания вью фрагмента. */
    protected abstract void initViews(@NonNull View mainView, @Nullable Bundle savedInstanceState);

    /** Внедрить зависимости; презентер к этому моменту уже создан. */
    protected abstract void inject();

    protected abstract PRESENTER createPresenter();

    protected abstract VIEW getPresenterView();

    /**
     * Обработать "Назад".
     *
     * @return true, если нажатие обработано фрагментом
     */
    @Override
    public boolean onBackPressed() {
        // false leaves the back press to the host.
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs once per fragment instance, so one presenter serves every view this
        // fragment creates.
        presenter = createPresenter();
        inject();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view, savedInstanceState);
        // initViews runs first so the views are in place before the presenter can call back into
        // them.
        presenter.attachView(getPresenterView());
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.viewIsStarted();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.viewIsResumed();
    }

    @Override
    public void onPause() {
        // Going down, the presenter hears of each step before super, mirroring start and resume,
        // where it is told after super.
        presenter.viewIsPaused();
        super.onPause();
    }

    @Override
    public void onStop() {
        presenter.viewIsStopped();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Detached while the view still exists; the presenter itself is kept for the next view.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved without a list or layout manager.
        if (mSbisListView != null && mSbisListView.getLayoutManager() != null) {
            outState.putParcelable(LIST_STATE_KEY, mSbisListView.getLayoutManager().onSaveInstanceState());
        }
    }

    /** Восстановить положение прокрутки списка. */
    protected void restoreFromBundle(@NonNull Bundle savedInstanceState) {
        // Not called by this class: a subclass calls it once its list and layout manager are set;
        // a missing key, list or manager makes it a no-op.
        Parcelable state = savedInstanceState.getParcelable(LIST_STATE_KEY);
        if (state != null && mSbisListView != null && mSbisListView.getLayoutManager() != null) {
            mSbisListView.getLayoutManager().onRestoreInstanceState(state);
        }
    }

    protected void showToast(@StringRes int resId) {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void scrollToPosition(int position) {
        if (mSbisListView != null) {
            mSbisListView.scrollToPosition(position);
        }
    }

    @Override
    public void showControls() {
    }

    @Override
    public void hideControls() {
    }

    @Override
    public void ignoreProgress(boolean ignore) {
    }

    @Override
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemsChanged(int position, int count) {
        mAdapter.notifyItemRangeChanged(position, count);
    }

    @Override
    public void notifyItemsChanged(int position, int count, Object payload) {
        mAdapter.notifyItemRangeChanged(position, count, payload);
    }

    @Override
    public void notifyItemsInserted(int position, int count) {
        mAdapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public void notifyItemsRemoved(int position, int count) {
        mAdapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void updateDataList(List<ITEM> dataList, int offset) {
        // offset is not used: the adapter replaces its content with a copy of dataList, with null
        // giving an empty list, then redraws everything.
        mAdapter.setContent(dataList, true);
    }

    @Override
    public void updateDataListWithoutNotification(List<ITEM> dataList, int offset) {
        // Same replacement without notification, so rows stay stale until a notify method such as
        // updateListViewState runs.
        mAdapter.setContent(dataList, false);
    }

    @Override
    public void updateListViewState() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Progress at the list ends is a no-op here, as are the control and ignoreProgress calls
     * above; subclasses override them.
     */
    @Override
    public void showNewerLoadingProgress(boolean show) {
    }

    @Override
    public void showOlderLoadingProgress(boolean show) {
    }

    @Override
    public void showLoading() {
        if (mSbisListView != null) {
            mSbisListView.setInProgress(true);
        }
    }

    @Override
    public void hideLoading() {
        if (mSbisListView != null) {
            mSbisListView.setInProgress(false);
        }
    }

    @Override
    public void resetUiState() {
        // Only hides the information view, like hideInformationView.
        if (mSbisListView != null) {
            mSbisListView.hideInformationView();
        }
    }

    @Override
    public void showLoadingError(String title) {
        if (mSbisListView != null) {
            mSbisListView.showInformationViewText(title);
        }
    }

    @Override
    public void showLoadingError(int resId) {
        // getString needs the fragment attached to a context and throws otherwise.
        showLoadingError(getString(resId));
    }

    @Override
    public void showMessageInEmptyView(int titleResId) {
        // Empty-list messages reuse the error information view.
        showLoadingError(titleResId);
    }

    @Override
    public void showMessageInEmptyView(int titleResId, int messageResId) {
        // Title and message are joined by a line break: title T and message M show as T, then M on
        // the next line.
        showLoadingError(getString(titleResId) + "\n" + getString(messageResId));
    }

    @Override
    public void hideInformationView() {
        if (mSbisListView != null) {
            mSbisListView.hideInformationView();
        }
    }
}
