/*
 * Checks that signing into the launched app wires the compositions plugin to the running
 * application, and that its feature is created once and shared.
 */
package ru.gardetra.retail

import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.gardetra.retail.compositions_feature.RetailCompositionsFeature
import ru.gardetra.sbis.retail_app.AppDriver

/** The compositions feature, taken from the started app's plugin. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class RetailCompositionsTest {

    @Test
    fun `the plugin hands out one compositions feature built on the app's components`() {
        AppDriver().launch().signIn()
        assertSame(RuntimeEnvironment.getApplication(), RetailCompositionsPlugin.application)

        // single fails the test if the plugin lists none or several entries of this feature type.
        val wrapper = RetailCompositionsPlugin.api.single { it.type == RetailCompositionsFeature::class.java }
        val feature = wrapper.get()

        // Two get calls and the singleton component must all return the same instance.
        assertSame(feature, wrapper.get())
        assertSame(feature, RetailCompositionsPlugin.compositionsSingletonComponent.compositionsFeature)
    }
}
