/*
 * Works in the reverse direction: wraps a factory of legacy StubContent and, on each invoke,
 * builds new StubViewContent from its result. Title and description are converted with toString
 * and stay null when null.
 */
package ru.gardetra.sbis.design.stubview.support

import android.content.Context
import ru.gardetra.sbis.design.stubview.DrawableImageStubContent
import ru.gardetra.sbis.design.stubview.ResourceImageStubContent
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.design.stubview.old.content.StubContent

/**
 * Адаптер для перехода на `sbis-design` версии [StubViewContent] во время миграции контроллов с DesignLegacy.
 *
 * @property createContent Функция, предоставленная пользователем для создания контента.
 */
@Deprecated("Удалить после миграции https://docs.example/stubview-migration")
class StubViewContentFactoryAdapter(
    val createContent: (Context) -> StubContent
) : (Context) -> StubViewContent {

    override fun invoke(context: Context): StubViewContent {
        val designLegacyContent = createContent(context)
        // The presence of the icon alone picks the type: a non-null drawable gives
        // DrawableImageStubContent, otherwise the result is ResourceImageStubContent with only the
        // text and no icon argument.
        val content = if (designLegacyContent.icon != null) {
            DrawableImageStubContent(
                icon = designLegacyContent.icon,
                message = designLegacyContent.title?.toString(),
                details = designLegacyContent.description?.toString()
            )
        } else {
            ResourceImageStubContent(
                message = designLegacyContent.title?.toString(),
                details = designLegacyContent.description?.toString()
            )
        }

        return content
    }
}
