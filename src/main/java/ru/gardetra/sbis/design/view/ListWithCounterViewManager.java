package ru.gardetra.sbis.design.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Менеджер списка со счётчиком: загруженные элементы и общее их число, которое может быть больше.
 *
 * @param <T> тип элемента.
 */
public abstract class ListWithCounterViewManager<T> {

    private List<T> mList = Collections.emptyList();

    private int mCounter;

    private int mUnknownCount;

    /**
     * Установить данные.
     * @param list Загруженные элементы.
     * @param counter Общее число элементов.
     * @param unknownCount Число элементов, которых нет в списке и которые показываются только в счётчике.
     */
    public void setData(@NonNull List<T> list, int counter, int unknownCount) {
        mList = list;
        mCounter = counter;
        mUnknownCount = unknownCount;
    }

    public int getCounter() {
        return mCounter;
    }

    public int getUnknownCount() {
        return mUnknownCount;
    }

    /**
     * Число загруженных элементов.
     */
    public int getListSize() {
        return mList.size();
    }

    /**
     * Элемент с индексом [index] или null, если он не загружен.
     */
    @Nullable
    public T get(int index) {
        return index < mList.size() ? mList.get(index) : null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ListWithCounterViewManager)) return false;
        ListWithCounterViewManager<?> other = (ListWithCounterViewManager<?>) obj;
        return mCounter == other.mCounter && mUnknownCount == other.mUnknownCount && mList.equals(other.mList);
    }

    @Override
    public int hashCode() {
        return (mList.hashCode() * 31 + mCounter) * 31 + mUnknownCount;
    }
}
