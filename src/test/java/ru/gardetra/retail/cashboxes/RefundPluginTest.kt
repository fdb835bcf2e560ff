/*
 * Gets the refund feature through the plugin system after sign-in, then checks which tobacco price
 * check it picks for three marked-goods cases, all sold at 95.
 */
package ru.gardetra.retail.cashboxes

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.gardetra.retail.cashboxes.ui.RefundPlugin
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureType
import ru.gardetra.sbis.retail_app.AppDriver
import ru.gardetra.sbis.retail_decl.cashboxes.CheckTobaccoPrice
import ru.gardetra.sbis.retail_decl.cashboxes.CheckUnifiedMinimumTobaccoPrice
import ru.gardetra.sbis.retail_decl.cashboxes.MarkedGoodsParams
import ru.gardetra.sbis.retail_decl.cashboxes.RefundSaleFeature

/** The refund feature from the plugin system checks a tobacco price against the unified minimum (108 a pack, 1080 a block). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class RefundPluginTest {

    @Test
    fun `a tobacco code priced below the unified minimum is checked against it, one above against its own maximum`() {
        AppDriver().launch().signIn()
        // The plugin entry is found by type, then cast to the feature interface.
        val feature = RefundPlugin.api.single { it.type == RefundSaleFeature::class.java }.get() as RefundSaleFeature
        val pack = MarkedGoodsParams("010460", NomenclatureType.TOBACCO_CONSUMER, maxRetailPrice = BigDecimal(100))
        fun check(params: MarkedGoodsParams) = feature.checkTobaccoPrice(params, BigDecimal(95)).blockingGet()

        // A pack with a maximum of 100 is below 108, so the unified minimum applies. At 120 it is
        // above, so its own maximum applies. A block at 1000 is below 1080, so the unified minimum
        // applies again.
        assertEquals(CheckUnifiedMinimumTobaccoPrice, check(pack))
        assertEquals(CheckTobaccoPrice, check(pack.copy(maxRetailPrice = BigDecimal(120))))
        assertEquals(CheckUnifiedMinimumTobaccoPrice, check(pack.copy(maxRetailPrice = BigDecimal(1000), isBlockPackage = true)))
    }
}
