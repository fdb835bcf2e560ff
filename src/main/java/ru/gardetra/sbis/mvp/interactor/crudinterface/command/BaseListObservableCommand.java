/*
 * Wraps a list repository in lazy Observables. list and refresh call the repository and pass its
 * raw result through the mapper, and subscribeDataRefreshedEvent returns the repository's
 * Subscription. Nothing runs until someone subscribes, and no scheduler is set here, so the caller
 * chooses the threads.
 */
package ru.gardetra.sbis.mvp.interactor.crudinterface.command;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import ru.gardetra.sbis.mvp.interactor.crudinterface.BaseListRepository;
import ru.gardetra.sbis.platform.generated.Subscription;

/**
 * Команда списка поверх репозитория: сырой результат переводится маппером в модель списка.
 * Потоки выбирает вызывающий.
 */
public class BaseListObservableCommand<RESULT, FILTER, CALLBACK> implements ListObservableCommand<RESULT, FILTER> {

    private final BaseListRepository<Object, FILTER, CALLBACK> mRepository;

    private final Function<Object, RESULT> mMapper;

    @SuppressWarnings("unchecked")
    public <RAW> BaseListObservableCommand(BaseListRepository<RAW, FILTER, CALLBACK> repository,
                                           Function<? super RAW, RESULT> mapper) {
        // The raw type is erased to Object here; the constructor's RAW parameter is what ties the
        // mapper's input to the repository's output.
        mRepository = (BaseListRepository<Object, FILTER, CALLBACK>) repository;
        mMapper = (Function<Object, RESULT>) mapper;
    }

    @Override
    public Observable<RESULT> list(FILTER filter) {
        // A throw from the repository or the mapper reaches subscribers as onError; fromCallable
        // also rejects a null result as an error.
        return Observable.fromCallable(() -> mMapper.apply(mRepository.list(filter)));
    }

    @Override
    public Observable<RESULT> refresh(FILTER filter) {
        return Observable.fromCallable(() -> mMapper.apply(mRepository.refresh(filter)));
    }

    public Observable<Subscription> subscribeDataRefreshedEvent(CALLBACK callback) {
        return Observable.fromCallable(() -> mRepository.subscribeDataRefreshedEvent(callback));
    }
}
