package ru.gardetra.sbis.design.stubview

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/**
 * Содержимое заглушки: сообщение и подробности.
 */
sealed interface StubViewContent {
    val message: String?
    val details: String?
}

/**
 * Заглушка с готовой картинкой [icon].
 */
data class DrawableImageStubContent(
    val icon: Drawable,
    override val message: String? = null,
    override val details: String? = null
) : StubViewContent

/**
 * Заглушка с картинкой из ресурса [icon]; 0 - без картинки.
 */
data class ResourceImageStubContent(
    @DrawableRes val icon: Int = 0,
    override val message: String? = null,
    override val details: String? = null
) : StubViewContent
