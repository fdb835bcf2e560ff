/*
 * Delays the first VISIBLE value of a LiveData by one second and passes every other value straight
 * through. It also exposes the default stub factory.
 */
package ru.gardetra.sbis.list.view.container

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.gardetra.sbis.design.stubview.StubViewContent

/**
 * Delay in milliseconds applied only to the first VISIBLE value.
 */
private const val DEBOUNCE_VALUE = 1000L

/**
 * Первое значение [View.VISIBLE] передаётся с задержкой [DEBOUNCE_VALUE] мс, остальные значения - сразу.
 */
internal fun <T> LiveData<T>.debounceVisibleFirstTime(): MediatorLiveData<T> {
    val result = MediatorLiveData<T>()
    // Stays null until the first VISIBLE arrives and is never reset, so only that one value is
    // delayed.
    var job: Job? = null
    // Inside this observer, value is the current value of the source LiveData.
    result.addSource(this) {
        val isDebouncedFirstTime = job == null && value == View.VISIBLE
        // If any value arrives within the second, the pending delayed value is dropped. For
        // example, VISIBLE at 0 ms and GONE at 300 ms emits only GONE.
        job?.cancel()
        if (isDebouncedFirstTime) {
            // Runs on the main thread, which setting result.value requires.
            job = CoroutineScope(Dispatchers.Main).launch {
                delay(DEBOUNCE_VALUE)
                // After the delay, the latest source value is emitted.
                result.value = value
            }
        } else {
            result.postValue(value)
        }
    }
    return result
}

/**
 * Стаб по-умолчанию
 */
internal fun getEmptyStub(): (Context) -> StubViewContent = emptyStub
