package ru.gardetra.sbis.mvp.data.model;

import java.util.List;

/**
 * Страница списка: элементы и признак того, что за ней есть ещё данные.
 */
public class PagedListResult<T> {

    private final List<T> mDataList;

    private final boolean mHaveMore;

    public PagedListResult(List<T> dataList, boolean haveMore) {
        mDataList = dataList;
        mHaveMore = haveMore;
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public boolean getHaveMore() {
        return mHaveMore;
    }
}
