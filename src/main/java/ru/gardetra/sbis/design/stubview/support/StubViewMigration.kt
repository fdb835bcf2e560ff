package ru.gardetra.sbis.design.stubview.support

import android.content.Context
import ru.gardetra.sbis.design.stubview.StubViewContent

/**
 * Конвертирует лямбду, возвращающую `sbis-design` версию контента [StubViewContent] в адаптер,
 * чтобы она могла использоваться с контроллами, всё ещё использующими DesignLegacy [StubContent].
 * Используется во время миграции контроллов для перехода на новые версии DesignLegacy [StubView].
 *
 * @param factory Фабрика для создания контента, возвращающая [StubViewContent].
 */
@Deprecated("Удалить после миграции https://docs.example/stubview-migration")
fun toCreateContent(factory: (context: Context) -> StubViewContent): CreateContentAdapter {
    // Each call makes a new adapter; the factory itself runs only when the adapter is invoked, not
    // here.
    return CreateContentAdapter(factory)
}
