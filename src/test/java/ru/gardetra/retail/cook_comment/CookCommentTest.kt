/*
 * Opens a shift, signs in, and takes the cook comment feature provider from the plugin's API list.
 * Each feature from provideFeature must get a position uuid through init before its comment is
 * read or written. One test sets a comment on a freshly rung-up position and reads it back through
 * a second feature instance. The other test checks that both accessors throw on a feature that was
 * never initialized.
 */
package ru.gardetra.retail.cook_comment

import java.math.BigDecimal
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
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade
import ru.gardetra.sbis.retail_decl.presto.cook_comment.CookCommentFeatureProvider
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade
import ru.gardetra.sbis.sale.mobile.generated.ShiftStatus

/** The cook comment of a position of the sale being rung up, taken from the started app's plugin. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class CookCommentTest {

    private lateinit var provider: CookCommentFeatureProvider
    private lateinit var driver: AppDriver

    @Before
    fun signIn() {
        // The shift is opened with BigDecimal.TEN only when its status is not OPENED.
        if (ShiftKkmFacade.instance().shiftStatus != ShiftStatus.OPENED) ShiftKkmFacade.instance().openShift(BigDecimal.TEN)
        driver = AppDriver().launch().signIn()
        // The app started the plugin, so its feature is the one the app hands out.
        assertSame(RuntimeEnvironment.getApplication(), CookCommentPlugin.application)
        // single fails the setup when the plugin lists no provider of this type or more than one.
        provider = CookCommentPlugin.api.single { it.type == CookCommentFeatureProvider::class.java }.get()
    }

    @Test
    fun `a cook comment set on a position rung up on the sale screen is read back`() {
        // The active sale is cleared so that the position added next is the only one, which
        // single() relies on.
        CommonSaleFacade.instance().let { it.clearSale(it.getActiveSale().uuid) }
        driver.tap("Продажа").keys("125").tap("Добавить по цене")
        val position = CommonSaleFacade.instance().getActiveSale().positions.single()

        provider.provideFeature().apply { init(position.uuid) }.setComment("Без лука")

        // The comment is read through a new feature instance, so it must be stored for the
        // position and not only in the instance that set it.
        assertEquals("Без лука", provider.provideFeature().apply { init(position.uuid) }.getComment())
    }

    @Test
    fun `the comment before init throws`() {
        val feature = provider.provideFeature()
        // A feature taken straight from the provider, with no position, throws on both get and
        // set.
        assertThrows(CookCommentFeatureNotInitializedException::class.java) { feature.getComment() }
        assertThrows(CookCommentFeatureNotInitializedException::class.java) { feature.setComment("Без лука") }
    }
}
