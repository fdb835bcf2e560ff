package ru.gardetra.retail.sale_register.client.utils

import androidx.lifecycle.LiveData

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import ru.gardetra.sbis.common.util.SingleLiveEvent

/**
 * Задержка оправки поискового запроса после событий ввода символов пользователем
 */
private const val DEBOUNCE_SEARCH = 1L

/**
 * Контроллер поиска с использованием раздельного subscription/dispose
 *
 * Подготовительные действия - см. [onSearchStartedAction].
 * Финальные действия - см. [onSearchEndedAction].
 * Отписка от Rx-издателя - см. [onSearchDisposedAction].
 */
class SearchSuggestionController<T> (
        /**
         * Обработка поиска
         */
        private val searchAction: (String) -> Single<List<T>>,
        /**
         * Действие, выполняемое при срабатывании onNext Rx-издателя, до выполнения [searchAction].
         */
        private val onSearchStartedAction: () -> Unit,
        /**
         * Действие, выполняемое при срабатывании onNext Rx-издателя, после выполнения [searchAction].
         */
        private val onSearchEndedAction: () -> Unit,
        /**
         * Действие, выполняемое при срабатывании onDispose Rx-издателя.
         */
        private val onSearchDisposedAction: () -> Unit
) {

    /** Поиск списка результатов [List] по введёному пользователем значению [String]. */
    val searchSuggestionsEvent: LiveData<List<T>>
        get() = searchSuggestionsMutableEvent

    private val searchSuggestionsMutableEvent = SingleLiveEvent<List<T>>()

    /** Издатель события, при котором запускает поиск подсказок в рекомендациях позиций. */
    private val searchSuggestionsSubject: BehaviorSubject<String> = BehaviorSubject.create()

    /** Управление подпиской на издатель события, при котором запускает поиск подсказок в рекомендациях позиций. */
    private var searchSuggestionsDisposable: Disposable? = null

    /**
     * Управляет подпиской в зависимости поступающего ввода [searchSuggestion].
     *
     * Если [searchSuggestion] - пустая строка, то отписывается от издателя.
     *
     * Если [searchSuggestion] - непустая строка, то проверяет нужно активировать подпику или нет.
     * При необходимости переводит её в активное состояние.
     *
     * @param searchSuggestion ввод пользователя в строке поиска подсказок
     */
    private fun controlSuggestionsSubjectDependOfInput(searchSuggestion: String) {
        // Blank input stops the chain, so no search runs for whitespace-only text.
        if (searchSuggestion.isBlank()) {
            unsubscribeFromSearchSuggestionsSubject()
        } else if (isSearchDisposableDeactivate()) {
            subscribeOnSearchSuggestionsSubject()
        }
    }

    /**
     * Проверка неактивна ли подписка на издатель события, при котором запускает поиск подсказок в рекомендациях.
     *
     * @return true / false: true, если подписка на подсказки неактивна, иначе - false
     */
    private fun isSearchDisposableDeactivate() : Boolean {
        // A chain that terminated, for example after searchAction failed, counts as inactive, so
        // the next non-blank input subscribes again.
        return searchSuggestionsDisposable == null || searchSuggestionsDisposable!!.isDisposed
    }

    /**
     * Подписывается на издатель события, при котором нужно запустить поиск подсказок в рекомендациях позиций.
     *
     * Прежде чем подписываться отписывается от издателя, если был на него подписан.
     * Выставляет поиск с задержкой в [DEBOUNCE_SEARCH].
     * Фильтрует одинаковые значения.
     * При срабатывании:
     *  - переключение в главный поток,
     *  - выполняет запуск [onSearchStartedAction] события,
     *  - переключение в фоновый поток,
     *  - выполняет поиск рекомендаций [searchAction],
     *  - выполняет обновление подсказок в рекомендациях на полученные.
     */
    private fun subscribeOnSearchSuggestionsSubject() {
        // Disposing first keeps at most one chain alive; this also fires onSearchDisposedAction
        // for the old chain.
        unsubscribeFromSearchSuggestionsSubject()
        // A search starts only after input pauses for one second, and distinctUntilChanged skips a
        // query equal to the previous one: typing "ab", "abc", "ab" within a second after "ab" was
        // searched runs no new search.
        searchSuggestionsDisposable = searchSuggestionsSubject
                .debounce(DEBOUNCE_SEARCH, TimeUnit.SECONDS)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { onSearchStartedAction() }
                .observeOn(Schedulers.io())
                .switchMapSingle(searchAction)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { onSearchEndedAction() }
                .doOnDispose { onSearchDisposedAction() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    searchSuggestionsMutableEvent.postValue(it)
                }, {
                    onSearchEndedAction()
                })
    }

    /**
     * Отписывается от издателя события, при котором нужно запустить поиск подсказок в рекомендациях позиций.
     */
    private fun unsubscribeFromSearchSuggestionsSubject() {
        searchSuggestionsDisposable?.dispose()
        // Clearing the field lets isSearchDisposableDeactivate report the controller as
        // unsubscribed.
        searchSuggestionsDisposable = null
    }

    /**
     * Передаёт в издатель события, при котором нужно запустить поиск подсказок в рекомендациях позиций.
     *
     * Управляет подпиской в зависимости поступающего ввода [input].
     *
     * @param input ввод пользователя в строке поиска подсказок
     */
    fun onNext(input: String) {
        // The subscription is adjusted before emitting, so a new chain sees this input; the value
        // the BehaviorSubject replays on subscribe is replaced by it within the debounce window.
        controlSuggestionsSubjectDependOfInput(input)
        searchSuggestionsSubject.onNext(input)
    }
}
