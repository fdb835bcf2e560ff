/*
 * Checks CalculateBlocks sizing against a plain View measured to exact pixel sizes. The mdpi
 * qualifier makes one dp equal one pixel. Each test builds a calculation from the container and
 * the item and section counts, then reads cell and row counts, block size and whether sections
 * show. The numbers follow one pattern: block width is container width divided by cells minus one,
 * and height is clamped between 80 and 160.
 */
package ru.gardetra.sbis.salesimple

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.gardetra.sbis.salesimple.ui.blocks.util.CalculateBlocks
import ru.gardetra.sbis.salesimple.ui.blocks.util.SizeBlock

/** CalculateBlocks on a tablet: 120 x 80 minimum blocks, 160 maximum height, 1 px divider (mdpi). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class CalculateBlocksTest {

    /**
     * EXACTLY specs fix measuredWidth and measuredHeight to the given pixels without a layout
     * pass.
     */
    private fun container(width: Int, height: Int) = View(RuntimeEnvironment.getApplication()).apply {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    }

    @Test
    fun `a tablet gives the extra cell no width and clamps the height of few rows`() {
        val calculate = CalculateBlocks(container(1200, 800)).create(maxCountItemsInCatalog = 10, countSections = 2)
        assertEquals(10, calculate.calculateCountCellOnScreen())
        assertEquals(2, calculate.countRawOnScreen())
        // 1200 / (10 - 1); (800 - 1) / 2 is over the 160 maximum
        assertEquals(SizeBlock(133, 160), calculate.sizeBlock())
        assertTrue(calculate.isShowSections)
    }

    @Test
    fun `few items cap the cells and hide the sections the width would allow`() {
        // Two items give 3 cells, and 1200 / (3 - 1) = 600 wide. Sections would fit in the width
        // but are not shown.
        val calculate = CalculateBlocks(container(1200, 800)).create(maxCountItemsInCatalog = 2, countSections = 1)
        assertEquals(3, calculate.calculateCountCellOnScreen())
        assertTrue(calculate.canShowSections())
        assertFalse(calculate.isShowSections)
        assertEquals(SizeBlock(600, 160), calculate.sizeBlock())
    }

    @Test
    fun `many rows share the height down to the minimum`() {
        val calculate = CalculateBlocks(container(480, 400)).create()
        // 480 / 120 = 4 cells, rows limited by what fits: 400 / 80 = 5
        assertEquals(5, calculate.countRawOnScreen())
        // 480 / (4 - 1) = 160 wide, and five rows at the 80 minimum fill the 400 height.
        assertEquals(SizeBlock(160, 80), calculate.sizeBlock())
    }
}
