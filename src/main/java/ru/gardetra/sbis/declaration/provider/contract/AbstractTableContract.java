package ru.gardetra.sbis.declaration.provider.contract;

import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * Определитель таблицы провайдера контента: имя таблицы и MIME-типы её содержимого.
 */
public abstract class AbstractTableContract {

    @NonNull
    public abstract String getTableName(@NonNull Uri uri);

    @NonNull
    public abstract String getContentType();

    @NonNull
    public abstract String getContentItemType();
}
