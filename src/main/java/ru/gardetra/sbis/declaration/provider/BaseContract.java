package ru.gardetra.sbis.declaration.provider;

import android.net.Uri;

import ru.gardetra.sbis.declaration.BuildConfig;

/**
 * Базовый определитель всех важных параметров {@link android.content.ContentProvider провайдера} контента приложения.
 */
public abstract class BaseContract {

    /**
     * Тип MIME для всех возвращаемых из {@link android.content.ContentProvider провайдера} контента списков.
     */
    public final static String BASE_TYPE = "vnd.android.cursor.dir/vnd.ru.tensor.sbis.presto.provider.";

    /**
     * Тип MIME для всех возвращаемых из {@link android.content.ContentProvider провайдера} контента итемов.
     */
    public final static String BASE_ITEM_TYPE = "vnd.android.cursor.item/vnd.ru.tensor.sbis.presto.provider.";

    /**
     * BASE_TYPE and BASE_ITEM_TYPE end with a dot, so contracts append a bare table name. For
     * example, PERSON gives vnd.android.cursor.dir/vnd.ru.tensor.sbis.presto.provider.PERSON.
     */
    private final static String TYPE_PREFIX = "/vnd.";

    private final static String DOT = ".";

    /**
     * Идентификатор {@link android.content.ContentProvider провайдера} контента приложения.
     */
    public final static String AUTHORITY = BuildConfig.CONTENT_AUTHORITY;

    /**
     * Идентификатор {@link androidx.core.content.FileProvider провайдера файлов} приложения.
     */
    public final static String FILE_PROVIDER_AUTHORITY = BuildConfig.FILE_AUTHORITY;

    /**
     * URI, установленный на идентификатора {@link android.content.ContentProvider провайдера} контента приложения.
     */
    public final static Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

}
