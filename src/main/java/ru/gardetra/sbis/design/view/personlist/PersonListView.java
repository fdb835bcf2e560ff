package ru.gardetra.sbis.design.view.personlist;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.gardetra.sbis.design.R;
import ru.gardetra.sbis.design.layout.CollectionLayout;
import ru.gardetra.sbis.design.layout.CollectionLayoutDelegate;
import ru.gardetra.sbis.design.util.FormatUtils;
import ru.gardetra.sbis.design.view.personlist.model.PersonViewData;

/**
 * Стек персон.
 */

public class PersonListView extends ViewGroup implements CollectionLayout<SimpleDraweeView> {

    /**
     * Доля перекрытия фотографий по умолчанию.
     */
    public static final float DEFAULT_OVERLAP_PART = 0.2857143F;

    /**
     * Количество фотографий по умолчанию.
     */
    private static final int DEFAULT_MAX_PERSONS_COUNT = 5;

    /**
     * Ид ресурса с размером фотографии по умолчанию.
     */
    private static final int DEFAULT_PERSON_ITEM_SIZE_RES = R.dimen.person_list_item_size;

    /**
     * Делегат макета, который отвечает за измерение макета, получение и освобождение вью, и распределение их на макете.
     */
    private final Delegate mLayoutDelegate = new Delegate(this);

    /**
     * Доля перекрытия фотографий.
     */
    private float mOverlapPart;

    /**
     * Количество отображаемых фотографий.
     */
    private int mMaxPersonsCount;

    /**
     * Размер фотографии (ширина и высота должны быть одинаковыми).
     */
    private int mPersonItemSize;

    /**
     * Конфигурация измерения.
     */
    private final Configuration mConfiguration = new Configuration();

    /**
     * Менеджер, выдающий и принимающий вью фотографий и плюшки.
     */
    private PersonListViewManager mManager;

    public PersonListView(Context context) {
        this(context, null);
    }

    public PersonListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Инициализация.
     * @param attrs Набор атрибутов кастомной вью.
     */
    protected void init(AttributeSet attrs) {
        // Reads the styled attributes; the TypedArray has to be recycled at the end once every
        // value has been read from it.
        Resources.Theme theme = getContext().getTheme();
        TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.PersonListView, 0, 0);
        mOverlapPart = a.getFloat(R.styleable.PersonListView_overlapPart, DEFAULT_OVERLAP_PART);
        mMaxPersonsCount = a.getInteger(R.styleable.PersonListView_maxPersonsCount, DEFAULT_MAX_PERSONS_COUNT);
        // The -1 default marks an absent attribute. An explicit value of 0 is kept, while any
        // negative value falls back to the dimension resource below.
        mPersonItemSize = a.getDimensionPixelSize(R.styleable.PersonListView_personItemSize, -1);
        if (mPersonItemSize < 0) mPersonItemSize = getResources().getDimensionPixelSize(DEFAULT_PERSON_ITEM_SIZE_RES);

        a.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Views were handed back to the manager on detach, so re-setting the same manager re-runs
        // the layout and takes views again.
        if (mManager != null) setManager(mManager);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Returns every photo view, the diff view and the buffered measuring photo to the manager
        // while the view is off screen.
        mLayoutDelegate.releaseViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Falls back to the default ViewGroup measuring only when the delegate reports that it did
        // not measure.
        if (!mLayoutDelegate.onMeasure(widthMeasureSpec, heightMeasureSpec)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mLayoutDelegate.onLayout(changed, l, t, r, b);
    }

    /**
     * Устанавливает измеренные размеры макета.
     */
    @Override
    public void setMeasuredDimensions(int w, int h) {
        setMeasuredDimension(w, h);
    }

    /**
     * Добавляет дочернюю вью без запроса перерасчёта макета.
     */
    @Override
    public void addChildInLayout(View v, int index, LayoutParams params, boolean preventRequestLayout) {
        addViewInLayout(v, index, params, preventRequestLayout);
    }

