package ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import ru.gardetra.sbis.mvp.interactor.crudinterface.event.EventData;

/**
 * Менеджер подписок на события приложения по имени. Подписчик собирает имена в {@link Batch}
 * и получает только эти события, в главном потоке.
 */
public class SubscriptionManager {

    private final PublishSubject<EventData> mEvents = PublishSubject.create();

    public Batch batch() {
        return new Batch();
    }

    /**
     * Разослать событие подписчикам на его имя.
     */
    public void publish(String name, Map<String, String> params) {
        mEvents.onNext(new EventData(name, params));
    }

    /**
     * Набор имён событий одного подписчика.
     */
    public class Batch {

        private final Set<String> mNames = new HashSet<>();

        public Batch subscribeOn(String eventName) {
            mNames.add(eventName);
            return this;
        }

        public Disposable subscribe(Consumer<EventData> consumer) {
            return mEvents.filter(event -> mNames.contains(event.getName()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(consumer);
        }
    }
}
