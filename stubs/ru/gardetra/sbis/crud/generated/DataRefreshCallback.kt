// Stand-in for the native core's binding of a data refresh callback (the core is not here).
package ru.gardetra.sbis.crud.generated

/** Обратный вызов контроллера при изменении данных; [execute] получает параметры события. */
abstract class DataRefreshCallback {

    abstract fun execute(aEvent: HashMap<String, String>)
}