    /**
     * Взять новую фотографию для макета.
     * @return Фотографию.
     */
    @Override
    public SimpleDraweeView takeItemView() {
        SimpleDraweeView view = getManager().takePersonView();
        LayoutParams lp = view.getLayoutParams();
        if (lp == null) lp = generateDefaultLayoutParams();

        // Forces each photo to be a square of mPersonItemSize. setLayoutParams is called only when
        // the size actually differs, which avoids an extra layout request for a reused view.
        if (lp.width != mPersonItemSize || lp.height != mPersonItemSize) {
            lp.width = mPersonItemSize;
            lp.height = mPersonItemSize;
            view.setLayoutParams(lp);
        }
        return view;
    }

    /**
     * Вернуть фотографию, ранее взятую для макета.
     * @param view Фотография.
     */
    @Override
    public void releaseItemView(SimpleDraweeView view) {
        getManager().releasePersonView(view);
    }

    /**
     * Взять новую вью плюшки для макета.
     * @return Вью плюшки.
     */
    @Override
    public TextView takeDiffView() {
        TextView view = getManager().takeDiffView();
        LayoutParams lp = view.getLayoutParams();
        if (lp == null) lp = generateDefaultLayoutParams();

        // Only the height is forced here. The width depends on the text and is assigned later in
        // bindDiffInLayout.
        if (lp.height != mPersonItemSize) {
            lp.height = mPersonItemSize;
            view.setLayoutParams(lp);
        }
        return view;
    }

    /**
     * Вернуть вью плюшки, ранее взятую для макета.
     * @param view Вью плюшки.
     */
    @Override
    public void releaseDiffView(TextView view) {
        getManager().releaseDiffView(view);
    }

    /**
     * Доля пересечения фотографий.
     * @return Доля перекрытия.
     */
    public float getOverlapPart() {
        return mOverlapPart;
    }

    /**
     * Максимально возможное число отображаемых фотографий.
     * @return Количество фотографий.
     */
    public int getMaxPersonsCount() {
        return mMaxPersonsCount;
    }

    /**
     * Получить текущий менеджер.
     * @return Менеджер.
     */
    public PersonListViewManager getManager() {
        return mManager;
    }

    /**
     * Установить нового менеджера.
     * @param manager Менеджер.
     */
    public void setManager(PersonListViewManager manager) {
        mManager = manager;
        mLayoutDelegate.processLayout();
    }

    /**
     * Получить минимальную ширину макета при заданном количестве фотографий.
     * @param photoCount Целевое количество фотографий.
     * @return Ширину в пикселях, которой минимально достаточно для показа целевого количества фотографий в макете.
     */
    public int getMinRequiredWidth(int photoCount) {
        return mLayoutDelegate.getMinRequiredWidth(photoCount);
    }

    private void setConfiguration(int visibleCount, int diffCount, int diffWidth) {
        mConfiguration.setVisibleCount(visibleCount);
        mConfiguration.setDiffString(FormatUtils.formatDiffCount(diffCount));
        // The stored width is 0 whenever there is no hidden remainder.
        mConfiguration.setDiffWidth(diffCount > 0 ? diffWidth : 0);
    }

    private void clearConfiguration() {
        mConfiguration.clear();
    }

    /**
     * Делегат макета, который отвечает за измерение макета, получение и освобождение вью, и распределение их на макете.
     */
    private static class Delegate extends CollectionLayoutDelegate<PersonListView, SimpleDraweeView> {

        /**
         * Фотография, которая используется для измерений макета.
         */
        private SimpleDraweeView mBufferedPersonView;

        Delegate(PersonListView layout) {
            super(layout);
        }

        @Override
        protected boolean needInvalidateConfiguration(int widthMeasureSpec, int heightMeasureSpec) {
            // Only a change of the available width invalidates the stored configuration; a height
            // change alone keeps it.
            return layout.getMeasuredWidth() != MeasureSpec.getSize(widthMeasureSpec);
        }

