package ru.gardetra.sbis.mvp.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Вертикальный менеджер раскладки для списков с пагинацией.
 */
public class PaginationLayoutManager extends LinearLayoutManager {

    public PaginationLayoutManager(Context context) {
        super(context);
    }
}
