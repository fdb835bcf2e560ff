/*
 * Wraps a caller's factory of new StubViewContent so it can be used as a (Context) -> StubContent
 * function for legacy controls. On each invoke the factory is called with the same context and its
 * result is converted: message becomes title and details become description, while only icon
 * handling depends on the subtype.
 */
package ru.gardetra.sbis.design.stubview.support

import android.content.Context
import androidx.core.content.ContextCompat
import ru.gardetra.sbis.design.stubview.DrawableImageStubContent
import ru.gardetra.sbis.design.stubview.ResourceImageStubContent
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.design.stubview.old.content.StubContent

/**
 * Адаптер для перехода на `sbis-design` версии [StubViewContent] во время миграции контроллов с DesignLegacy.
 *
 * @property stubViewContentFactory Фабрика создания контента, предоставленная пользователем.
 */
@Deprecated("Удалить после миграции https://docs.example/stubview-migration")
class CreateContentAdapter(
    private val stubViewContentFactory: (Context) -> StubViewContent
) : (Context) -> StubContent {

    override fun invoke(context: Context): StubContent {
        val stubViewContent = stubViewContentFactory(context)
        // Any StubViewContent other than the two image kinds falls to the last branch, which keeps
        // the text but drops the icon.
        return when (stubViewContent) {
            is DrawableImageStubContent -> StubContent(
                icon = stubViewContent.icon,
                title = stubViewContent.message,
                description = stubViewContent.details
            )
            is ResourceImageStubContent -> StubContent(
                icon = if (stubViewContent.icon != 0) {
                    // An icon id of 0 is treated as "no icon" and gives null without a lookup; any
                    // other id is resolved as a drawable against the given context.
                    ContextCompat.getDrawable(context, stubViewContent.icon)
                } else {
                    null
                },
                title = stubViewContent.message,
                description = stubViewContent.details
            )
            else -> StubContent(
                icon = null,
                title = stubViewContent.message,
                description = stubViewContent.details
            )
        }
    }
}
