package ru.gardetra.sbis.catalog_decl.catalog;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.Single;

/**
 * Папки каталога, которые исключаются из поиска.
 */
public interface ExcludedUuidsProvider {

    Single<ArrayList<UUID>> getFolders();

    /** Ничего не исключает. */
    ExcludedUuidsProvider NONE = () -> Single.just(new ArrayList<>());
}
