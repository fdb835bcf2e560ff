package ru.gardetra.sbis.design.layout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Макет коллекции однотипных вью с плюшкой "+N" для тех, что не поместились.
 * Вью берутся у макета и возвращаются ему через {@link CollectionLayoutDelegate}.
 *
 * @param <V> тип вью элемента.
 */
public interface CollectionLayout<V extends View> {

    /**
     * Устанавливает измеренные размеры макета.
     */
    void setMeasuredDimensions(int w, int h);

    /**
     * Добавляет дочернюю вью без запроса перерасчёта макета.
     */
    void addChildInLayout(View v, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout);

    /**
     * Взять новую вью элемента.
     */
    V takeItemView();

    /**
     * Вернуть ранее взятую вью элемента.
     */
    void releaseItemView(V view);

    /**
     * Взять вью плюшки.
     */
    TextView takeDiffView();

    /**
     * Вернуть ранее взятую вью плюшки.
     */
    void releaseDiffView(TextView view);
}