        @Override
        protected boolean measure(int widthMeasureSpec, int heightMeasureSpec) {
            int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
            availableWidth -= layout.getPaddingLeft();
            availableWidth -= layout.getPaddingRight();

            // Подбираем, сколько фото поместится вместе с плюшкой (значение "+N"), если она нужна
            final PersonListViewManager manager = layout.getManager();
            final LayoutParams layoutParams = layout.getLayoutParams();
            if (manager != null && manager.getCounter() > 0) {
                // The first guess hides the larger of the unknown count and the overflow above the
                // maximum. For example, counter 8 and maximum 5 give diffCount 3.
                int diffCount = Math.max(manager.getUnknownCount(), manager.getCounter() - layout.getMaxPersonsCount());
                int diffWidth = 0;

                // diffCount strictly grows on every recomputation, so the loop ends at the latest
                // when all persons are hidden.
                while (diffCount != manager.getCounter()) {
                    int shownPersonsCount = manager.getCounter() - diffCount;

                    // When a diff is shown it takes one of the maximum slots. With counter 8 and
                    // maximum 5, shown 5 and diff 3 become 4 and 4.
                    if (diffCount > 0 && shownPersonsCount >= layout.getMaxPersonsCount()) {
                        shownPersonsCount--;
                        diffCount++;
                    }

                    // The diff width is remeasured on every pass because the text, and therefore
                    // its width, changes with the count.
                    if (diffCount > 0) diffWidth = measureDiffInLayout(diffCount);

                    final int personWidth = getPersonViewWidth();
                    final int availableRegionWidth = availableWidth - diffWidth;
                    final int fitPersonsCount = computeFitCount(personWidth, availableRegionWidth, diffCount > 0);

                    // No more photos than the manager's loaded list holds can be shown, even if
                    // more would fit.
                    int allowShownPersonsCount = Math.min(manager.getListSize(), fitPersonsCount);

                    // Fewer photos fit than planned, so the rest goes into the diff and the next
                    // pass remeasures with the wider or narrower diff.
                    final boolean recomputing = allowShownPersonsCount < shownPersonsCount;
                    if (recomputing) {
                        diffCount = manager.getCounter() - allowShownPersonsCount;
                    } else {
                        if (diffCount <= 0) removeDiffView(); // на случай, если ранее была плюшка, а сейчас все фото попадают
                        removeRedundantItemViews(shownPersonsCount);
                        layout.setConfiguration(shownPersonsCount, diffCount, diffWidth);

                        // For wrap_content the width shrinks to the content. With overlap 0.25 and
                        // 48px photos the step is 36, so 3 photos take 2*36+48=120, and 3 photos
                        // plus a 30px diff take 3*36+30=138.
                        if (layoutParams != null && layoutParams.width == LayoutParams.WRAP_CONTENT) {
                            if (diffWidth > 0) {
                                availableWidth = shownPersonsCount * getNonOverlappedPersonWidth(personWidth)
                                        + diffWidth;
                            } else {
                                availableWidth = (shownPersonsCount - 1) * getNonOverlappedPersonWidth(personWidth)
                                        + personWidth;
                            }
                        }

                        // The height is one photo height plus the vertical paddings, whatever the
                        // height spec says.
                        int availableHeight = getPersonViewHeight() + layout.getPaddingTop() + layout.getPaddingBottom();
                        layout.setMeasuredDimensions(
                                availableWidth + layout.getPaddingLeft() + layout.getPaddingRight(), availableHeight);

                        return true;
                    }
                }
            }

            // Фоток не показываем, плюшку не показываем
            removeRedundantItemViews(0);
            layout.clearConfiguration();
            int itemSize = layout.mPersonItemSize;
            int availableHeight =
                    layoutParams == null || layoutParams.height < 0 ?
                            itemSize : layoutParams.height;
            layout.setMeasuredDimensions(MeasureSpec.getSize(widthMeasureSpec), availableHeight);
            return true;
        }

