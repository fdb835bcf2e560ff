package ru.gardetra.retail.common.view.event.domain

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import timber.log.Timber

/**
 * Класс для связывания нескольких источников [IndicationEvent].
 */
class IndicationEventConductor : IndicationEventDataSource {

    /**
     * Replays the latest merged set to each new subscriber.
     */
    private val eventSubject: Subject<Set<IndicationEvent>> = BehaviorSubject.create()

    private val dataSources = mutableMapOf<String, DataSource>()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Стратегия обработки событий [IndicationEvent].
     */
    enum class EventHandlingStrategy {

        /**
         * Учитывается только последнее сообщение.
         */
        LAST,

        /**
         * Сообщения агрегируются внутри дата-источника.
         */
        COLLECT
    }

    /**
     * Наблюдаемый поток событий [IndicationEvent].
     */
    override val eventListObservable = eventSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { start() }

    /**
     * Called on every subscription to eventListObservable. Sources that already have a
     * subscription are skipped, so repeated subscribing does not double them.
     */
    private fun start() = dataSources.values
            .filter { it.currentSubscription == null }
            .forEach { it.subscribe() }

    // Копия ключей: unregisterDataSource удаляет записи из карты
    private fun unregisterAll() = dataSources.keys.toList().forEach { unregisterDataSource(it) }

    /**
     * Освобождение ресурсов.
     */
    fun finalize() {
        // Must run before dispose: each DataSource removes its own subscription from the
        // composite.
        unregisterAll()
        compositeDisposable.dispose()
    }

    /**
     * Проверка, что событие связывания активно
     */
    fun isActive() = !compositeDisposable.isDisposed && compositeDisposable.size() > 0

    /**
     * Регистрация нового дата-источника событий под заданным именем.
     * Если такой дата-источник уже есть, он будет переписан.
     *
     * @param name                  Имя дата-источника.
     * @param dataSource            Источник событий.
     * @param useLastStrategy       Использовать стратегию [EventHandlingStrategy.LAST], иначе [EventHandlingStrategy.COLLECT].
     * @param subscribeImmediately  Определяет, будет ли подписка на `Observable` выполнена сразу, или нет.
     */
    fun registerDataSource(name: String, dataSource: Observable<List<IndicationEvent>>, useLastStrategy: Boolean = true, subscribeImmediately: Boolean = false) {
        // With subscribeImmediately false, the source is subscribed only when eventListObservable
        // is next subscribed.
        dataSources[name]?.dispose()
        dataSources[name] = DataSource(dataSource, if (useLastStrategy) EventHandlingStrategy.LAST else EventHandlingStrategy.COLLECT).apply { if (subscribeImmediately) subscribe() }
    }

    /**
     * Сбрасывает кешированные события переданного дата-источника.
     *
     * @param name  Имя дата-источника.
     */
    fun resetCachedEvents(name: String? = null) {
        // A null name, or one with no registered source, clears the caches of all sources.
        if (name?.let { key -> dataSources[key]?.also { it.handledEvents.clear() } } == null)
            dataSources.values.forEach {
                it.handledEvents.clear()
            }
    }

    /**
     * Отписывается от указанного дата-источника под заданным именем. Если указанного дата-источника нет, метод ничего не делает.
     *
     * @param name  Имя дата-источника.
     */
    fun unregisterDataSource(name: String) {
        // The entry is removed only if it exists; its subscription is disposed first.
        dataSources[name]?.apply { dispose() }?.run { dataSources.remove(name) }
    }

    /**
     * Класс, хранящий текущую подписку и список последних полученных событий.
     */
    inner class DataSource(private val dataSource: Observable<List<IndicationEvent>>, private val eventHandleStrategy: EventHandlingStrategy) {

        var currentSubscription: Disposable? = null

        val handledEvents = mutableListOf<IndicationEvent>()

        /**
         * Обработка поступающих событий [IndicationEvent].
         * Происходит в стратегии [EventHandlingStrategy].
         */
        private fun handleEvents(events: List<IndicationEvent>) = when (eventHandleStrategy) {
            // LAST replaces the cache, so [a] then [b] gives [b]. COLLECT appends, giving [a, b],
            // and grows until resetCachedEvents.
            EventHandlingStrategy.LAST ->
                with(handledEvents) {
                    clear()
                    addAll(events)
                }
            EventHandlingStrategy.COLLECT -> handledEvents.addAll(events)
        }

        /**
         * Осуществляет отписку от дата-источника.
         * Если он уже был отписан, метод ничего не делает.
         */
        fun dispose() {
            currentSubscription?.let {
                it.dispose()
                // Removes the entry from the composite without disposing it a second time.
                compositeDisposable.delete(it)
                currentSubscription = null
            }
        }

        /**
         * Осуществляет подписку на дата-источник.
         */
        fun subscribe() {
            compositeDisposable.add(dataSource
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            { events ->
                                synchronized(this@IndicationEventConductor) {
                                    handleEvents(events)
                                    // Emits the union of every source's cache in map insertion order.
                                    // Equal events from different sources collapse into one.
                                    eventSubject.onNext(dataSources.values.map { it.handledEvents }.flatten().toSet())
                                }
                            },
                            { error -> Timber.e(error) })
                    .also { currentSubscription = it }
            )
        }
    }
}
