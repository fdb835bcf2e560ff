package ru.gardetra.sbis.declaration.provider;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * <p>
 * Вспомогательный класс для работы с {@link android.content.ContentProvider провайдером}
 * контента приложения. Помогает типизированно выгрузить данные из курсора: если колонки нет
 * или значение в ней NULL, методы возвращают <code>null</code>.
 * </p>
 *
 * @see #getBoolean(android.database.Cursor, String)
 * @see #getInt(android.database.Cursor, String)
 * @see #getLong(android.database.Cursor, String)
 * @see #getString(android.database.Cursor, String)
 */
public final class ContentProviderHelper {

    /**
     * Has only static helpers and is never instantiated.
     */
    private ContentProviderHelper() {
        // Утилитарный класс
    }

    /**
     * Получить данные типа Boolean по имени колонки, если данные есть и они не являются <code>NULL</code>.
     *
     * @param cursor     Лист данных курсора
     * @param columnName Имя колонки
     *
     * @return Возвращается Boolean на основание значения в курсоре, если NULL данных или нет в курсоре
     *         -- возвращается <code>null</code>.
     */
    @Nullable
    public static Boolean getBoolean(@NonNull final Cursor cursor, @NonNull final String columnName) {
        // getColumnIndex returns -1 for a missing column, and that is checked before isNull is
        // called. Any nonzero integer reads as true: 2 gives true, 0 gives false.
        final int idx = cursor.getColumnIndex(columnName);
        return (idx == -1 || cursor.isNull(idx)) ? null : (cursor.getLong(idx) != 0);
    }

    /**
     * Получить данные типа Integer по имени колонки, если данные есть и они не являются <code>NULL</code>.
     *
     * @param cursor     Лист данных курсора
     * @param columnName Имя колонки
     *
     * @return Возвращается целочисленное значение на основание значения в курсоре, если NULL данных или нет
     *         в курсоре -- возвращается <code>null</code>.
     * @see android.database.Cursor#getInt(int)
     */
    @Nullable
    public static Integer getInt(@NonNull final Cursor cursor, @NonNull final String columnName) {
        final int idx = cursor.getColumnIndex(columnName);
        // A column that exists but holds NULL gives null, never 0. The same applies to the other
        // getters.
        return (idx == -1 || cursor.isNull(idx)) ? null : cursor.getInt(idx);
    }

    /**
     * Получить данные типа Long по имени колонки, если данные есть и они не являются <code>NULL</code>.
     *
     * @param cursor     Лист данных курсора
     * @param columnName Имя колонки
     *
     * @return Возвращается long значение на основание значения в курсоре, если NULL данных или нет в курсоре
     *         -- возвращается <code>null</code>.
     * @see android.database.Cursor#getLong(int)
     */
    @Nullable
    public static Long getLong(@NonNull final Cursor cursor, @NonNull final String columnName) {
        final int idx = cursor.getColumnIndex(columnName);
        // Missing or NULL gives null, so callers can tell absence apart from a stored 0L.
        return (idx == -1 || cursor.isNull(idx)) ? null : cursor.getLong(idx);
    }

    /**
     * Получить данные типа String по имени колонки, если данные есть и они не являются <code>NULL</code>.
     *
     * @param cursor     Лист данных курсора
     * @param columnName Имя колонки
     *
     * @return Возвращается String значение на основание значения в курсоре, если NULL данных или нет в
     *         курсоре -- возвращается <code>null</code>.
     * @see android.database.Cursor#getString(int)
     */
    @Nullable
    public static String getString(@NonNull final Cursor cursor, @NonNull final String columnName) {
        final int idx = cursor.getColumnIndex(columnName);
        // Missing or NULL gives null. An empty stored string is returned as is.
        return (idx == -1 || cursor.isNull(idx)) ? null : cursor.getString(idx);
    }

    /**
     * Добавить в {@link ContentValues} данные типа Integer, если они не <code>NULL</code>.
     *
     * @param values     {@link ContentValues} в который нужно добавить значение
     * @param columnName Имя колонки
     * @param value      Целочисленное значение для добавления
     */
    public static void putIfNotNull(@NonNull final ContentValues values,
                                    @NonNull final String columnName,
                                    @Nullable final Integer value) {
        // A null value leaves the column out of values entirely instead of writing NULL. The same
        // holds for every overload below.
        if (value != null) {
            values.put(columnName, value);
        }
    }

    /**
     * Добавить в {@link ContentValues} данные типа String, если они не <code>NULL</code>.
     *
     * @param values     {@link ContentValues} в который нужно добавить значение
     * @param columnName Имя колонки
     * @param value      Строка для добавления
     */
    public static void putIfNotNull(@NonNull final ContentValues values,
                                    @NonNull final String columnName,
                                    @Nullable final String value) {
        // An empty string is not null, so it is still put.
        if (value != null) {
            values.put(columnName, value);
        }
    }

    /**
     * Добавить в {@link ContentValues} данные типа Long, если они не <code>NULL</code>.
     *
     * @param values     {@link ContentValues} в который нужно добавить значение
     * @param columnName Имя колонки
     * @param value      Значение для добавления
     */
    public static void putIfNotNull(@NonNull final ContentValues values,
                                    @NonNull final String columnName,
                                    @Nullable final Long value) {
        if (value != null) {
            values.put(columnName, value);
        }
    }

    /**
     * Добавить в {@link ContentValues} данные типа Double, если они не <code>NULL</code>.
     *
     * @param values     {@link ContentValues}, в который нужно добавить значение
     * @param columnName Имя колонки
     * @param value      Значение для добавления
     */
    public static void putIfNotNull(@NonNull final ContentValues values,
                                    @NonNull final String columnName,
                                    @Nullable final Double value) {
        if (value != null) {
            values.put(columnName, value);
        }
    }

    /**
     * Добавить в {@link ContentValues} данные типа Boolean, если они не <code>NULL</code>.
     *
     * @param values     {@link ContentValues} в который нужно добавить значение
     * @param columnName Имя колонки
     * @param value      Значение для добавления
     */
    public static void putIfNotNull(@NonNull final ContentValues values,
                                    @NonNull final String columnName,
                                    @Nullable final Boolean value) {
        if (value != null) {
            // Stored as 1L or 0L so that getBoolean reads it back: 1 gives true and 0 gives false.
            values.put(columnName, value ? 1L : 0L);
        }
    }
}
