package ru.gardetra.sbis.mvp.interactor.crudinterface.command;

import io.reactivex.Observable;

/**
 * Команда получения списка. Потоки выбирает вызывающий.
 */
public interface ListObservableCommand<RESULT, FILTER> {

    Observable<RESULT> list(FILTER filter);

    Observable<RESULT> refresh(FILTER filter);
}