        /**
         * Определяет, сколько фото из доступного количества может поместиться в заданную область.
         * @param personItemWidth Ширина фотографии.
         * @param availableWidth Доступная область.
         * @param needShowDiff Отображать ли плюшку.
         * @return Максимальное количество фотографий, которое можно уместить в заданную область.
         */
        private int computeFitCount(int personItemWidth, int availableWidth, boolean needShowDiff) {
            // With a diff following, every photo occupies only its step width. Without one, the
            // last photo needs its full width. Example: 130px available, 48px photo, 36px step
            // gives (130-48)/36+1=3 without a diff.
            if (needShowDiff) {
                return availableWidth / getNonOverlappedPersonWidth(personItemWidth);
            } else {
                if (personItemWidth > availableWidth) {
                    return 0;
                } else {
                    return (availableWidth - personItemWidth) / getNonOverlappedPersonWidth(personItemWidth) + 1;
                }
            }
        }

        /**
         * Распределение фото на макете.
         */
        @Override
        public boolean onLayout(boolean changed, int l, int t, int r, int b) {
            if (layout.getManager() != null) {
                int x = layout.getPaddingLeft();
                int y = layout.getPaddingTop();

                // Children are placed left to right with a step of each child's own non-overlapped
                // width, so later children overlap earlier ones. The diff view is positioned the
                // same way.
                for (int i = 0; i < layout.getChildCount(); ++i) {
                    View itemView = layout.getChildAt(i);
                    final int width = itemView.getLayoutParams().width;
                    final int height = itemView.getLayoutParams().height;
                    final int offset = getNonOverlappedPersonWidth(width);

                    // Children are measured here with exact sizes taken from their layout params.
                    // Those params must therefore hold concrete non-negative sizes by this point.
                    itemView.measure(
                            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                    itemView.layout(x, y, x + width, y + height);

                    x += offset;
                }
            } else {
                // Without a manager there is nothing to bind, so children are dropped without
                // requesting another layout.
                layout.removeAllViewsInLayout();
            }
            return true;
        }

        /**
         * Высота фотографии.
         * @return Высота фотографии.
         */
        int getPersonViewHeight() {
            return getAnyPersonView().getLayoutParams().height;
        }

        /**
         * Ширина фотографии.
         * @return Ширина фотографии.
         */
        int getPersonViewWidth() {
            return getAnyPersonView().getLayoutParams().width;
        }

        /**
         * Отыскать любую фотографию.
         * @return Фотографию.
         */
        private SimpleDraweeView getAnyPersonView() {
            // Before any photo is laid out, one view is taken from the manager and kept only to
            // read the photo size during measuring.
            if (getItemViews().isEmpty() || getItemViews().get(0) == null) {
                if (mBufferedPersonView == null) {
                    mBufferedPersonView = super.takeItemView();
                }
                return mBufferedPersonView;
            } else {
                return getItemViews().get(0);
            }
        }

        /**
         * Отдаёт буферизованную фотографию, если она есть, иначе получает фотографию из родительского класса.
         * @return Фотографию.
         */
        @Override
        protected SimpleDraweeView takeItemView() {
            // The buffered measuring view is handed out first, so it becomes a real item instead
            // of staying held alongside a new one.
            if (mBufferedPersonView != null) {
                SimpleDraweeView view = mBufferedPersonView;
                mBufferedPersonView = null;
                return view;
            } else {
                return super.takeItemView();
            }
        }

        /**
         * Освобождает вью, а также буферизованную фотографию.
         */
        @Override
        public void releaseViews() {
            super.releaseViews();
            // The buffered view is not in the item list, so it has to be returned separately or it
            // would never go back to the manager.
            if (mBufferedPersonView != null) {
                SimpleDraweeView view = mBufferedPersonView;
                mBufferedPersonView = null;
                layout.releaseItemView(view);
            }
        }

        /**
         * Привязывает данные к фотографиям и плюшке макета.
         */
        @Override
        protected void bindDataInLayout() {
            final PersonListViewManager manager = layout.getManager();
            final Configuration configuration = layout.mConfiguration;
            // Photos are bound only when there is a manager, but the diff is bound in either case.
            if (manager != null) bindPersonsInLayout(manager, configuration.getVisibleCount());
            bindDiffInLayout(configuration.getDiffString(), configuration.getDiffWidth());
        }

        /**
         * Привязывает фотографии.
         */
        void bindPersonsInLayout(PersonListViewManager manager, int visibleCount) {
            for (int i = 0; i < visibleCount; ++i) {
                final SimpleDraweeView view = getItemView(i);
                final PersonViewData person = manager.get(i);
                if (person != null) view.setImageURI(person.getPhotoUrl());
            }
        }

        /**
         * Привязывает плюшку.
         */
        void bindDiffInLayout(String diffString, int diffWidth) {
            // A null or empty string, as after clearConfiguration, leaves the diff view untouched.
            if (!TextUtils.isEmpty(diffString)) {
                TextView view = getDiffView();
                view.setText(diffString);
                final LayoutParams lp = view.getLayoutParams();

                // The width is written straight into the params without setLayoutParams. onLayout
                // reads lp.width, so it takes effect on the next layout pass.
                lp.width = diffWidth;
            }
        }

        /**
         * Получить необходимую ширину макета списка фотографий для отображения заданного количества фото.
         *
         * @param photoCount Количество фотографий, для которых высчитывается размер.
         * @return Ширина одной фотографии, а при большем количестве - фотографии с плюшкой для остальных.
         */
        private int getMinRequiredWidth(int photoCount) {
            final int personViewWidth = getPersonViewWidth();
            int minWidth = personViewWidth;

            // A count of 1 or less, including 0 or negative values, yields one full photo width.
            // Larger counts yield one photo step plus a diff for the other photoCount-1.
            if (photoCount > 1) {
                minWidth = getNonOverlappedPersonWidth(personViewWidth) + measureDiffInLayout(photoCount - 1);
            }

            return minWidth;
        }

        /**
         * Получить ширину фотографии без учёта перекрывания (чтобы посчитать, где окажется следующая).
         *
         * @param photoWidth Ширина фотографии.
         * @return Значение ширины, которая бы была у фотографии, если бы она не перекрывала предыдущую.
         */
        private int getNonOverlappedPersonWidth(int photoWidth) {
            return (int) (photoWidth * (1f - layout.getOverlapPart()));
        }

        /**
         * Рассчитать размер плюшки с количеством фотографий, которые следуют за отображенными.
         * @param diffCount Количество значков в плюшке.
         * @return Ширина плюшки.
         */
        private int measureDiffInLayout(int diffCount) {
            final TextView diffView = getDiffView();

            final String diffString = FormatUtils.formatDiffCount(diffCount);
            // This also sets the text on the shared diff view as a side effect of measuring.
            diffView.setText(diffString);

            final float textWidthFloat = diffView.getPaint().measureText(diffString);
            // The text width is rounded up, and the result is at least the view's minimum width.
            // Example: 23.7px of text with 4+4 padding gives 24+8=32.
            final float textWidth = (float)Math.ceil(textWidthFloat);

            return Math.max(
                    Math.round(textWidth) + diffView.getPaddingLeft() + diffView.getPaddingRight(),
                    diffView.getMinWidth()
            );
        }
    }

    /**
     * Конфигурация отображения, которая сохраняется при измерении макета.
     */
    private static class Configuration {

        /**
         * Число видимых фотографий.
         */
        private int mVisibleCount;

        /**
         * Строка, отображаемая в плюшке.
         */
        private String mDiffString;

        /**
         * Ширина плюшки, зависящая от количества символов в строке.
         */
        private int mDiffWidth;

        int getVisibleCount() {
            return mVisibleCount;
        }

        void setVisibleCount(int visibleCount) {
            mVisibleCount = visibleCount;
        }

        String getDiffString() {
            return mDiffString;
        }

        void setDiffString(String diffString) {
            mDiffString = diffString;
        }

        int getDiffWidth() {
            return mDiffWidth;
        }

        void setDiffWidth(int diffWidth) {
            mDiffWidth = diffWidth;
        }

        /**
         * The null string makes bindDiffInLayout skip the diff.
         */
        void clear() {
            mVisibleCount = 0;
            mDiffString = null;
            mDiffWidth = 0;
        }
    }
}
