package ru.gardetra.sbis.list.view.container

import android.content.Context
import ru.gardetra.sbis.design.stubview.R
import ru.gardetra.sbis.design.stubview.ResourceImageStubContent
import ru.gardetra.sbis.design.stubview.StubViewContent

/**
 * Заглушка пустого списка: без картинки, с сообщением "Нет данных".
 */
internal val emptyStub: (Context) -> StubViewContent = { context ->
    ResourceImageStubContent(message = context.getString(R.string.design_stubview_no_data))
}
