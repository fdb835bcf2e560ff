package ru.gardetra.retail.cook_comment

import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.gardetra.retail.cook_comment.exception.CookCommentFeatureNotInitializedException
import ru.gardetra.sbis.presto.g.SaleNomenclatureItemPosition
import ru.gardetra.sbis.presto.g.SaleNomenclatureStore
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.retail_decl.presto.cook_comment.CookCommentFeatureProvider

/** The cook comment of a sale position, taken from the started app's plugin. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class CookCommentTest {

    private lateinit var provider: CookCommentFeatureProvider

    @Before
    fun signIn() {
        AppDriver().launch().signIn()
        // The app started the plugin, so its feature is the one the app hands out.
        assertSame(RuntimeEnvironment.getApplication(), CookCommentPlugin.application)
        provider = CookCommentPlugin.api.single { it.type == CookCommentFeatureProvider::class.java }.get()
    }

    @Test
    fun `a cook comment set on a position is read back`() {
        val position = SaleNomenclatureItemPosition(UUID.randomUUID(), UUID.randomUUID())
        SaleNomenclatureStore.add(position)

        provider.provideFeature().apply { init(position.id) }.setComment("Без лука")

        assertEquals("Без лука", provider.provideFeature().apply { init(position.id) }.getComment())
        assertEquals("Без лука", position.note)
    }

    @Test
    fun `the comment before init throws`() {
        val feature = provider.provideFeature()
        assertThrows(CookCommentFeatureNotInitializedException::class.java) { feature.getComment() }
        assertThrows(CookCommentFeatureNotInitializedException::class.java) { feature.setComment("Без лука") }
    }
}
