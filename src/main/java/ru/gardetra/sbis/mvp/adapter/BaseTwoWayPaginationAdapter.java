package ru.gardetra.sbis.mvp.adapter;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Адаптер списка с двусторонней пагинацией: держит текущую страницу данных.
 *
 * @param <ITEM> тип элемента списка
 */
public abstract class BaseTwoWayPaginationAdapter<ITEM> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<ITEM> mContent = new ArrayList<>();

    /**
     * Заменить данные списка.
     *
     * @param notify уведомить ли список об изменении всех данных
     */
    public void setContent(List<ITEM> content, boolean notify) {
        mContent = content == null ? new ArrayList<>() : new ArrayList<>(content);
        if (notify) {
            notifyDataSetChanged();
        }
    }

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
}
