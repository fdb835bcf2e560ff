package ru.gardetra.sbis.base_components.adapter;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Адаптер списка с двусторонней пагинацией: держит загруженную часть списка.
 *
 * @param <ITEM> тип элемента списка
 */
public abstract class BaseTwoWayPaginationAdapter<ITEM> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<ITEM> mContent = new ArrayList<>();

    /** Смещение первого элемента {@link #mContent} в общем списке. */
    protected int mOffset;

    protected boolean mShowNewerLoadingProgress;

    protected boolean mShowOlderLoadingProgress;

    public List<ITEM> getContent() {
        return mContent;
    }

    public ITEM getItem(int position) {
        return mContent.get(position);
    }

    @Override
    public int getItemCount() {
        return mContent.size();
    }

    /**
     * Заменить данные списка и обновить его.
     *
     * @param offset смещение первого элемента данных в общем списке
     */
    public void setData(@Nullable List<ITEM> data, int offset) {
        setDataWithoutNotify(data, offset);
        notifyDataSetChanged();
    }

    /** Заменить данные списка, не обновляя его. */
    public void setDataWithoutNotify(@Nullable List<ITEM> data, int offset) {
        mContent = data == null ? new ArrayList<>() : new ArrayList<>(data);
        mOffset = offset;
    }

    public void showNewerLoadingProgress(boolean show) {
        mShowNewerLoadingProgress = show;
    }

    public void showOlderLoadingProgress(boolean show) {
        mShowOlderLoadingProgress = show;
    }

    /** Данные списка не сохраняются: их заново отдаёт презентер. */
    public void onSavedInstanceState(@NonNull Bundle outState) {
        outState.putInt(getClass().getName() + ".offset", mOffset);
    }

    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        mOffset = savedInstanceState.getInt(getClass().getName() + ".offset", mOffset);
    }
}
