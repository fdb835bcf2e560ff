package ru.gardetra.sbis.design.layout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Делегат макета коллекции: измерение, получение и освобождение вью элементов и плюшки,
 * привязка данных после измерения. Вью элементов стоят в макете первыми, плюшка - за ними.
 *
 * @param <L> макет.
 * @param <V> тип вью элемента.
 */
public abstract class CollectionLayoutDelegate<L extends ViewGroup & CollectionLayout<V>, V extends View> {

    protected final L layout;

    private final List<V> mItemViews = new ArrayList<>();

    private TextView mDiffView;

    /**
     * Конфигурация, посчитанная последним измерением, ещё действует.
     */
    private boolean mMeasured;

    protected CollectionLayoutDelegate(L layout) {
        this.layout = layout;
    }

    /**
     * Нужно ли пересчитать конфигурацию при новых требованиях к размеру.
     */
    protected abstract boolean needInvalidateConfiguration(int widthMeasureSpec, int heightMeasureSpec);

    /**
     * Измерить макет и сохранить конфигурацию; true, если размеры установлены.
     */
    protected abstract boolean measure(int widthMeasureSpec, int heightMeasureSpec);

    /**
     * Привязать данные к вью макета по сохранённой конфигурации.
     */
    protected abstract void bindDataInLayout();

    /**
     * Распределить вью на макете.
     */
    public abstract boolean onLayout(boolean changed, int l, int t, int r, int b);

    /**
     * Измерение макета; false - макет меряет себя сам.
     */
    public boolean onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMeasured && !needInvalidateConfiguration(widthMeasureSpec, heightMeasureSpec)) {
            layout.setMeasuredDimensions(layout.getMeasuredWidth(), layout.getMeasuredHeight());
            return true;
        }
        mMeasured = measure(widthMeasureSpec, heightMeasureSpec);
        if (mMeasured) bindDataInLayout();
        return mMeasured;
    }

    /**
     * Сбросить конфигурацию и заново измерить и разложить макет (например, при смене данных).
     */
    public void processLayout() {
        mMeasured = false;
        layout.requestLayout();
        layout.invalidate();
    }

    /**
     * Убрать из макета и вернуть все взятые вью.
     */
    public void releaseViews() {
        removeRedundantItemViews(0);
        removeDiffView();
        mMeasured = false;
    }

    protected V takeItemView() {
        return layout.takeItemView();
    }

    protected List<V> getItemViews() {
        return mItemViews;
    }

    /**
     * Вью элемента с индексом [index]; недостающие берутся у макета и добавляются в него.
     */
    protected V getItemView(int index) {
        while (mItemViews.size() <= index) {
            V view = takeItemView();
            layout.addChildInLayout(view, mItemViews.size(), view.getLayoutParams(), true);
            mItemViews.add(view);
        }
        return mItemViews.get(index);
    }

    /**
     * Оставить в макете не больше [count] вью элементов, лишние вернуть.
     */
    protected void removeRedundantItemViews(int count) {
        while (mItemViews.size() > count) {
            V view = mItemViews.remove(mItemViews.size() - 1);
            layout.removeViewInLayout(view);
            layout.releaseItemView(view);
        }
    }

    /**
     * Вью плюшки; при первом обращении берётся у макета и ставится за элементами.
     */
    protected TextView getDiffView() {
        if (mDiffView == null) {
            mDiffView = layout.takeDiffView();
            layout.addChildInLayout(mDiffView, -1, mDiffView.getLayoutParams(), true);
        }
        return mDiffView;
    }

    protected void removeDiffView() {
        if (mDiffView != null) {
            TextView view = mDiffView;
            mDiffView = null;
            layout.removeViewInLayout(view);
            layout.releaseDiffView(view);
        }
    }
}
