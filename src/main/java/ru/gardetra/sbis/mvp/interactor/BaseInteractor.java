package ru.gardetra.sbis.mvp.interactor;

import io.reactivex.CompletableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Базовый интерактор: работа в фоне, результат в главном потоке.
 */
public abstract class BaseInteractor {

    protected final CompletableTransformer completableBackgroundSchedulers = upstream ->
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
}
