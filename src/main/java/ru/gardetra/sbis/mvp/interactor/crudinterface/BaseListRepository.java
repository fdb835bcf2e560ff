package ru.gardetra.sbis.mvp.interactor.crudinterface;

import ru.gardetra.sbis.platform.generated.Subscription;

/**
 * Репозиторий списка поверх фасада контроллера.
 *
 * @param <RAW> сырой результат фасада
 * @param <FILTER> фильтр фасада
 * @param <CALLBACK> колбэк события обновления данных
 */
public interface BaseListRepository<RAW, FILTER, CALLBACK> {

    RAW list(FILTER filter);

    RAW refresh(FILTER filter);

    Subscription subscribeDataRefreshedEvent(CALLBACK callback);
}
